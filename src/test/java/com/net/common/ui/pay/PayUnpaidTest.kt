/*
 * Opens PayActivity with fastjson-encoded PayParams against the stub backend and records the
 * KEYBOARD_PAY_RESULT and PAY_SUCCESS events. The pay library gets the server's address and the
 * app's HeadInterceptor before the screen is built. Once a result arrives, the test expects status
 * "0" for product m1, no success event and a finishing screen. The user must not be a member, and
 * the backend must offer the unpaid order back.
 */
package com.net.common.ui.pay

import android.content.Intent
import com.net.common.awaitMain
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.get
import com.net.common.ext.getBoolean
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.network.HeadInterceptor
import com.net.common.network.Request
import com.xy.xframework.base.XBaseApplication
import com.zalrotia.pay.PayManager
import com.zalrotia.pay.PayParams
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/** A member purchase through the app's pay screen ends unpaid: the failure is reported, the user is no member, and the backend offers the order back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XBaseApplication::class)
class PayUnpaidTest {

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun memberPurchaseEndsUnpaidAndTheScreenCloses() {
        val results = ArrayList<PayResultEvent>()
        val paid = ArrayList<Boolean>()
        // Observers are registered before the screen is built, so an event sent during its start
        // is recorded.
        get<PayResultEvent>(LiveEventBusKey.KEYBOARD_PAY_RESULT).observeForever { results += it }
        getBoolean(LiveEventBusKey.PAY_SUCCESS).observeForever { paid += it }
        DataStoreManager.customDomain = server.baseUrl()
        // The pay library takes its own base URL, so it is pointed at the same stub as
        // DataStoreManager.
        PayManager.initPay(server.baseUrl(), HeadInterceptor()) {}
        val params = PayParams().apply { productId = "m1"; businessType = 1; payType = 1; amount = "18.00"; productNum = 1 }
        // The screen reads its params from the payParams extra as a JSON string.
        val intent = Intent(RuntimeEnvironment.getApplication(), PayActivity::class.java)
            .putExtra("payParams", com.alibaba.fastjson.JSON.toJSONString(params))

        val controller = Robolectric.buildActivity(PayActivity::class.java, intent).setup()
        val screen = controller.get()
        awaitMain { results.isNotEmpty() }

        // Exactly one result, with status "0", the unpaid outcome here.
        assertEquals(listOf("0"), results.map { it.status })
        assertEquals("m1", results[0].payParams?.productId)
        assertTrue(paid.isEmpty())
        assertTrue(screen.isFinishing)
        assertFalse(UserManager.isVipMember())
        // the order stays unpaid: the home tab's reminder gets it back with a day to run
        val order = runBlocking { Request.unPayOrder().invoke() }.data!!
        assertEquals("m1", order.id)
        // countDown is in seconds: above 23 * 3600 = 82800 means more than 23 hours are left.
        assertTrue(order.countDown!! > 23 * 3600)
        controller.pause().stop().destroy()
    }
}
