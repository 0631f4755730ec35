/*
 * Wraps an XRewardAd so a reward video can be loaded ahead of time and shown later. preloadAd
 * creates and loads the ad in preload mode, and its ready callback stores state 1 with a
 * timestamp. isValid accepts the cached ad only while it is in state 1 and younger than the
 * configured cache time. Listener events are forwarded to adLoadCallback; a successful show also
 * posts an AES-encrypted, MD5-signed report, and a reward verification triggers a server request.
 */
package com.zalrotia.xadv4.preload

import android.app.Activity
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.zalrotia.xadv4.XRewardAd
import com.zalrotia.xadv4.bean.RewardAdVerifyResult
import com.zalrotia.xadv4.iloadad.IPreLoad
import com.zalrotia.xadv4.iloadad.IRewardAdLoadListener
import com.zalrotia.xadv4.iloadad.ITrackListener
import com.zalrotia.xadv4.manage.PreloadAdManager
import com.zalrotia.xadv4.manage.XAdManager
import com.zalrotia.xadv4.net.RequestAd
import com.tornenia.basead.AdShowInfo
import com.tornenia.scommon.ext.debugLog
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.toJsonString
import com.xy.network.ext.request
import com.xy.xframework.extensions.getMD5
import com.xy.xframework.extensions.isNullOrZero
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * @description 预加载激励视频广告
 */
class PreloadRewardAd(var activity: Activity, var userId: String) : IPreLoad() {

    /**
     * Null until the caller sets it; it is passed unchanged into the onShow and onAdClick
     * callbacks.
     */
    var adPrimeName: String? = null

    /**
     * Null until the caller sets it; it is sent as orderNo in the report posted after a successful
     * show.
     */
    var orderNo: String? = null

    // 1: loaded and ready, 2: shown, -1: closed, failed or destroyed
    var perloadReady = 0

    /**
     * Set when the ad becomes ready and reset to 0 on a failed show or a close; isValid measures
     * the cache age from this value.
     */
    var perloadTimestamp = 0L

    var xRewardAd: XRewardAd? = null

