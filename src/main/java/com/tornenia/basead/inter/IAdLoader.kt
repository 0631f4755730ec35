/*
 * Contract for one ad loader: report readiness, request or lose a bid, load an AdBean's ad, show
 * it into an optional container and release it; results reach an optional IAdListener.
 */
package com.tornenia.basead.inter

import android.app.Activity
import android.widget.FrameLayout

import com.tornenia.basead.AdBean

interface IAdLoader {

  /**
   * 是否准备就绪
   */
  fun isAvailable(): Boolean

  /**
   * 广告(开始上报价请求)
   */
  fun bidAd(
    mActivity: Activity,
    adBean: AdBean,
    listener: IAdListener?
  )

  /**
   * 广告(竞价失败)
   */
  fun bidAdFail(
    adBean: AdBean,
    listener: IAdListener?
  )

  /**
   * 广告(加载请求)
   */
  fun loadAd(
    mActivity: Activity,
    adBean: AdBean,
    listener: IAdListener?
  )

  /**
   * 广告(展示广告)
   */
  fun showAd(
    mActivity: Activity?,
    adContainer: FrameLayout?,
    listener: IAdListener?
  )

  /**
   * 注销广告
   */
  fun destroy()
}
