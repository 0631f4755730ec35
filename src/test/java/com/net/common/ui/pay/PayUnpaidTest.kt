package com.net.common.ui.pay

import android.content.Intent
import android.os.Looper
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.get
import com.net.common.ext.getBoolean
import com.net.common.manager.UserManager
import com.xy.xframework.base.XBaseApplication
import com.zalrotia.pay.PayParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A member purchase through the app's pay screen ends unpaid: the failure is reported and the user is no member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XBaseApplication::class)
class PayUnpaidTest {

    @Test
    fun memberPurchaseEndsUnpaidAndTheScreenCloses() {
        val results = ArrayList<PayResultEvent>()
        val paid = ArrayList<Boolean>()
        get<PayResultEvent>(LiveEventBusKey.KEYBOARD_PAY_RESULT).observeForever { results += it }
        getBoolean(LiveEventBusKey.PAY_SUCCESS).observeForever { paid += it }
        val params = PayParams().apply { productId = "m1"; businessType = 1; payType = 1; amount = "18.00"; productNum = 1 }
        val intent = Intent(RuntimeEnvironment.getApplication(), PayActivity::class.java)
            .putExtra("payParams", com.alibaba.fastjson.JSON.toJSONString(params))

        val controller = Robolectric.buildActivity(PayActivity::class.java, intent).setup()
        val screen = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("0"), results.map { it.status })
        assertEquals("m1", results[0].payParams?.productId)
        assertTrue(paid.isEmpty())
        assertTrue(screen.isFinishing)
        assertFalse(UserManager.isVipMember())
        controller.pause().stop().destroy()
    }
}
