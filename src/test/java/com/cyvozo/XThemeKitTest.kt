/*
 * Exercises the shared theme kit under Robolectric. One test shows and hides a view model's
 * loading dialog through a host activity. Another starts a local HTTP server that answers the
 * link, tab, start-up and global config requests, then checks what the managers keep, including
 * after a failed answer. A third checks the first-start flag and the extend params read for the
 * activity on top. CacheStore is initialised before each test because the stores depend on it.
 * awaitMain turns the main looper until asynchronous replies have landed.
 */
package com.cyvozo

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import com.cyvozo.base.XThemeApplication
import com.cyvozo.base.XThemeBaseFragment
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.base.XThemeLoading
import com.cyvozo.manager.XThemeAgreementManager
import com.cyvozo.manager.XThemeManger
import com.cyvozo.manager.XThemePreLoadManager
import com.cyvozo.manager.XThemeProxy
import com.cyvozo.store.XThemeDataStoreManager
import com.sun.net.httpserver.HttpServer
import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.xframework.lifecycle.ActivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XThemeKitTest {

    /**
     * A minimal view model, so the page class below has a concrete second type argument.
     */
    class UploadViewModel(application: Application) : XThemeBaseViewModel(application)

    /**
     * Abstract on purpose: the test only instantiates it as an anonymous object, to hand its type
     * to viewModelClass.
     */
    abstract class UploadPage : XThemeBaseFragment<ViewDataBinding, UploadViewModel>()

    @Before
    fun init() {
        /**
         * Must run before any manager or store is touched, because they read and write through
         * CacheStore.
         */
        CacheStore.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun viewModelLoadingIsShownAndHiddenByItsHost() {
        // The expected result, UploadViewModel, is UploadPage's second type argument. getLayoutId
        // returns 0 because the page is never shown.
        assertEquals(UploadViewModel::class.java, XThemeLoading.viewModelClass<UploadViewModel>(object : UploadPage() {
            override fun getLayoutId() = 0
        }))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The view model comes from the host activity. observe then connects its loading events to
        // this dialog's show and dismiss, passing the host for both owner arguments.
        val viewModel = XThemeLoading.viewModelOf<XThemeBaseViewModel>(host)
        val loading = XThemeLoading { host }
        XThemeLoading.observe(viewModel, host, host, { loading.show(it.style, it.title, it.cancelOnTouch, it.cancelable) }, loading::dismiss)

        // The title is searched in the dialog window's view tree and must appear exactly once.
        viewModel.showLoading(2, "图片上传中", false, false, null)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val titles = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(titles, "图片上传中", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, titles.size)
        // a second loading reuses the dialog showing, so one dismiss hides it
        viewModel.showLoading(2, "图片上传中", false, false, null)
        viewModel.dismissLoading()
        assertFalse(dialog.isShowing)
        // a loading meant for another host is not shown here
        viewModel.showLoading(0, "别处", lifecycleOwner = Any())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun linksTabsAndStartUpComeFromTheBackendAndAreKept() {
        val answers = mapOf(
            "/api/sysConfig/getUrlConfigList" to """{"code":1,"data":[{"key":"memberDialogH5Link","url":"https://h5.test/member"},{"key":"userAgreementUrl","url":"https://h5.test/user"}]}""",
            "/api/resourceData/footerNavigationData" to """{"code":1,"data":[{"tabName":"home"},{"tabName":"web","linkUrl":"https://h5.test/tab"}]}""",
            "/api/appDevice/deviceReportV2" to """{"code":1,"data":{"registerTime":1700000000000}}""",
            "/api/globalConfig/getConfigInfo" to """{"code":500,"message":"busy"}"""
        )
        val linkRequests = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // the link table answers once, then the backend is busy
            val busy = path == "/api/sysConfig/getUrlConfigList" && linkRequests.incrementAndGet() > 1
            // The HTTP status is always 200: success or failure is carried only by the JSON code,
            // and an unknown path gets a 404 code in the body.
            val body = (if (busy) """{"code":500}""" else answers[path] ?: """{"code":404}""").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // Points the kit at the local server, with no extra list entries and a proxy that
            // supplies no user id.
            XThemeManger.initTheme("http://127.0.0.1:${server.address.port}", "lovevoice", mutableListOf(), NoProxy)
            XThemeAgreementManager.requestAgreementList()
            // The request completes asynchronously. Polling until a link is present keeps the
            // assertions from running before the reply is parsed.
            awaitMain { XThemeAgreementManager.getAgreement("memberDialogH5Link") != null }
            assertEquals("https://h5.test/member", XThemeAgreementManager.getAgreement("memberDialogH5Link"))
            assertEquals("https://h5.test/user", XThemeAgreementManager.userAgreement)
            assertNull(XThemeAgreementManager.getAgreement("iaaLogout"))

            var tabs: Pair<Boolean, Int?>? = null
            // The three requests run concurrently. Each callback records its result in a variable,
            // and the wait at 318 ends only when all three are set.
            XThemePreLoadManager.requestTabList { success, list -> tabs = success to list?.size }
            var startUp: Pair<Boolean, String?>? = null
            XThemePreLoadManager.requestStartUp(mutableMapOf("firstFlag" to "1")) { result, json -> startUp = result to json }
            var config: Boolean? = null
            XThemePreLoadManager.requestGlobalConfig { success, _ -> config = success }
            awaitMain { tabs != null && startUp != null && config != null }
            assertEquals(true to 2, tabs)
            assertEquals(listOf("home", "web"), XThemeDataStoreManager.mainTabList.map { it.tabName })
            assertEquals("https://h5.test/tab", XThemeDataStoreManager.mainTabList[1].linkUrl)
            // The start-up callback receives the data object re-serialised as a JSON string.
            assertEquals(true to """{"registerTime":1700000000000}""", startUp)
            // an error answer is a failure and keeps no config
            assertEquals(false, config)
            // The failed config answer leaves the stored global config as the empty string.
            assertEquals("", XThemeDataStoreManager.getGlobalConfig())

            // a failed fetch keeps the links of the last answer
            XThemeAgreementManager.requestAgreementList()
            // The wait ends once the second request has reached the server. The sleep and idle
            // then give its failed reply time to be handled on the main looper, so the assertion
            // reads the state after the failure.
            awaitMain { linkRequests.get() == 2 }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("https://h5.test/member", XThemeAgreementManager.getAgreement("memberDialogH5Link"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun firstStartFlagAndThePageOnTopsExtendParam() {
        val app = object : XThemeApplication() {
            override fun initBaseConfig(config: XBaseConfig) {}
        }
        val flags = mutableListOf<String>()
        // The first call reports "1" and the second "0", so initTrackInstall stores the first
        // start in between.
        app.initTrackInstall { flags.add(it) }
        app.initTrackInstall { flags.add(it) }
        assertEquals(listOf("1", "0"), flags)

        // Registered before the activity is built, so ActivityManager sees that activity come to
        // the top.
        ActivityManager.register(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val page = controller.get()
        XThemeDataStoreManager.writeExtendParam(page.javaClass.simpleName, "push")
        XThemeDataStoreManager.writeExtendParam("OtherPage", "banner")
        // Of the two entries written, only the one keyed by the top activity's simple class name
        // is returned.
        assertEquals("push", XThemeDataStoreManager.readCurrentActivityExtendParam())
        XThemeDataStoreManager.removeExtendParam(page.javaClass.simpleName)
        assertNull(XThemeDataStoreManager.readCurrentActivityExtendParam())
        // ActivityManager outlives the test: leave no activity started behind
        controller.pause().stop().destroy()
    }

    private fun awaitMain(done: () -> Boolean) {
        // A ten-second limit. When it runs out the loop simply returns, and the assertions that
        // follow report the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // idle runs only the tasks already due on the main looper; the sleep lets the server
            // threads post their replies first.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Supplies no user id, ignores routing and returns URLs unchanged, so requests go to the
     * server without added user or business parameters.
     */
    private object NoProxy : XThemeProxy {
        override fun getUserId(): String? = null
        override fun navigationRouter(routerPath: String?, callback: ((Boolean, Any?) -> Unit)?) {}
        override fun getRouterOperationDialog(routerPath: String?) = null
        override fun jumpRouterLogin(callback: ((Boolean, Any?) -> Unit)?) {}
        override fun addWebBusinessParams(url: String?): String? = url
    }
}
