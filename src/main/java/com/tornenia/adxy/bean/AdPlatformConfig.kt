/*
 * Groups a platform type with a nullable list of AdPlatformInfo network entries.
 */
package com.tornenia.adxy.bean

import androidx.annotation.Keep

@Keep
class AdPlatformConfig {
    var adNetworkAppList: MutableList<AdPlatformInfo>? = null
    var adPlatformType: String? = null
    /**
     * Prints the list through each entry's own toString.
     */
    override fun toString(): String {
        return "adNetworkAppList = $adNetworkAppList, adPlatformType = $adPlatformType"
    }


}