    private fun postAdInfo(
        userId: String,
        adId: String?,
        codeBits: String?,
        adPlatform: String,
        price: String,
        orderNo: String?,
        profitShareFlag:String = "1"
    ) {
        try {
            val map = HashMap<String, Any?>()
            val reqTimestamp = System.currentTimeMillis()
            map["userId"] = userId
            map["adPrime"] = adId
            map["adCodeBits"] = codeBits
            map["adPlatformId"] = adPlatform
            map["ecpm"] = price
            // Dev builds with a price that isNullOrZero send flag 0 in place of the passed
            // profitShareFlag.
            if (XBaseConfig.isDev && price.isNullOrZero()) {
                map["profitShareFlag"] = 0
            } else {
                map["profitShareFlag"] = profitShareFlag
            }
            map["orderNo"] = orderNo
            map["reqTimestamp"] = reqTimestamp
            // The map is serialized twice: this plain JSON is logged and passed to the request,
            // while the fastjson string below is the one that gets encrypted.
            val finalData = map.toJsonString()
            debugLog("aupec: $finalData ", "adLoad")
            val encryptStr = JSON.toJSONString(map)
            val encryptBytes = encrypt(encryptStr.toByteArray(Charsets.UTF_8), XAdManager.ad_user_predict_ecpm_aes_key.toByteArray(Charsets.UTF_8))
            val encryptStrData = Base64.encodeToString(encryptBytes, Base64.NO_WRAP)
            // request signature over the timestamp and the encrypted payload
            val aupecKey = "aupecTimestamp=$reqTimestamp&data=$encryptStrData".getMD5(true)
            debugLog("aupecTimestamp=$reqTimestamp aupecKey=$aupecKey data=$encryptStrData ", "RewardAd")
            request(RequestAd.postAdInfo(reqTimestamp.toString(), encryptStrData, aupecKey, finalData), callback = {})
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null on any failure, including a key whose UTF-8 byte length is not a valid AES key
     * size, because cipher.init then throws.
     */
    private fun encrypt(content: ByteArray?, encryptKey: ByteArray?): ByteArray? {
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(encryptKey, "AES"))
            cipher.doFinal(content)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * perloadReady is set to -1 first, so isValid reports false from this point on.
     */
    override fun destroy() {
        perloadReady = -1
        xRewardAd?.destroy()
        xRewardAd = null
        perloadReadyCallback = null
    }

    /**
     * Example: with adCacheTime 30, the ad stays valid for 30 × 60 × 1000 = 1,800,000 ms after the
     * ready callback.
     */
    override fun isValid(): Boolean = perloadReady==1 && System.currentTimeMillis() - perloadTimestamp < PreloadAdManager.adCacheTime * 60 * 1000

    fun preloadAd(bizParams: String? = null, trackListener: ITrackListener?=null){
        xRewardAd = XRewardAd(activity)
        xRewardAd?.userId = userId
        xRewardAd?.perloadMode = true
        // The age check in isValid relies on this timestamp. The outer perloadReadyCallback is
        // notified only after the state has been updated.
        xRewardAd?.perloadReadyCallback = {
            perloadReady = 1
            perloadTimestamp = System.currentTimeMillis()
            perloadReadyCallback?.invoke()
        }
        xRewardAd?.loadAd(bizParams,object : IRewardAdLoadListener {
            override fun onShow(result: Boolean, adId: String?, adShowInfo: AdShowInfo?, codeId: String?, adPlatform: String?) {
                debugLog("PreloadRewardAd onShow 代码位ID = $adId, adShowInfo = $adShowInfo","RewardAd")
                if (result) {
                    postAdInfo(userId, adId, codeId, adPlatform.toString(), adShowInfo?.adBean?.adPrice.toString(), orderNo, "1")
                }else{
                    // A failed show clears both the state and the timestamp, so this cached ad is
                    // never reused.
                    perloadReady = -1
                    perloadTimestamp = 0L
                }
                // The show result is forwarded to adLoadCallback whether it succeeded or not.
                adLoadCallback?.onShow(1, result, adId, adPrimeName, adShowInfo)
            }

            override fun verifyAd(verifyResult: RewardAdVerifyResult) {
                debugLog("RewardAd 查询订单接口 adId = ${verifyResult.adId}", "adLoad")
                // verifyAdResult is set true on both success and error before adLoadCallback is
                // notified.
                request(RequestAd.adCompleteV2(verifyResult), dialog = false, success = {
                    debugLog("RewardAd 验证广告结果:callback=${adLoadCallback?.hashCode()} $it","adLoad")
                    xRewardAd?.verifyAdResult = true
                    try {
                        if (it.data != null) {
                            // havePopupDataList is true only when extendData holds a non-empty
                            // popupDataList. A failure here is caught, so onRewardVerify still
                            // runs.
                            it.data?.havePopupDataList = !it.extendData?.getJSONArray("popupDataList").isNullOrEmpty()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    adLoadCallback?.onRewardVerify(it.data)
                }, error = {
                    debugLog("RewardAd 验证广告结果，callback=${adLoadCallback?.hashCode()} error = ${it.message}", "adLoad")
                    xRewardAd?.verifyAdResult = true
                    adLoadCallback?.onRewardVerify(null, it.message)
                })
            }

            override fun onAdClick(adId: String?, codeBits: String?, adShowInfo: AdShowInfo?) {
                adLoadCallback?.onAdClick(1, adId, codeBits, adPrimeName, adShowInfo)
            }

            // Closing also invalidates the cache, so the ad cannot be shown a second time.
            override fun onAdClosed() {
                perloadReady = -1
                perloadTimestamp = 0L
                adLoadCallback?.onAdClosed()
            }
        }, trackListener)
    }

    /**
     * Does nothing if preloadAd was never called or destroy has already run. The ad is switched to
     * the given activity because it was loaded with the constructor's activity.
     */
    override fun showAd(activity: Activity) {
        xRewardAd?.apply {
            perloadReady = 2
            this.activity = activity
            showAd(adTrackCallback)
        }
    }
}
