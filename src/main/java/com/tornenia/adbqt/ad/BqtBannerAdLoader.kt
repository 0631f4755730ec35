package com.tornenia.adbqt.ad

import android.app.Activity
import android.widget.FrameLayout
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdType
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.basead.inter.XyAdLoader

//百青藤 banner 广告loader
class BqtBannerAdLoader: XyAdLoader() {

    /**
     * Set only by a loadAd whose id is not null; showAd reports an empty id before such a load.
     */
    lateinit var mAdCodeId: String

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        if (adBean.isNullId()){
            mAdListener?.onError(AdPlatform.BQT, AdType.BANNER, adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        //todo 现在百青藤 banner 不支持 先不管他，后期有需求了再填
        mAdListener?.onError(AdPlatform.BQT, AdType.BANNER, mAdCodeId,  AdErrorCode.AD_TYPE_NO_SUPPORT)
    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        //todo 现在百青藤 banner 不支持 先不管他，后期有需求了再填
        mAdListener?.onError(AdPlatform.BQT, AdType.BANNER, if (::mAdCodeId.isInitialized) mAdCodeId else "",  AdErrorCode.AD_TYPE_NO_SUPPORT)
    }

    /**
     * Always reports a lost bid, carrying the bean's price as the max price.
     */
    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        //todo 现在百青藤 banner 不支持 先不管他，后期有需求了再填
        mAdListener?.onBid(AdPlatform.BQT, AdType.BANNER, adBean.adCodeId, IBidRespond().apply {
            this.result = false
            this.maxPrice = adBean.adPrice
        })
    }

    /**
     * Always false, so this banner is never treated as ready.
     */
    override fun isAvailable(): Boolean {
        return false
    }

    override fun destroy() {

    }

}
