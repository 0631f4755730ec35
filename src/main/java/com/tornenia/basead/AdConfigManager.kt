/*
 * Holds the event-name strings used for ad tracking, plus one shared, mutable track listener.
 */
package com.tornenia.basead

import com.tornenia.basead.inter.IAATrackListener

object AdConfigManager {
    const val AD_INIT = "iaa_ad_init"
    const val AD_REQ = "iaa_req"
    const val AD_CALL_READY = "iaa_ready_call"
    const val AD_REQ_CONFIG = "iaa_config_req"
    const val AD_COMPARISON = "iaa_comparison"
    const val AD_LOAD = "iaa_ad_req"
    const val AD_SHOW = "iaa_ad_show"
    const val AD_CLICK = "iaa_ad_click"
    const val AD_CLOSE = "iaa_ad_close"
    const val AD_REQ_TRAFFIC = "iaa_traffic_req"
    const val AD_SHOW_VALID = "iaa_ad_show_valid"
    /**
     * This is null until some caller assigns it, so readers must handle its absence.
     */
    var iaaTrackListener: IAATrackListener? = null
}
