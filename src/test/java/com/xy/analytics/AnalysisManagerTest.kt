package com.xy.analytics

import com.alibaba.fastjson.JSON
import com.xy.analytics.sdk.AnalysisManager
import com.xy.analytics.sdk.extension.NedBaseInfoConfig
import com.xy.common.base.XBaseConfig
import com.xy.track.TrackManager
import com.xy.xframework.base.XBaseApplication
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = XBaseApplication::class)
class AnalysisManagerTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        XBaseConfig.trackUploadAddress = null
        XBaseConfig.abExp = null
    }

    @Test
    fun trackedEventIsUploadedWithTheCommonProperties() {
        server.enqueue(MockResponse().setBody("""{"code":1}"""))
        XBaseConfig.trackUploadAddress = server.url("/api/track/upload").toString()
        XBaseConfig.abExp = "exp_a"
        XBaseConfig.abIsol = null
        AnalysisManager.getInstance().updateUserId("u1")
        AnalysisManager.getInstance().updateParamForAnalytics("\$first_time_app", "2024-05-01")
        NedBaseInfoConfig.getInstance().updateResource("push", "r9", null)

        TrackManager.post("item_click", JSONObject().put("page", "我的").put("ab_exp", "own"))

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST /api/track/upload", "${request.method} ${request.path}")
        val body = JSON.parseObject(request.body.readUtf8())
        assertEquals("item_click", body.getString("event"))
        assertEquals("u1", body.getString("distinct_id"))
        val properties = body.getJSONObject("properties")
        assertEquals("我的", properties.getString("page"))
        // the event's own value wins over the common one
        assertEquals("own", properties.getString("ab_exp"))
        assertEquals("push", properties.getString("event_source"))
        assertEquals(false, properties.containsKey("resource_name"))
        assertEquals("2024-05-01", properties.getString("\$first_time_app"))
    }
}
