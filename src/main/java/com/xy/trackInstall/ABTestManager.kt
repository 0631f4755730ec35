package com.xy.trackInstall

import com.xy.common.base.XBaseConfig

/**
 * The AB experiment the install is in (experiment id and isolation id), kept across starts and
 * put into [XBaseConfig.abExp] / [XBaseConfig.abIsol] when they change. Null until assigned.
 */
object ABTestManager {

    private val store get() = TrackInstallDataStoreManager.store

    var expId: String?
        get() = store.readString("expId")?.ifEmpty { null }
        set(value) {
            store.write("expId", value ?: "")
            XBaseConfig.abExp = value
        }

    var isolId: String?
        get() = store.readString("isolId")?.ifEmpty { null }
        set(value) {
            store.write("isolId", value ?: "")
            XBaseConfig.abIsol = value
        }
}
