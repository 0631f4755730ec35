/*
 * A mutable holder describing one ad display: platform, code ID, test and segment IDs, raw data
 * and bean.
 */
package com.tornenia.basead

class AdShowInfo {
    var adPlatform: String? = null
    var adCodeId: String? = null

    @Deprecated("过时了,请使用adBean.adPrice")
    var ecpm: Float? = null
    var abTestId: String? = null
    var segmentId: String? = null
    var slotId: String? = null
    var biddingType: String? = null
    var closeType:String? = null
    var errorMsg: String? = null
    var adData:Any? = null
    var adBean: AdBean? = null
    /**
     * estimatePrice is the only field that starts as 0f rather than null.
     */
    var estimatePrice:Float? = 0f

    override fun toString(): String {
        // The string leaves out closeType, adData, adBean and estimatePrice.
        return "[adPlatform = $adPlatform , adCodeId = $adCodeId, ecpm = $ecpm ，" +
                "abTestId = $abTestId , segmentId = $segmentId " +
                ",slotId = $slotId , biddingType = $biddingType , errormsg = $errorMsg]"
    }
}
