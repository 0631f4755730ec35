package com.net.common.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Checkable
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.pluginapi.config.GlobalConfigProvider
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer
import java.io.File
import java.io.PrintStream
import java.net.URLEncoder
import java.time.Duration
import java.util.Properties

/**
 * The start (README "Start"): the app run as a phone runs it, against the backend stand-in. Not a test:
 * surefire leaves it out unless it is named (`./start.sh`). It starts [BackendServer], points the app's
 * own setting `DataStoreManager.customDomain` at it, lets Robolectric create the manifest's application,
 * starts the manifest's launcher activity, runs the main looper so replies and events arrive, follows each
 * activity started, taps the texts given with `--tap` when they show, and prints each screen (activity,
 * visible texts, ids, checked states) and saves it as a PNG under `app/target/start/`.
 * `start.arg`: a route (`/app/SearchActivity?searchKeyWords=...`) is opened after start-up through the
 * app's router, as a deep link to its router activity; `keyboard` creates the manifest's input method
 * service and shows its input view against an editor; a class name starts that activity.
 */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /** Uses the manifest's application when it is built, a plain Application otherwise (and says so). */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass, defaultInjector().bind(
        GlobalConfigProvider::class.java,
        GlobalConfigProvider {
            // a phone-sized screen
            val config = Config.Builder().setQualifiers("w360dp-h760dp-xhdpi")
            if (present(manifestApplication())) config.build() else config.setApplication(Application::class.java).build()
        }
    ).build())

    private val out = File(System.getProperty("start.out", "target/start")).apply { deleteRecursively(); mkdirs() }
    private val report = PrintStream(File(out, "screen.txt"), "UTF-8")
    private val seconds = System.getProperty("start.seconds", "20").toLong()
    private val taps = System.getProperty("start.tap", "").split(',').filter { it.isNotBlank() }.toMutableList()
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private var shots = 0
    private var lastTap = 0L

    private fun say(line: String) {
        println(line)
        report.println(line)
    }

    @Test
    fun start() {
        val server = BackendServer.start(Integer.getInteger("start.port", 0))
        try {
            run(server)
        } finally {
            say("Screens and PNGs in ${out.absolutePath}")
            report.close()
            server.stop()
        }
    }

    private fun run(server: BackendServer) {
        say("Backend stand-in on ${server.baseUrl()}")
        server.setRequestLog { say("Server: $it") }
        val app = RuntimeEnvironment.getApplication()
        val manifestApp = manifestApplication()
        say("Application: ${app.javaClass.name}" + if (app.javaClass.name != manifestApp) " (the manifest's $manifestApp is not built yet)" else "")
        pointAtServer(server.baseUrl())
        val arg = System.getProperty("start.arg", "").trim()
        when {
            arg == "keyboard" -> { keyboard(); return }
            arg.isNotEmpty() && !arg.startsWith("/") -> start(Intent().setClassName(app, arg))
            else -> {
                val launcher = app.packageManager.queryIntentActivities(
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
                ).firstOrNull()?.activityInfo
                if (launcher == null) { say("The manifest names no launcher activity"); return }
                start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, launcher.name))
            }
        }
        runLooper()
        if (arg.startsWith("/")) {
            // the route, as a deep link a phone would hand to the app's router activity; the link it carries is
            // in the app's own scheme, which its router takes both before and after the main screen is up
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("lovevoice://open?url=" + URLEncoder.encode("lovevoice:/$arg", "UTF-8")))
            val router = app.packageManager.queryIntentActivities(link.setPackage(app.packageName), 0).firstOrNull()?.activityInfo
            if (router == null) say("No activity of the manifest takes the deep link $link")
            else { say("Route $arg -> ${router.name}"); start(link.setClassName(app, router.name)); runLooper() }
        }
        printScreens()
    }

    /** Sets the app's own setting `DataStoreManager.customDomain` (as its developer screen does). */
    private fun pointAtServer(url: String) {
        try {
            val store = Class.forName("com.net.common.manager.DataStoreManager")
            store.getMethod("setCustomDomain", String::class.java).invoke(store.getField("INSTANCE").get(null), url)
            say("DataStoreManager.customDomain = $url")
        } catch (e: ClassNotFoundException) {
            say("DataStoreManager is not built yet: the app is not pointed at the stand-in")
        } catch (e: ReflectiveOperationException) {
            say("DataStoreManager.customDomain could not be set: ${e.cause ?: e}")
        }
    }

    /** Starts the activity of [intent] through its whole start-up, as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Boolean {
        val name = intent.component?.className ?: return false
        val type = try {
            Class.forName(name) as Class<out Activity>
        } catch (e: ClassNotFoundException) {
            say("Started: $name - not built yet, so it can't be shown")
            return false
        }
        say("Started: $name")
        return try {
            controllers += Robolectric.buildActivity(type, intent).setup()
            true
        } catch (e: Throwable) {
            say("  $name failed to start: $e")
            e.printStackTrace()
            false
        }
    }

    /** Runs the main looper for [seconds], following every activity started and tapping the texts asked for. */
    private fun runLooper() {
        val app = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        repeat((seconds * 10).toInt()) {
            Thread.sleep(20) // lets replies arrive on the network threads
            looper.idleFor(Duration.ofMillis(100))
            var next = shadowOf(app).nextStartedActivity
            while (next != null) {
                if (next.component == null) next.component = next.resolveActivity(app.packageManager)
                printScreens()
                start(next)
                next = shadowOf(app).nextStartedActivity
            }
            controllers.filter { it.get().isFinishing }.forEach {
                say("Finished: ${it.get().javaClass.name}")
                it.pause().stop().destroy()
                controllers.remove(it)
            }
            if (taps.isNotEmpty()) tap(taps.first())
        }
    }

    private fun tap(text: String) {
        // one tap a second, as a person taps: the app ignores a second click within its debounce interval
        if (android.os.SystemClock.uptimeMillis() - lastTap < 1000) return
        for (root in roots().map { it.second }.reversed()) {
            val found = ArrayList<View>()
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            val view = found.firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text } ?: continue
            printScreens()
            say("Tap: $text")
            view.performClick()
            lastTap = android.os.SystemClock.uptimeMillis()
            taps.removeAt(0)
            return
        }
    }

    /** The windows on screen: the top activity, then its showing dialogs. */
    private fun roots(): List<Pair<String, View>> {
        val list = ArrayList<Pair<String, View>>()
        controllers.lastOrNull()?.get()?.let { list += it.javaClass.name to it.window.decorView }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { list += "dialog ${it.javaClass.name}" to it.window!!.decorView }
        return list
    }

    private fun printScreens() {
        for ((name, root) in roots()) {
            shots++
            say("==== Screen $shots: $name")
            dump(root, "  ")
            val png = File(out, "%02d-%s.png".format(shots, name.substringAfterLast('.')))
            if (save(root, png)) say("  PNG: ${png.path}")
        }
    }

    private fun dump(view: View, indent: String) {
        if (!view.isShown) return
        val parts = ArrayList<String>()
        if (view.id != View.NO_ID) parts += "#" + try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { view.id.toString() }
        if (view is TextView && view.text.isNotEmpty()) parts += "\"${view.text}\""
        else if (view is TextView && !view.hint.isNullOrEmpty()) parts += "hint \"${view.hint}\""
        if (view is Checkable) parts += if (view.isChecked) "[checked]" else "[unchecked]"
        else if (view.isSelected) parts += "[selected]"
        if (!view.contentDescription.isNullOrEmpty()) parts += "desc \"${view.contentDescription}\""
        val next = if (parts.isEmpty()) indent else { report.println(indent + view.javaClass.simpleName + " " + parts.joinToString(" ")); println(indent + view.javaClass.simpleName + " " + parts.joinToString(" ")); "$indent  " }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), next)
    }

    private fun save(view: View, file: File): Boolean = try {
        if (view.width == 0 || view.height == 0) {
            val metrics = view.resources.displayMetrics
            view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Throwable) {
        say("  PNG not written: $e")
        false
    }

    /** `keyboard`: the manifest's input method service, created, its input view shown against a text editor. */
    private fun keyboard() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.queryIntentServices(Intent("android.view.InputMethod").setPackage(app.packageName), 0)
            .firstOrNull()?.serviceInfo
        if (info == null) { say("The manifest names no input method service"); return }
        val type = try {
            @Suppress("UNCHECKED_CAST")
            Class.forName(info.name) as Class<out InputMethodService>
        } catch (e: ClassNotFoundException) {
            say("Keyboard: ${info.name} - not built yet, so it can't be shown"); return
        }
        val service = Robolectric.buildService(type).create().get()
        val editor = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT; packageName = "com.tencent.mm"; fieldId = 1 }
        val input = service.onCreateInputView()
        service.setInputView(input)
        service.onStartInput(editor, false)
        service.onStartInputView(editor, false)
        runLooper()
        say("==== Keyboard: ${info.name}")
        if (input is ViewGroup) say("Panels: " + (0 until input.childCount).map { input.getChildAt(it) }
            .joinToString { v -> (if (v.id != View.NO_ID) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName) + if (v.isShown) " (shown)" else " (hidden)" })
        dump(input, "  ")
        val png = File(out, "keyboard.png")
        if (save(input, png)) say("  PNG: ${png.path}")
    }

    companion object {
        /** The application class the merged manifest names (the manifest Robolectric is given). */
        fun manifestApplication(): String {
            val config = Properties()
            StartApp::class.java.classLoader!!.getResourceAsStream("com/android/tools/test_config.properties")?.use { config.load(it) }
            val manifest = File(config.getProperty("android_merged_manifest") ?: return "")
            return Regex("<application[^>]*android:name=\"([^\"]+)\"").find(manifest.readText())?.groupValues?.get(1) ?: ""
        }

        fun present(name: String) = name.isNotEmpty() && try {
            Class.forName(name, false, StartApp::class.java.classLoader); true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
