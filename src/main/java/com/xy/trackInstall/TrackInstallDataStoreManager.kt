package com.xy.trackInstall

import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore

/**
 * The install attribution, kept across starts: the channel the install is attributed to (also
 * put into [XBaseConfig.trackChannel] when it changes) and the attribution result that the start
 * jump sends on. Null until attributed.
 */
object TrackInstallDataStoreManager {

    internal val store get() = CacheStore.getCacheStoreWithKey("XTrackInstall")

    var trackChannel: String?
        get() = store.readString("trackChannel")?.ifEmpty { null }
        set(value) {
            store.write("trackChannel", value ?: "")
            XBaseConfig.trackChannel = value
        }

    var trackInstallResult: String?
        get() = store.readString("trackInstallResult")?.ifEmpty { null }
        set(value) {
            store.write("trackInstallResult", value ?: "")
        }
}
