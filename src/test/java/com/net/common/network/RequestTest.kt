/*
 * Points the app's Request layer at a MockWebServer through DataStoreManager.customDomain. It then
 * checks what was sent (method, path, JSON body, and the sign and nonce headers), how the reply
 * envelope is unwrapped into typed data, and how failed calls are retried. The server answers
 * queued responses in order, so each test queues exactly the replies its calls use up.
 */
package com.net.common.network

import com.net.common.manager.DataStoreManager
import com.xy.xframework.base.XBaseApplication
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A request of the app goes through its own client: the common headers, the signature and the reply's envelope. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XBaseApplication::class)
class RequestTest {

    /**
     * Each test gets a new server instance, which starts on the first url() call and is shut down
     * after the test.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun toneListIsSignedAndParsed() {
        server.enqueue(MockResponse().setBody("""{"code":1,"message":"ok","data":[{"id":7,"title":"温柔"}]}"""))
        // Set before the call so the request is sent to the local server.
        DataStoreManager.customDomain = server.url("/").toString()

        // invoke() suspends, so runBlocking holds the test thread until the parsed reply is back.
        val reply = runBlocking { Request.toneList("2").invoke() }

        val sent = server.takeRequest()
        assertEquals("POST", sent.method)
        assertEquals("/api/chat/toneList", sent.path)
        // The gender argument travels in the JSON body, not in the query.
        assertEquals("2", JSONObject(sent.body.readUtf8()).getString("gender"))
        // Only the sign header's length is checked, not its value.
        assertEquals(32, sent.getHeader("sign")!!.length)
        assertTrue(sent.getHeader("nonce")!!.isNotBlank())
        // With code 1 in the envelope the reply reports success, and its data array is unwrapped
        // into typed items.
        assertTrue(reply.isSuccess)
        assertEquals("ok", reply.message)
        assertEquals(7, reply.data!![0].id)
        assertEquals("温柔", reply.data!![0].title)
    }

    @Test
    fun eachFailingRequestIsRetried() {
        // Five 500s, then one success. The first call uses one attempt plus three retries, which
        // is four 500s. The second call meets the fifth 500 and succeeds on its retry.
        repeat(5) { server.enqueue(MockResponse().setResponseCode(500)) }
        server.enqueue(MockResponse().setBody("""{"code":1,"message":"ok","data":[]}"""))
        DataStoreManager.customDomain = server.url("/").toString()

        // the first request fails through its three retries; the next gets its own three
        runBlocking { runCatching { Request.toneList("2").invoke() } }
        val reply = runBlocking { Request.toneList("2").invoke() }

        assertTrue(reply.isSuccess)
        // Six requests in total, four for the first call and two for the second, so each request
        // gets its own retry budget.
        assertEquals(6, server.requestCount)
    }
}
