/*
 * Pairs one ad network code with that network's app id; both start as null.
 */
package com.tornenia.adxy.bean

import androidx.annotation.Keep

@Keep
class AdPlatformInfo {
    var adNetworkAppId: String? = null
    var adNetworkCode: String? = null
    override fun toString(): String {
        return "adNetworkCode = $adNetworkCode , " +
                "adNetworkAppId = $adNetworkAppId"
    }
}
