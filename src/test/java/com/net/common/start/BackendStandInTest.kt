package com.net.common.start

import android.app.Application
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tornenia.snetwork.bean.SResponse
import com.tornenia.snetwork.net.SApi
import com.xy.network.NetworkManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/** The backend stand-in's state rules, reached through the app's own network layer (com.xy.network / SApi). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendStandInTest {

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    /** The layer's client for the stand-in, sending [deviceId] as the app's header interceptor does. */
    private fun api(deviceId: String): SApi = NetworkManager.buildWithBaseUrl(server.baseUrl(), deviceId)
        .addInterceptor { it.proceed(it.request().newBuilder().header("deviceId", deviceId).build()) }
        .createService(SApi::class.java)

    private fun SResponse<Any>?.obj() = this!!.data as JSONObject

    @Test
    fun savedProfileIsReadBackForItsDeviceOnly() = runBlocking {
        val phone = api("device-a")
        val startUp = phone.postRequest<Any>("api/appDevice/deviceReportV2", mutableMapOf("firstFlag" to "1")).obj()
        assertEquals(1, startUp.getJSONObject("user").getIntValue("newUserFlag"))
        val saved = phone.postRequest<Any>("api/appUser/saveUserExtendInfo", mutableMapOf("dailyNickname" to "小鹿", "gender" to "2"))
        assertTrue(saved!!.success)
        val user = phone.getRequest<Any>("/api/appUser/getUserInfo").obj()
        assertEquals("小鹿", user.getString("dailyNickname"))
        assertEquals(2, user.getIntValue("gender"))
        assertEquals(0, user.getIntValue("memberFlag"))
        assertEquals(null, api("device-b").getRequest<Any>("/api/appUser/getUserInfo").obj().getString("dailyNickname"))
        // a number field that is no number is refused and keeps the saved value
        assertTrue(phone.postRequest<Any>("api/appUser/saveUserExtendInfo", mutableMapOf("gender" to "girl"))!!.fail)
        assertEquals(2, phone.getRequest<Any>("/api/appUser/getUserInfo").obj().getIntValue("gender"))
    }

    @Test
    fun searchFiltersByKeywordAndListsPage() = runBlocking {
        val phone = api("device-s")
        val result = phone.postRequest<Any>("api/info/search/", mutableMapOf("keyword" to "和好", "pageNum" to 1, "pageSize" to 10)).obj()
        assertEquals(listOf("吵架和好"), result.getJSONObject("topicScenePage").getJSONArray("list").map { (it as JSONObject).getString("title") })
        assertEquals(listOf("吵架后如何和好"), result.getJSONObject("articlePage").getJSONArray("list").map { (it as JSONObject).getString("title") })
        assertEquals(0, result.getJSONObject("argotDataPage").getJSONArray("list").size)
        // the searched word joins the hot words
        phone.postRequest<Any>("api/info/search/", mutableMapOf("keyword" to "异地"))
        phone.postRequest<Any>("api/info/search/", mutableMapOf("keyword" to "异地"))
        assertEquals("异地", (phone.postRequest<Any>("api/info/search/hotKeyList")!!.data as JSONArray)[0])

        val pages = (1..3).map { page ->
            phone.postRequest<Any>("/api/info/article/list", mutableMapOf("pageNum" to page, "pageSize" to 2, "queryType" to "2")).obj()
                .getJSONArray("list").map { (it as JSONObject).getString("id") }
        }
        assertEquals(listOf(listOf("a5", "a4"), listOf("a2", "a1"), listOf("a3")), pages)
    }

    @Test
    fun smsLoginTakesOnlyTheIssuedCode() = runBlocking {
        val phone = api("device-l")
        assertTrue(phone.getRequest<Any>("/api/login/sendPhoneLoginVerifyCode", mutableMapOf("phone" to "123"))!!.fail)
        assertTrue(phone.getRequest<Any>("/api/login/sendPhoneLoginVerifyCode", mutableMapOf("phone" to "13800000001"))!!.success)
        val code = server.issuedCode("13800000001")
        val wrong = (code.toInt() + 1) % 1_000_000
        val refused = phone.postRequest<Any>("/api/login/loginByPhoneVerify", mutableMapOf("phone" to "13800000001", "code" to "%06d".format(wrong)))
        assertEquals("验证码错误", refused!!.message)
        val login = phone.postRequest<Any>("/api/login/loginByPhoneVerify", mutableMapOf("phone" to "13800000001", "code" to code)).obj()
        assertEquals("13800000001", login.getJSONObject("user").getString("phone"))
        // the code is used up
        assertTrue(phone.postRequest<Any>("/api/login/loginByPhoneVerify", mutableMapOf("phone" to "13800000001", "code" to code))!!.fail)
    }

    @Test
    fun aiRepliesComeFromTextAndToneUntilTheFreeUsesRunOut() = runBlocking {
        val phone = api("device-r")
        fun reply(text: String, tone: String) = runBlocking {
            (phone.postRequest<Any>("api/chat/searchReply", mutableMapOf("keyword" to text, "toneName" to tone))!!.data as JSONArray)
                .map { it as JSONObject }
        }
        val gentle = reply("明天见", "温柔")
        assertTrue(gentle.all { it.getString("contentText").contains("明天见") && it.getString("toneName") == "温柔" })
        assertNotEquals(gentle.map { it.getString("contentText") }, reply("明天见", "高冷").map { it.getString("contentText") })
        repeat(3) { reply("在吗", "幽默") }
        val limited = reply("在吗", "幽默").single()
        assertEquals(0, limited.getIntValue("freeFlag"))
        assertEquals(null, limited.getString("contentText"))
        val member = phone.getRequest<Any>("/api/member/userMemberInfo").obj()
        assertEquals(0, member.getIntValue("memberType"))
    }

    @Test
    fun collectingASceneIsReadBackInItsDetail() = runBlocking {
        val phone = api("device-c")
        assertEquals(0, phone.getRequest<Any>("/api/info/talk/info", mutableMapOf("talkId" to "s1")).obj().getIntValue("hasCollection"))
        phone.postRequest<Any>("/api/info/collection", mutableMapOf("bizType" to 20, "operateType" to 2, "dateId" to "s1"))
        phone.postRequest<Any>("/api/info/collection/copy", mutableMapOf("scriptDataDetailId" to "l1"))
        val detail = phone.getRequest<Any>("/api/info/talk/info", mutableMapOf("talkId" to "s1")).obj()
        assertEquals(1, detail.getIntValue("hasCollection"))
        assertEquals(1, (detail.getJSONArray("infoScriptList")[0] as JSONObject).getIntValue("copyCount"))
        assertEquals("322", detail.getString("viewCount"))
        phone.postRequest<Any>("/api/info/collection", mutableMapOf("bizType" to 20, "operateType" to 4, "dateId" to "s1"))
        assertEquals(0, phone.getRequest<Any>("/api/info/talk/info", mutableMapOf("talkId" to "s1")).obj().getIntValue("hasCollection"))
    }
}
