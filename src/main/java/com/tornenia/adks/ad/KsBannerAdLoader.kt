/*
 * Answers every KS banner request with a refusal, because no banner ad is ever loaded here.
 * Bidding reports a declined bid at the configured price. Loading and showing report an
 * unsupported-type error through mAdListener, and isAvailable is always false.
 */
package com.tornenia.adks.ad

import android.app.Activity
import android.widget.FrameLayout

import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdType
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.basead.inter.XyAdLoader

class KsBannerAdLoader : XyAdLoader() {

    lateinit var mAdCodeId: String

    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        // Result false declines the bid; maxPrice just echoes the price already held in adBean.
        mAdListener?.onBid(AdPlatform.KS,AdType.BANNER,adBean.adCodeId,IBidRespond().apply {
            this.result = false
            maxPrice = adBean.adPrice
        })
    }

    override fun destroy() {}

    override fun isAvailable(): Boolean {
        return false
    }

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        // A missing id is reported as AD_ID_NULL and leaves mAdCodeId unset.
        if(adBean.isNullId()){
            mAdListener?.onError(AdPlatform.KS,AdType.BANNER,adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        // Even with a valid id the outcome is an error, so onLoadSuccess is never sent.
        mAdListener?.onError(AdPlatform.KS,AdType.BANNER,mAdCodeId, AdErrorCode.AD_TYPE_NO_SUPPORT)
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // Before a loadAd with an id, the error carries an empty id.
        mAdListener?.onError(AdPlatform.KS,AdType.BANNER,if (::mAdCodeId.isInitialized) mAdCodeId else "", AdErrorCode.AD_TYPE_NO_SUPPORT)
    }

}
