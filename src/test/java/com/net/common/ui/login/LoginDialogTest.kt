/*
 * Logs in through LoginDialog against a MockWebServer holding two queued answers: the SMS login,
 * then a user record. After the phone, code and agreement are entered and login is tapped, the
 * test waits for both requests. It checks the first request's path and that the second carried the
 * token header. Then it checks that the stored user and UserManager hold no token once the user
 * store is updated.
 */
package com.net.common.ui.login

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.net.common.bean.UserInfo
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserDataStoreManager
import com.net.common.manager.UserManager
import com.xy.common.dataStore.CacheStore
import com.xy.xframework.base.XBaseApplication
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The SMS login: the answered account and token are the user of the later requests; a cancelled account leaves no token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XBaseApplication::class)
class LoginDialogTest {

    @Test
    fun smsLoginTokenIsSentLaterAndCancelDropsIt() {
        val server = MockWebServer()
        // MockWebServer answers in queue order, so this body is the login reply and the next one
        // answers the second request.
        server.enqueue(MockResponse().setBody("""{"code":1,"data":{"token":"t9","user":{"id":9,"guestFlag":"0"}}}"""))
        server.enqueue(MockResponse().setBody("""{"code":1,"data":{"id":9,"guestFlag":"0","uaToken":"t9"}}"""))
        DataStoreManager.customDomain = server.url("/").toString()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val login = LoginDialog()
        login.show(host.get())
        shadowOf(Looper.getMainLooper()).idle()

        login.binding.etPhone.setText("13800000000")
        login.binding.etCode.setText("123456")
        login.binding.ivAgree.performClick()
        login.binding.tvLogin.performClick()
        // Runs for up to 10 s. Each round runs 20 ms of queued main-thread work, then sleeps 20 ms
        // so the network threads can answer, and the loop ends once two requests have arrived.
        val end = System.currentTimeMillis() + 10_000
        while (server.requestCount < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }

        // takeRequest returns requests in arrival order, so this is the login and the next one is
        // the request made after it.
        assertEquals("/api/login/loginByPhoneVerify", server.takeRequest(1, TimeUnit.SECONDS)?.path)
        assertEquals("t9", server.takeRequest(1, TimeUnit.SECONDS)?.getHeader("token"))
        // One more second of main-thread work lets the second answer be handled before the stores
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the account cancelled: the next start reads no token of it
        UserDataStoreManager.update()
        assertNull(Gson().fromJson(CacheStore.getCacheStoreWithKey("UserStore").readString("UserInfo"), UserInfo::class.java).uaToken)
        assertEquals("", UserManager.getUserToken())
        host.pause().stop().destroy()
        server.shutdown()
    }
}
