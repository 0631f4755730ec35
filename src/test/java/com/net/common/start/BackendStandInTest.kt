/*
 * Drives a local BackendServer through the app's own Api built by NetworkManager, with one client
 * per device id, to check the server's per-device state. That covers profile saving, search with
 * its free-use counts and hot words, paged articles, SMS login codes, AI replies with a free-use
 * limit, keyboard tone order and scene collection. A final test starts the theme kit against the
 * same server and checks its start-up report, tab list and agreement links. Those results arrive
 * through the main looper, which awaitMain drives. One server per test instance starts at
 * construction and stops after each test.
 */
package com.net.common.start

import android.app.Application
import android.os.Looper
import com.alibaba.fastjson.JSONObject
import com.cyvozo.manager.XThemeAgreementManager
import com.cyvozo.manager.XThemeManger
import com.cyvozo.manager.XThemePreLoadManager
import com.cyvozo.manager.XThemeProxy
import com.cyvozo.store.XThemeDataStoreManager
import com.net.common.network.Api
import com.net.common.ui.main.tab.TaskFragment
import com.xy.common.dataStore.CacheStore
import com.xy.network.NetworkManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/** The backend stand-in's state rules, reached through the app's own Api on its network layer (com.xy.network), and the kit's start-up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendStandInTest {

    /**
     * Started at construction on port 0. JUnit builds a new instance per test method, so each test
     * gets its own server.
     */
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    /** The app's own Api on the stand-in, for [deviceId]. */
    private fun appApi(deviceId: String): Api = NetworkManager.buildWithBaseUrl(server.baseUrl() + "/", "api-$deviceId")
        .addInterceptor { it.proceed(it.request().newBuilder().header("deviceId", deviceId).build()) }
        .createService(Api::class.java)

    @Test
    fun savedProfileIsReadBackForItsDeviceOnly() = runBlocking {
        // The server keys users by the deviceId header, so "device-a" and "device-b" below see
        // different profiles.
        val phone = appApi("device-a")
        val startUp = phone.startUp(hashMapOf("firstFlag" to "1"))
        // A first start-up with firstFlag 1 creates the user and marks it new.
        assertEquals(1, startUp.data!!.user!!.newUserFlag)
        val saved = phone.saveUserExtendInfo(mutableMapOf("dailyNickname" to "小鹿", "gender" to "2"))
        // The save reply names the stored fields in guidanceSetMessage.
        assertTrue(saved.data!!.guidanceSetMessage!!.contains("dailyNickname"))
        val user = phone.getUserInfo().data!!
        assertEquals("小鹿", user.dailyNickname)
        assertEquals(2, user.gender)
        // The profile read back belongs to the same user id that start-up created.
        assertEquals(startUp.data!!.user!!.id, user.id)
        // Another device sees no nickname, so saved fields are kept per device.
        assertEquals(null, appApi("device-b").getUserInfo().data!!.dailyNickname)
        // a number field that is no number is refused and keeps the saved value
        assertFalse(phone.saveUserExtendInfo(mutableMapOf("gender" to "girl")).isSuccess)
        // After the refused "girl", gender is still 2 from the earlier save.
        assertEquals(2, phone.getUserInfo().data!!.gender)
        // member status: not a member
        assertEquals(0, phone.myCenterMemberInfo().data!!.memberType)
        // The price list for "memberPage" also reports no membership, through memberFlag 0.
        assertEquals(0, phone.memberDataPriceList("memberPage").data!!.memberFlag)
    }

    @Test
    fun searchFiltersByKeywordAndListsPage() = runBlocking {
        val phone = appApi("device-s")
        // one search posts its three result lists, then its teacher answer checks the free searches and asks: one use
        val results = (1..3).map { phone.getSearchResult(JSONObject().fluentPut("keyword", "和好").fluentPut("pageNum", 1).fluentPut("pageSize", 10).fluentPut("searchType", "$it")).data!! }
        // The three result-list posts used no free searches: type "12" still has 3.
        assertEquals(3, phone.getSearchMemberInfo("12").data!!.quantity)
        // The answer for chatBizType 12 is given free (freeFlag 1) and uses up one search.
        assertEquals(1, phone.searchReply(JSONObject().fluentPut("keyword", "和好").fluentPut("chatBizType", 12)).data!![0].freeFlag)
        // Only type "12" dropped, from 3 to 2. Type "11" keeps its own count of 5.
        assertEquals(listOf(2, 5), listOf("12", "11").map { phone.getSearchMemberInfo(it).data!!.quantity })
        // The argot tips come back as a fixed list in this order.
        assertEquals(listOf("yyds", "破防", "凡尔赛"), phone.getSearchTipsKeyWord("1", "argot").data)
        val result = results[0]
        // For the keyword, one topic scene and one article match, and no argot entry does.
        assertEquals(listOf("吵架和好"), result.topicScenePage!!.list!!.map { it.title })
        assertEquals(listOf("吵架后如何和好"), result.articlePage!!.list!!.map { it.title })
        assertEquals(0, result.argotDataPage!!.list!!.size)
        // the searched word joins the hot words
        repeat(2) { phone.getSearchResult(JSONObject().fluentPut("keyword", "异地")) }
        // After two more searches, the new keyword heads the hot list.
        assertEquals("异地", phone.geHotSearchKeyWords().data!![0])

        // Page size 2 with queryType "2". The server orders the ids a3, a1, a2, a4, a5, so page
        // three holds only a5.
        val pages = (1..3).map { page ->
            phone.getArticleList(JSONObject().fluentPut("pageNum", page).fluentPut("pageSize", 2).fluentPut("queryType", "2")).data!!.list!!.map { it.id }
        }
        assertEquals(listOf(listOf("a3", "a1"), listOf("a2", "a4"), listOf("a5")), pages)
        // An id filter returns just that slang entry.
        assertEquals(listOf("g2"), phone.slangList(hashMapOf("id" to "g2")).data!!.list!!.map { it.id })
    }

    @Test
    fun smsLoginTakesOnlyTheIssuedCode() = runBlocking {
        val phone = appApi("device-l")
        // "123" is refused, while the 11-digit number below gets a code.
        assertFalse(phone.getSmsLoginCode("123").isSuccess)
        assertTrue(phone.getSmsLoginCode("13800000001").isSuccess)
        // issuedCode reads the digits the server generated for that phone.
        val code = server.issuedCode("13800000001")
        // The wrong code is the issued one plus one, wrapped at a million and zero-padded to six
        // digits. For example, "000123" gives "000124" and "999999" gives "000000".
        val wrong = "%06d".format((code.toInt() + 1) % 1_000_000)
        val refused = phone.smsLogin(JSONObject().fluentPut("phone", "13800000001").fluentPut("code", wrong))
        // The refusal carries the server's error message, compared literally.
        assertEquals("验证码错误", refused.message)
        // The issued code still succeeds after one wrong attempt.
        assertTrue(phone.smsLogin(JSONObject().fluentPut("phone", "13800000001").fluentPut("code", code)).isSuccess)
        // A successful login writes the phone onto the device's profile.
        assertEquals("13800000001", phone.getUserInfo().data!!.phone)
        // the account is now bound (UserManager.isUserBindAccount), so a route that requires login opens
        assertEquals("2", phone.getUserInfo().data!!.guestFlag)
        // the code is used up
        assertFalse(phone.smsLogin(JSONObject().fluentPut("phone", "13800000001").fluentPut("code", code)).isSuccess)
    }

    @Test
    fun aiRepliesComeFromTextAndToneUntilTheFreeUsesRunOut() = runBlocking {
        val phone = appApi("device-r")
        // Local helper: each call posts the text and tone and unwraps the reply list.
        suspend fun reply(text: String, tone: String) =
            phone.searchReply(JSONObject().fluentPut("keyword", text).fluentPut("toneName", tone)).data!!
        val gentle = reply("明天见", "温柔")
        // Every reply contains the input text and carries the tone that was asked for.
        assertTrue(gentle.all { it.contentText!!.contains("明天见") && it.toneName == "温柔" })
        // A different tone gives different texts for the same input.
        assertNotEquals(gentle.map { it.contentText }, reply("明天见", "更礼貌").map { it.contentText })
        // Two replies above plus three here make five on this device, all within the free uses.
        repeat(3) { reply("在吗", "幽默") }
        // The sixth call comes back as one entry, and single() fails if there are more.
        val limited = reply("在吗", "幽默").single()
        assertEquals(0, limited.freeFlag)
        assertEquals(null, limited.contentText)
    }

    @Test
    fun theKeyboardsTonesComeBackInTheirSavedOrder() = runBlocking {
        val phone = appApi("device-t")
        // A fresh device gets tones 1 to 12 in id order.
        assertEquals((1..12).toList(), phone.keyBoardToneList(hashMapOf("newUserGuideFlag" to 0)).data!!.map { it.id })
        // The saved order includes ids beyond 12 (20 and 24) and leaves some out. The list read
        // back must equal it exactly.
        val order = listOf(20, 3, 1, 2, 4, 5, 6, 7, 8, 24)
        phone.keyBoardUpdate(hashMapOf("toneIdList" to order))
        assertEquals(order, phone.keyBoardToneList(hashMapOf("newUserGuideFlag" to 0)).data!!.map { it.id })
    }

    @Test
    fun collectingASceneIsReadBackInItsDetail() = runBlocking {
        val phone = appApi("device-c")
        // A new device has not collected s1.
        assertEquals(0, phone.sceneDetail("s1").data!!.hasCollection)
        // operation 0 (the detail page on open) only asks
        assertTrue(phone.userCollection(hashMapOf("bizType" to 20, "operateType" to 0, "dateId" to "s1")).isSuccess)
        // Operation 2 collects the scene.
        phone.userCollection(hashMapOf("bizType" to 20, "operateType" to 2, "dateId" to "s1"))
        // Copying script l1 raises that script's copy count to 1 in the detail.
        phone.scriptCopy(hashMapOf("scriptDataDetailId" to "l1"))
        val detail = phone.sceneDetail("s1").data!!
        assertEquals(1, detail.hasCollection)
        assertEquals(1, detail.infoScriptList!![0].copyCount)
        // viewCount comes back as a string.
        assertEquals("322", detail.viewCount)
        // Operation 4 undoes the collection, and hasCollection returns to 0.
        phone.userCollection(hashMapOf("bizType" to 20, "operateType" to 4, "dateId" to "s1"))
        assertEquals(0, phone.sceneDetail("s1").data!!.hasCollection)
    }

    @Test
    fun startUpReportRegistersTheDeviceOnceAndTabsAndLinksComeFromTheStandIn() {
        // CacheStore gets the application before the kit uses its cache.
        CacheStore.init(RuntimeEnvironment.getApplication())
        // Every kit request carries "device-k", so the server ties both start-ups to one device.
        val header = okhttp3.Interceptor { it.proceed(it.request().newBuilder().header("deviceId", "device-k").build()) }
        // Only the base URL, the name and the header matter here. The proxy has no user and
        // navigates nowhere.
        XThemeManger.initTheme(server.baseUrl(), "lovevoice", mutableListOf(header), object : XThemeProxy {
            override fun getUserId(): String? = null
            override fun navigationRouter(routerPath: String?, callback: ((Boolean, Any?) -> Unit)?) {}
            override fun getRouterOperationDialog(routerPath: String?) = null
            override fun jumpRouterLogin(callback: ((Boolean, Any?) -> Unit)?) {}
            override fun addWebBusinessParams(url: String?): String? = url
        })
        val reports = ArrayList<JSONObject>()
        // Each round waits until its report is in before starting the next, so the two start-ups
        // reach the server in order.
        repeat(2) {
            // Only successful callbacks are kept. A failed one leaves the count short, and the
            // wait runs out.
            XThemePreLoadManager.requestStartUp(mutableMapOf("firstFlag" to "1")) { ok, json -> if (ok) reports += JSONObject.parseObject(json) }
            awaitMain { reports.size == it + 1 }
        }
        // Destructuring takes the first two reports, which are the two start-ups in order.
        val (first, second) = reports.map { it.getJSONObject("user") }
        assertEquals(first.getLong("id"), second.getLong("id"))
        // The id stays the same but only the first report is new, so the device registers once.
        assertEquals(listOf(1, 0), listOf(first.getIntValue("newUserFlag"), second.getIntValue("newUserFlag")))
        // The start-up report also carries the splash ad space code from the ad config.
        assertEquals("sp001", reports[0].getJSONObject("adConfigData").getJSONObject("splashAdData").getString("adSpaceCode"))

        var tabs: List<String?>? = null
        // tabs stays null until the callback runs, which is what the wait below tests.
        XThemePreLoadManager.requestTabList { _, list -> tabs = list?.map { it.tabName } }
        XThemeAgreementManager.requestAgreementList()
        try {
            // Waits for both the tab list and the agreements. They arrive independently.
            awaitMain { tabs != null && XThemeAgreementManager.userAgreement != null }
            assertEquals(listOf("home", "scene", "keyBoard", "teach", "task", "web", "mine"), XThemeDataStoreManager.mainTabList.map { it.tabName })
            // Agreement links are served under the server's base URL.
            assertEquals(server.baseUrl() + "/h5/privacyPolicyUrl", XThemeAgreementManager.privacyPolicyAgreement)
            // the 福利 tab's page: the link's webUrl value read back by the tab
            val task = TaskFragment(XThemeDataStoreManager.mainTabList.first { it.tabName == "task" }.linkUrl!!)
            // TaskFragment stores the link's url in its arguments. It must point at the server's
            // task page with a token query.
            assertTrue(task.requireArguments().getString("url").orEmpty().startsWith(server.baseUrl() + "/h5/taskPage?token="))
        } finally {
            // the kit keeps these in memory beyond the test
            XThemeDataStoreManager.agreementMap = emptyMap()
            // Reset in finally, so a failed assertion cannot leave stale tabs for later tests.
            XThemeDataStoreManager.mainTabList = emptyList()
        }
    }

    /**
     * Polls for up to 10 seconds. Each 10 ms sleep gives the network threads time, then idling the
     * main looper runs any callbacks they posted. On timeout it returns quietly and leaves the
     * failure to the assertions that follow.
     */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Robolectric's main looper only runs posted work when it is idled, so callbacks would
            // never fire without this call.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
