/*
 * Loads a Baidu native express (feed) ad through BaiduNativeManager, keeps the first returned
 * response in mAdData, and reports each outcome to the listener held by the base loader. loadAd
 * must succeed before showAd, which renders the held response, binds it to the activity, attaches
 * interaction and close listeners, and places its view in the container. Bidding is declined:
 * bidAd always answers with result false and the bean's own price. destroy drops the held
 * response, so afterwards isAvailable is false and showAd reports AD_INVALID.
 */
package com.tornenia.adbqt.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.ext.addError
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.basead.inter.XyAdLoader

//百青藤信息流广告loader
class BqtFeedAdLoader: XyAdLoader() {

    /**
     * Null until a non-empty load arrives and again after destroy; a failed or empty load does not
     * clear a response already held.
     */
    var mAdData: ExpressResponse? = null
    /**
     * Set only after the null-id check passes; before that, showAd reports an empty id.
     */
    lateinit var mAdCodeId: String

    override fun loadAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.loadAd(activity, adBean, listener)
        if (adBean.isNullId()){
            mAdListener?.onError(AdPlatform.BQT, AdType.FEED, adBean.adCodeId, AdErrorCode.AD_ID_NULL)
            return
        }
        mAdCodeId = adBean.adCodeId
        // A new manager is made on every call, so each loadAd is a separate request whose success
        // overwrites mAdData.
        val mNativeAd = BaiduNativeManager(activity, mAdCodeId)
        val builder = RequestParameters.Builder()
        mNativeAd.loadExpressAd(builder.build(), object : BaiduNativeManager.ExpressAdListener{

            override fun onLpClosed() {

            }

            override fun onNativeFail(code: Int, msg: String?) {
                // The SDK's code and message are attached to AD_LOAD_FAIL through addError, so the
                // listener sees the underlying cause.
                mAdListener?.onError(AdPlatform.BQT, AdType.FEED, adBean.adCodeId, AdErrorCode.AD_LOAD_FAIL.addError(code, msg))
            }

            override fun onNativeLoad(list: MutableList<ExpressResponse>?) {
                //只取返回的第一条广告
                if (list == null || list.isEmpty()){
                    mAdListener?.onError(AdPlatform.BQT, AdType.FEED, mAdCodeId,  AdErrorCode.AD_DATA_EMPTY.addError(msg = "onNativeLoad list为空"))
                    return
                }
                // Only the first entry is kept; for a list of three responses, the other two are
                // dropped.
                mAdData = list[0]
                setAdnLoader(mAdData)
                mAdListener?.onLoadSuccess(AdPlatform.BQT, AdType.FEED, mAdCodeId, AdShowInfo().apply {
                    this.adPlatform = AdPlatform.BQT.NAME
                    this.adCodeId = mAdCodeId
                    // ecpmLevel is a string, so a numeric value such as "12.5" becomes 12.5f,
                    // while a non-numeric one gives a null ecpm instead of throwing.
                    this.ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                    this.adData = mAdData
                })
            }

            override fun onNoAd(code: Int, msg: String?) {
                mAdListener?.onError(AdPlatform.BQT, AdType.FEED, adBean.adCodeId, AdErrorCode.AD_DATA_EMPTY.addError(code, msg))
            }

            override fun onVideoDownloadFailed() {
                mAdListener?.onError(AdPlatform.BQT, AdType.FEED, adBean.adCodeId, AdErrorCode.AD_VIDEO_ERROR)
            }

            override fun onVideoDownloadSuccess() {

            }

        })

    }

    override fun showAd(activity: Activity?, adContainer: FrameLayout?, listener: IAdListener?) {
        super.showAd(activity, adContainer, listener)
        // Reports AD_INVALID when nothing is loaded or the SDK marks the response unusable; the id
        // is empty only if no load ever passed the null-id check.
        if (mAdData == null || mAdData?.isAdAvailable == false){
            mAdListener?.onError(AdPlatform.BQT, AdType.FEED, if (::mAdCodeId.isInitialized) mAdCodeId else "", AdErrorCode.AD_INVALID)
        } else {
            // Listeners are attached before render() is called, so any callback the rendering
            // fires already has a receiver.
            setListener(activity, adContainer, mAdListener)
            mAdData?.render() //调用render()进行广告渲染
            mAdData?.bindInteractionActivity(activity) //绑定Activity上下文
            val adView = mAdData?.expressAdView //获取已渲染好的广告信息流view
            if (adView != null) {
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The container is cleared so it holds only this ad, which MATCH_PARENT sizes to
                // fill it.
                adContainer?.removeAllViews()
                adContainer?.addView(adView, params)
            }else{
                // mAdData is non-null here, so a load has already set mAdCodeId and this read does
                // not fail.
                mAdListener?.onError(AdPlatform.BQT, AdType.FEED, mAdCodeId, AdErrorCode.AD_INVALID)
            }
        }
    }

    override fun bidAd(activity: Activity, adBean: AdBean, listener: IAdListener?) {
        super.bidAd(activity, adBean, listener)
        //todo 现在百青藤 信息流 不支持竞价 先不管他，后期有需求了再填
        mAdListener?.onBid(AdPlatform.BQT, AdType.FEED, adBean.adCodeId, IBidRespond().apply {
            // A false result tells the caller this loader does not take part in the bid, echoing
            // the bean's price as maxPrice.
            this.result = false
            this.maxPrice = adBean.adPrice
        })
    }

    override fun isAvailable(): Boolean {
        // A null response yields false, as does any response the SDK flags unavailable.
        return mAdData?.isAdAvailable == true
    }

    override fun destroy() {
        mAdData = null
    }

    private fun setListener(activity: Activity?, adContainer: FrameLayout?, adListener: IAdListener?){
        mAdData?.setInteractionListener(object : ExpressResponse.ExpressInteractionListener{

            //广告展示
            override fun onAdExposed() {
                // AdShowInfo is built from mAdData when the event fires, so after destroy its ecpm
                // and adData are null.
                adListener?.onShow(AdPlatform.BQT, AdType.FEED, mAdCodeId, AdShowInfo().apply {
                    this.adPlatform = AdPlatform.BQT.NAME
                    this.adCodeId = mAdCodeId
                    this.ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                    this.adData = mAdData
                })
            }

            //广告点击
            override fun onAdClick() {
                adListener?.onClick(AdPlatform.BQT, AdType.FEED, mAdCodeId, AdShowInfo().apply {
                    this.adPlatform = AdPlatform.BQT.NAME
                    this.adCodeId = mAdCodeId
                    this.ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                    this.adData = mAdData
                })
            }

            override fun onAdUnionClick() {

            }

            //广告渲染成功
            override fun onAdRenderSuccess(adView: View, width: Float, height: Float) {
            }

            //广告渲染失败
            override fun onAdRenderFail(adView: View, reason: String, code: Int) {
                adListener?.onError(AdPlatform.BQT, AdType.FEED, mAdCodeId, AdErrorCode.AD_RENDER_FAIL.addError(code, reason))
            }

        })


        // On close the ad view is removed and the container hidden before onClosed is sent with
        // the same info as exposure.
        mAdData?.setAdCloseListener { _ ->
            adContainer?.removeAllViews()
            adContainer?.visibility = View.GONE
            adListener?.onClosed(AdPlatform.BQT, AdType.FEED, mAdCodeId, AdShowInfo().apply {
                this.adPlatform = AdPlatform.BQT.NAME
                this.adCodeId = mAdCodeId
                this.ecpm = mAdData?.ecpmLevel?.toFloatOrNull()
                this.adData = mAdData
            })
        }
    } 

}
