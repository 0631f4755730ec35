/*
 * Platform-level contract: createAdLoader returns a nullable XyAdLoader for an AdBean, and loadAd
 * and showAd act on an AdBean, reporting to an optional IAdListener.
 */
package com.tornenia.basead.inter

import android.app.Activity
import android.widget.FrameLayout

import com.tornenia.basead.AdBean

interface IPlatformLoader {

  fun createAdLoader(
    adBean: AdBean
  ): XyAdLoader?

  /**
   * 请求广告
   */
  fun loadAd(
    mActivity: Activity,
    adBean: AdBean,
    listener: IAdListener?
  )

  /**
   * 展示广告
   */
  fun showAd(
    mActivity: Activity?,
    adBean: AdBean,
    adContainer: FrameLayout?,
    listener: IAdListener?
  )
}
