package com.zalrotia.xadv4

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.alibaba.fastjson.JSON
import com.net.common.manager.DataStoreManager
import com.tornenia.adxy.net.AdHeadInterceptor
import com.tornenia.basead.AdShowInfo
import com.tornenia.snetwork.net.SNetworkManager
import com.xy.common.base.XBaseConfig
import com.xy.xframework.base.XBaseApplication
import com.zalrotia.xadv4.bean.AdConfig
import com.zalrotia.xadv4.bean.AdConfigData
import com.zalrotia.xadv4.bean.GainRewardBean
import com.zalrotia.xadv4.iloadad.IAdLoadListener
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The ad path from start-up: XAdManager.initAd starts the ad modules and reads the ad slots from the
 * backend, AdStrategyManager loads the slot through the CSJ adapter, and the SDK stand-in shows,
 * closes or rewards the ad.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XBaseApplication::class)
class XAdManagerAdPathTest {

    private val controller = Robolectric.buildActivity(Activity::class.java)
    private val paths = CopyOnWriteArrayList<String>()
    private val completed = CopyOnWriteArrayList<String>()

    /** The backend's ad endpoints, answered from the request. */
    private fun answer(request: RecordedRequest): String {
        val path = request.path!!.substringBefore('?')
        paths.add(path)
        val body = request.body.readUtf8()
        return when (path) {
            "/api/adprimeuser/getAdDataOfStart" -> JSON.toJSONString(
                mapOf(
                    "code" to 1, "data" to JSON.toJSONString(
                        mapOf(
                            "adPrimeData" to mapOf("splashAd" to "sp1", "rewardVideoAd" to "rv1"),
                            "adPrimeDataCount" to mapOf("splashAd" to "3", "rewardVideoAd" to "5")
                        )
                    )
                )
            )
            "/api/order/orderPreV2" -> """{"code":1,"data":{"adPrimeName":"reward ${JSON.parseObject(body).getString("adPrimeId")}"}}"""
            "/api/order/adCompleteV2" -> {
                completed.add(JSON.parseObject(body).getString("extra"))
                """{"code":1,"data":{}}"""
            }
            else -> """{"code":1}"""
        }
    }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(answer(request))
        }
        XBaseConfig.appKey = "app-key"
        XBaseConfig.appSecret = "app-secret"
        // the developer's server setting, which the ad side's reports follow as the app's requests do
        DataStoreManager.customDomain = server.url("/").toString()
        // the strategy service's domain is fixed in AdRequest; here it is the local server
        SNetworkManager.init(server.url("/").toString(), mutableListOf(AdHeadInterceptor()), false)
        // no ad config from start-up: ads load through CSJ's fusion (AdStrategyManager.loadCSJAd)
        XAdDataStoreManager.adConfigData = AdConfigData()
        var initResult: Boolean? = null
        XAdManager.initAd(
            XBaseApplication.application, server.url("/").toString(), null,
            AdConfig().apply { csjAdId = "5001"; userId = "u1" }
        ) { result, _, _ -> initResult = result }
        runUntil { initResult != null }
        assertEquals(true, initResult)
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun splashAdShowsThroughTheStrategyAndCloses() {
        val activity = controller.setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        assertEquals("sp1", XAdDataStoreManager.adConfig.splashAd)

        val events = mutableListOf<String>()
        var shown: AdShowInfo? = null
        SplashAd(activity).requestAd(container, object : IAdLoadListener {
            override fun onShow(
                adType: Int, result: Boolean, adId: String?, adPrimeName: String?, adShowInfo: AdShowInfo?, errorMsg: String?
            ) {
                events.add("show $result $adId")
                shown = adShowInfo
            }

            override fun onAdClosed() {
                events.add("closed")
            }
        })
        runUntil { events.isNotEmpty() }
        assertEquals("show true sp1", events[0])
        assertEquals("sp1", shown?.adCodeId)
        assertTrue(container.childCount > 0)
        // the placeholder counts down, then closes
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        runUntil { "closed" in events }
        assertEquals(listOf("show true sp1", "closed"), events)
        // after the show the next splash slot is asked for
        assertTrue(paths.contains("/api/adprimeuser/getAdOfferPage"))
    }

    @Test
    fun rewardAdPlaysToItsRewardVerify() {
        val activity = controller.setup().get()
        val events = mutableListOf<String>()
        var reward: GainRewardBean? = null
        RewardAd(activity, "u1").requestAd("scene=1", object : IAdLoadListener {
            override fun onShow(
                adType: Int, result: Boolean, adId: String?, adPrimeName: String?, adShowInfo: AdShowInfo?, errorMsg: String?
            ) {
                events.add("show $result $adPrimeName")
            }

            override fun onRewardVerify(result: GainRewardBean?, toastMsg: String?) {
                events.add("reward ${result != null} $toastMsg")
                reward = result
            }
        })
        runUntil { events.isNotEmpty() }
        assertEquals("show true reward rv1", events[0])
        // the placeholder video plays to its end (reward verified); the app reports it 3 s later
        ShadowLooper.idleMainLooper(9, java.util.concurrent.TimeUnit.SECONDS)
        runUntil { events.size > 1 }
        assertEquals("reward true null", events[1])
        assertTrue(reward != null)
        // the order's service data goes back with the slot it was earned on
        assertTrue(completed.single(), completed.single().startsWith("scene=1@orderNo="))
        assertTrue(completed.single(), completed.single().endsWith("@adPrimeId=rv1"))
        // the ad-info reports of the order reach the set server, not the fixed host
        assertTrue(paths.toString(), paths.contains("/apiclient/addt/zcoll"))
    }

    /** Runs the main looper, its clock 20 ms a step, until [done], while the requests answer on their threads. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out; requests: $paths", done())
    }

    companion object {
        private val server = MockWebServer().apply { start() }
    }
}
