package com.xy.network

import android.app.Application
import android.os.Looper
import com.alibaba.fastjson.JSONObject
import com.xy.common.base.IExtendDataHandle
import com.xy.common.base.XBaseConfig
import com.xy.netlog.NetLogManager
import com.xy.network.ext.request
import java.io.File
import kotlinx.coroutines.Job
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkRequestTest {

    class Item {
        var name: String? = null
        var count = 0
    }

    interface ItemApi {
        @GET("api/item")
        suspend fun item(): XResponse<Item>?
    }

    private val server = MockWebServer()

    private fun api(): ItemApi =
        NetworkManager.buildWithBaseUrl(server.url("/").toString(), "test").createService(ItemApi::class.java)

    /** The replies arrive on the main looper, which Robolectric runs only when told. */
    private fun Job.await() {
        val end = System.currentTimeMillis() + 10_000
        while (!isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(isCompleted)
    }

    @After
    fun tearDown() {
        server.shutdown()
        XBaseConfig.extendDataHandle = null
    }

    @Test
    fun successParsesTheDataAndHandsOnTheExtendData() {
        server.enqueue(MockResponse().setBody("""{"code":1,"data":{"name":"a","count":2},"extendData":{"popupDataList":[7]}}"""))
        var extend: JSONObject? = null
        XBaseConfig.extendDataHandle = object : IExtendDataHandle {
            override suspend fun handleExtendData(extendData: JSONObject?) {
                extend = extendData
            }
        }
        val api = api()
        var item: Item? = null
        suspend { api.item() }.request(false) { item = it }.await()

        assertEquals("/api/item", server.takeRequest().path)
        assertEquals("a", item?.name)
        assertEquals(2, item?.count)
        assertEquals(7, extend?.getJSONArray("popupDataList")?.getIntValue(0))
    }

    @Test
    fun failedRepliesAndHttpErrorsReachErrorNotSuccess() {
        server.enqueue(MockResponse().setBody("""{"code":0,"message":"余额不足"}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        val api = api()
        val errors = mutableListOf<XResponseThrowable>()
        var succeeded = false
        var completed = false
        suspend { api.item() }.request(false, null, { errors += it }) { succeeded = true }.await()
        request({ api.item() }, success = { succeeded = true }, error = { errors += it }, callback = { completed = true }).await()

        assertFalse(succeeded)
        assertTrue(completed)
        assertEquals(listOf(0, 500), errors.map { it.code })
        assertEquals("余额不足", errors[0].msg)
        assertEquals(0, errors[0].response?.code)
    }

    @Test
    fun netLogRecordsEachRequestWithTheUserId() {
        val app = RuntimeEnvironment.getApplication()
        NetLogManager.preInit(app, 1)
        NetLogManager.updateUserId("u7")
        server.enqueue(MockResponse().setBody("""{"code":1}"""))
        val api = api()
        suspend { api.item() }.request(false).await()

        val log = File(app.externalCacheDir ?: app.cacheDir, "netLog").listFiles()!!.single().readText()
        assertTrue(log, log.contains("[u7] --> GET ${server.url("/api/item")}"))
        assertTrue(log, log.contains("[u7] <-- 200"))
    }
}
