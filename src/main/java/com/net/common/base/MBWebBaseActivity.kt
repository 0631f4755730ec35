/*
 * Base web activity that implements IAdLoading with two loading styles. Type "2" shows a
 * GainAdRewardDialog that is reused until it is dismissed, and any other type shows the generic
 * loading dialog. Dismissal closes the dialog for the given type, or both dialogs when allClose is
 * set. Pause and resume are logged with the concrete class name.
 */
package com.net.common.base

import com.net.common.ui.dialog.GainAdRewardDialog
import com.cyvozo.activity.web.XThemeWebBaseActivity
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.common.ext.debugLog
import com.xy.xframework.databinding.BaseWebViewLayoutBinding

/**
 * 一级分类，包含 ViewModel，ViewBinding，Loading，网页处理
 */
abstract class MBWebBaseActivity : XThemeWebBaseActivity<BaseWebViewLayoutBinding, XThemeBaseViewModel>(),
    IAdLoading {

    override fun onPause() {
        super.onPause()
        debugLog("onPause()->${javaClass.simpleName}", "@AF")
    }

    override fun onResume() {
        super.onResume()
        debugLog("onResume()->${javaClass.simpleName}", "@AF")
    }

    /**
     * Created on the first type-"2" show. It is cleared only in completeDismiss's completion
     * callback, so the next show after that builds a new dialog.
     */
    var adLoading: GainAdRewardDialog? = null

    override fun showAdLoading(loadingType: String?) {
        if (loadingType == "2") {
            //展示广告加载弹窗
            if (adLoading == null) {
                adLoading = GainAdRewardDialog()
            }
            // A show that arrives before the completion callback has run reuses the dialog that is
            // still closing.
            adLoading?.show(this)
        } else {
            //展示普通加载
            showLoading(3, "加载中...")
        }
    }

    override fun dismissAdLoading(loadingType: String?, time: Long, allClose: Boolean) {
        if (allClose) {
            // time is passed through to completeDismiss. adLoading is cleared only when that
            // dismissal completes, not immediately.
            adLoading?.completeDismiss(time) {
                adLoading = null
            }
            dismissLoading()
        } else {
            if (loadingType == "2") {
                //广告加载框结束
                adLoading?.completeDismiss(time) {
                    adLoading = null
                }
            } else {
                //加载框结束
                dismissLoading()
            }
        }
    }
}
