/*
 * Callback contract for ad lifecycle events: load start, bid price, load success or failure, skip,
 * show start, shown, click, close and reward verification. Every method has a default body that
 * only writes a debug log line under the "adLoad" tag. An implementer can therefore override just
 * the events it needs and still get logging for the rest. Each call identifies the ad by platform,
 * ad type and code position ID.
 */
package com.tornenia.basead.inter

import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.RewardAdVerify
import com.tornenia.scommon.ext.debugLog

interface IAdListener {


  /**
   * The default only logs the platform and code position ID of the ad being loaded.
   */
  fun loadAd(
    adPlatform: AdPlatform,
    adType: AdType,
    adCodeId: String
  ) {
    debugLog(
        "${adType.NAME} 广告开始加载 : 平台 = ${adPlatform.NAME}, 代码位ID = $adCodeId",
        "adLoad"
    )
  }

  fun onBid(
    adPlatform: AdPlatform,
    adType: AdType, adCodeId: String,
    bidRespond: IBidRespond?
  ) {
    // bidRespond may be null, and then the logged price reads "null"; a non-null respond logs its
    // maxPrice, which may itself be null.
    debugLog(
        "${adType.NAME} 广告查价格 : 平台 = ${adPlatform.NAME}" +
            ", 代码位ID = $adCodeId" +
            ", price = ${bidRespond?.maxPrice}",
        "adLoad"
    )
  }

  /**
   * 广告加载成功
   */
  fun onLoadSuccess(
    adPlatform: AdPlatform,
    adType: AdType,
    adCodeId: String,
    adShowInfo: AdShowInfo
  ) {
    debugLog(
        "${adType.NAME} 广告加载成功 : 平台 = ${adPlatform.NAME}" +
            ", 代码位ID = $adCodeId" +
            ", adShowInfo = $adShowInfo",
        "adLoad"
    )
  }

  fun onError(
    adPlatform: AdPlatform,
    adType: AdType,
    adCodeId: String,
    adError: AdErrorCode
  ) {

    // Logs both the numeric CODE and the MSG of the error; an MSG built by addError already
    // carries the platform's own code and message suffix.
    debugLog(
        "${adType.NAME} 广告加载失败 : 平台 = ${adPlatform.NAME}" +
            ", 代码位ID = $adCodeId" +
            ", code = ${adError.CODE}" +
            " , message = ${adError.MSG}",
        "adLoad"
    )

  }

  /**
   * 广告跳过
   */
  fun onSkip(
    adPlatform: AdPlatform,
    adType: AdType,
    adCodeId: String,
    adShowInfo: AdShowInfo
  ) {

    debugLog(
        "${adType.NAME} 广告跳过 : 平台 = ${adPlatform.NAME}" +
            ", 广告类型 = $adType" +
            ", 代码位ID = $adCodeId" +
            ", adShowInfo = $adShowInfo",
        "adLoad"
    )

  }

  /**
   *    广告开始展示
   */
  fun showAd(
    adPlatform: AdPlatform,
    adType: AdType,
    adCodeId: String,
  ) {
    debugLog(
        "${adType.NAME} 广告开始展示 : 平台 = ${adPlatform.NAME}" +
            ", 代码位ID = $adCodeId",
        "adLoad"
    )
  }

  /**
   *    广告成功展示
   */
  fun onShow(
    adPlatform: AdPlatform,
    adType: AdType,
    adCodeId: String,
    adShowInfo: AdShowInfo
  ) {
    debugLog(
        "${adType.NAME} 广告展示成功 : 平台 = ${adPlatform.NAME}" +
            ", 代码位ID = $adCodeId" +
            ", adShowInfo = $adShowInfo",
        "adLoad"
    )
  }

  /**
   * 广告点击
   */
  fun onClick(
    adPlatform: AdPlatform,
    adType: AdType,
    adCodeId: String,
    adShowInfo: AdShowInfo
  ) {
    debugLog(
        "${adType.NAME} 广告点击 : 平台 = ${adPlatform.NAME}" +
            ", 代码位ID = $adCodeId" +
            ", adShowInfo = $adShowInfo",
        "adLoad"
    )
  }

  /**
   * 广告关闭
   */
  fun onClosed(
    adPlatform: AdPlatform,
    adType: AdType,
    adCodeBitId: String,
    adShowInfo: AdShowInfo
  ) {
    // The ID parameter here is named adCodeBitId, unlike in the other callbacks, so callers using
    // named arguments must use that name.
    debugLog(
        "${adType.NAME} 广告关闭 : 平台 = ${adPlatform.NAME}, 代码位ID = $adCodeBitId" +
            ", adShowInfo = $adShowInfo",
        "adLoad"
    )
  }

  /**
   * 校验广告结果
   */
  fun verifyAd(
    adPlatform: AdPlatform,
    adType: AdType,
    adCodeId: String,
    rewardAdVerify: RewardAdVerify
  ) {
    debugLog(
        "${adType.NAME} 发送奖励 : 平台 = ${adPlatform.NAME}" +
            ",代码位ID = $adCodeId" +
            ", rewardAdVerify = $rewardAdVerify",
        "adLoad"
    )
  }

}
