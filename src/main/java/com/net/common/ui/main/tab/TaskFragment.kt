/*
 * Hosts a web page whose URL and initial JSON come from query parameters of a link. On resume it
 * passes unconsumed dynamic refresh events to the page as JavaScript calls. It also tracks whether
 * it is resumed, so the guide script runs only when a page finishes loading while the fragment is
 * in front. On its first resume it checks a daily interstitial-ad limit kept in DataStoreManager.
 */
package com.net.common.ui.main.tab

import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.net.common.bean.DynamicFreshBean
import com.net.common.ext.addWebCommonParameter
import com.net.common.manager.DataStoreManager
import com.net.common.ui.main.WEB_URL
import com.net.common.util.DynamicDataListUtils
import com.net.common.util.InsertAdShowUtils
import com.net.common.util.TimeUtil
import com.tencent.smtt.sdk.WebView
import com.xy.common.ext.debugLog
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback
import java.net.URLDecoder

class TaskFragment() : WebBaseFragment() {

    /**
     * Backslashes are escaped before single quotes so the JSON fits inside a single-quoted JS
     * literal; the other order would double the backslashes added before quotes. Example: it's
     * becomes it\'s.
     */
    private fun coinsAddAnim(result: String) {
        // 赚金币
        postH5("coinsAddAnim('${result.replace("\\", "\\\\").replace("'", "\\'")}')")
    }

    private fun refreshTab(result: String) {
        postH5("switchCoinActive('$result')")
    }

    /**
     * True between onResume and onPause; onPageFinished reads it to decide whether to run
     * showGuide.
     */
    var isResume = false

    /**
     * One-shot flag: it is cleared before the ad check, so the check runs only on this instance's
     * first resume.
     */
    var showInsertAd = true
    override fun onPause() {
        super.onPause()
        DynamicDataListUtils.onPause(this)
        isResume = false
        debugLog("onPause()->${TaskFragment::class.java.simpleName}", "@AF")
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        if (showInsertAd) {
            showInsertAd = false
            showInsertAd()
        }
        DynamicDataListUtils.onResume(this) { dynamicFreshBean: DynamicFreshBean ->
            if (!dynamicFreshBean.consumed) {
                dynamicFreshBean.consumed = true
                debugLog("bean.flushType=${dynamicFreshBean.flushType} ${this.javaClass.simpleName}", "@dynamicDataList")
                // updateUserInfo does nothing and leaves any dialog open; coinsAddAnim sends the
                // serialized data to the page and then dismisses the dialog; every other type only
                // dismisses it.
                when (dynamicFreshBean.flushType) {
                    "updateUserInfo" -> {
                    }
                    "coinsAddAnim" -> {
                        val dataString = JSON.toJSONString(dynamicFreshBean.dataBean)
                        coinsAddAnim(dataString)
                        dynamicFreshBean.virtualDialog?.dismissDialog()
                    }
                    else -> {
                        dynamicFreshBean.virtualDialog?.dismissDialog()
                    }
                }
            }
        }
        InsertAdShowUtils.fragmentResume(this)
        debugLog("onResume()->${TaskFragment::class.java.simpleName}", "@AF")
    }

    /**
     * Locks on this fragment instance, so concurrent calls run the limit check one at a time.
     */
    @Synchronized
    fun showInsertAd() {
        val showAdMaxNum = DataStoreManager.globalConfig.app_center_ad_show_number
        debugLog("我的页面 InsertAdDialog 每日上限 : $showAdMaxNum ", "adLoad")
        // A missing or zero daily limit turns the ad check off entirely.
        if (showAdMaxNum == null || showAdMaxNum == 0) {
            return
        }

        // A stored date of 0 means nothing has been recorded yet. In that case, or when the date
        // falls on an earlier day, the date is set to now and the count to 0. Example: count 3
        // from yesterday becomes 0 today.
        val showAdDate = DataStoreManager.showInsertAdDate
        if (showAdDate == 0L) {
            DataStoreManager.showInsertAdDate = System.currentTimeMillis()
            DataStoreManager.showInsertAdNum = 0
        } else {
            if (!TimeUtil.isToday(showAdDate)) {
                DataStoreManager.showInsertAdDate = System.currentTimeMillis()
                DataStoreManager.showInsertAdNum = 0
            }
        }

        val showAdNum = DataStoreManager.showInsertAdNum

        debugLog("我的页面 InsertAdDialog 今天显示第 $showAdNum 次广告了", "adLoad")
        // Example: limit 2 and count 2 returns here.
        if (showAdNum >= showAdMaxNum) {
            debugLog("我的页面 InsertAdDialog 达到每日上限数量 showAdMaxNum = $showAdMaxNum ", "adLoad")
            return
        }
        debugLog("我的页面--插屏广告  1111", "adLoad")

    }


    /**
     * Only this constructor sets webCallback and arguments; the no-argument primary constructor
     * sets neither.
     */
    constructor(linkUrl: String) : this() {
        webCallback = object : WebCallback {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (isResume) {
                    evaluateJavascript("showGuide")
                }
            }

            override fun initView(webView: WebView) {
            }

            override fun interceptBack(canBack: Boolean) {
            }

            override fun onCloseWeb(webView: WebView) {
            }

            override fun onReceivedTitle(title: String?) {
            }
        }

        val uri = Uri.parse(linkUrl)

        // If decoding fails, the stack trace is printed and the raw parameter value is kept.
        var web = uri.getQueryParameter(WEB_URL)
        if (!web.isNullOrBlank()) {
            try {
                web = URLDecoder.decode(web)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var initJsonParams = uri.getQueryParameter("initJsonParams")
        if (!initJsonParams.isNullOrBlank()) {
            try {
                initJsonParams = URLDecoder.decode(initJsonParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // If the link has no WEB_URL parameter, web stays null and url is stored as null.
        arguments = Bundle().apply {
            putString("initJsonParams", initJsonParams)
            putString("url", web?.addWebCommonParameter())
        }
    }
}
