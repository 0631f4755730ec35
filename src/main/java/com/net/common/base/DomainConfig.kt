package com.net.common.base

import com.net.common.manager.DataStoreManager

/** Which server the app talks to. */
object DomainConfig {

    /** True when the release build runs in debug mode (the switch kept beside the custom domain). */
    val isDebug: Boolean get() = DataStoreManager.releaseDebug
}
