package com.net.common.start

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.os.ResultReceiver
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputType
import android.view.DisplayEventReceiver
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputBinding
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Checkable
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.pluginapi.config.GlobalConfigProvider
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayEventReceiver
import org.robolectric.shadows.ShadowInputMethodManager
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import stubs.server.BackendServer
import java.io.File
import java.io.FileOutputStream
import java.io.PrintStream
import java.net.URLEncoder
import java.time.Duration
import java.util.Properties

/**
 * The start (README "Start"): the app run as a phone runs it, against the backend stand-in. Not a test:
 * surefire leaves it out unless it is named (`./start.sh`). It starts [BackendServer], stores the app's own
 * setting `DataStoreManager.customDomain` pointing at it before the application is created (as on a phone
 * where it was stored earlier), lets Robolectric create the manifest's application, starts the manifest's
 * launcher activity and runs the main looper so replies and events arrive. It does the phone's part: follows
 * each activity started (pausing and stopping the one below, `singleTask`/`singleTop` getting a new intent,
 * results handed back), runs started services, answers permission requests, keeps a gallery and a calendar,
 * and carries out the steps of the command line in their order (`start.args`, one word a line): a ROUTE
 * (`/app/SearchActivity?searchKeyWords=...`) opened as a deep link to the router activity, `--tap TEXT` or
 * `--tap #name` (a finger's touch at the centre of the view on screen), `--type [#name=]TEXT`, `--key`,
 * `--back`, `--home N`, `--clip TEXT`, `--drag` and `--hold-drag TEXT|#name DX DY`, `--allow`, `--photo FILE`,
 * `--push URL`, `--enable-keyboard`, `--allow-overlay`, `--pick-keyboard`,
 * `--keyboard-settings` (`#name:N` is the Nth view with that id).
 * It prints each screen (window, visible texts, ids, checked states) and saves it as a PNG under
 * `app/target/start/`, and prints each toast, notification, web address and request the stand-in receives.
 * `keyboard` creates the manifest's input method service and shows its input view in a window under a
 * text field of another app, connected to that field; a class name starts that activity. When the phone's chosen
 * keyboard is the app's own (`--pick-keyboard`), it shows the same way under the app's own field that asks for it.
 */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StartApp.Web::class, StartApp.Keyboards::class, StartApp.Switcher::class, StartApp.Camera3d::class, StartApp.Frames::class])
class StartApp {

    /** Uses the manifest's application when it is built, a plain Application otherwise (and says so). */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass, defaultInjector().bind(
        GlobalConfigProvider::class.java,
        GlobalConfigProvider {
            // a phone-sized screen, no hardware keyboard
            val config = Config.Builder().setQualifiers("w360dp-h760dp-xhdpi-nokeys")
            if (present(manifestApplication())) config.build() else config.setApplication(Application::class.java).build()
        }
    ).build())

    /** The chat app of another maker whose text field the keyboard types into (`keyboard`). */
    class OtherApp : Activity()

    /** The phone's web view, without a web engine here (no page is rendered): prints each address it is asked to load. */
    @Implements(WebView::class)
    class Web : ShadowWebView() {
        @Implementation
        override fun loadUrl(url: String?, headers: MutableMap<String, String>?) {
            current?.say("Web: $url")
            super.loadUrl(url, headers)
        }
    }

    /**
     * The framework's own ViewAnimator, as on a phone: Robolectric's default shadow keeps a shown child of its own,
     * apart from the one `showNext` and `getNextView` read, so a TextSwitcher (the rotating search hint) would fill
     * the hidden child and show the empty one.
     */
    @Implements(android.widget.ViewAnimator::class)
    class Switcher : org.robolectric.shadows.ShadowViewGroup()

    /**
     * The phone's 3D camera, for the moves the app makes with it (in the screen's plane; its y axis points up):
     * Robolectric's does nothing and leaves the matrix as it was, so a rotating search hint caught in a switch drew
     * the text going and the one coming on one line instead of sliding them past each other.
     */
    @Implements(android.graphics.Camera::class)
    class Camera3d {
        private val moves = ArrayDeque<FloatArray>().apply { add(FloatArray(2)) }
        @Implementation protected fun save() { moves.addLast(moves.last().copyOf()) }
        @Implementation protected fun restore() { if (moves.size > 1) moves.removeLast() }
        @Implementation protected fun translate(x: Float, y: Float, z: Float) { moves.last()[0] += x; moves.last()[1] += y }
        @Implementation protected fun getMatrix(matrix: Matrix) { matrix.setTranslate(moves.last()[0], -moves.last()[1]) }
    }

    /**
     * The display's frame signal. Robolectric's moves the clock on a frame and gives the frame at once, so while views
     * animate one after another without a pause (the rotating hints of the home page, of the pages the pager keeps and
     * of the slang page), an activity's start-up or focus change (Robolectric's `setup` and `windowFocusChanged` run
     * the looper until nothing is due) or an idle never came back. A frame asked for more than [BUDGET] ms of the clock
     * after the start's turn began waits for the clock instead (Robolectric's paused Choreographer), until the next
     * turn ([turn]).
     */
    @Implements(value = DisplayEventReceiver::class, isInAndroidSdk = false)
    class Frames : ShadowDisplayEventReceiver() {
        @Implementation
        protected fun scheduleVsync() {
            if (SystemClock.uptimeMillis() - turnStart > BUDGET) ShadowChoreographer.setPaused(true)
            reflector(Receiver::class.java, realReceiver).scheduleVsync()
        }

        @ForType(DisplayEventReceiver::class)
        interface Receiver { @Direct fun scheduleVsync() }

        companion object {
            private const val BUDGET = 2000L
            private var turnStart = 0L

            /** The start has its turn: frames move the clock on again. */
            fun turn() {
                turnStart = SystemClock.uptimeMillis()
                ShadowChoreographer.setPaused(false)
            }
        }
    }

    /**
     * The system's input method service: the app's ask for the keyboard picker shows it (`--pick-keyboard`); a field's
     * ask for the keyboard (also a tap in a focused field) and a window's ask to hide it go to the chosen keyboard.
     */
    @Implements(InputMethodManager::class)
    class Keyboards : ShadowInputMethodManager() {
        @Implementation
        protected fun showInputMethodPicker() {
            current?.showPicker()
        }

        @Implementation
        override fun showSoftInput(view: View?, flags: Int, resultReceiver: ResultReceiver?): Boolean {
            current?.keyboardAsk = view to null
            return super.showSoftInput(view, flags, resultReceiver)
        }

        @Implementation
        override fun hideSoftInputFromWindow(windowToken: IBinder?, flags: Int, resultReceiver: ResultReceiver?): Boolean {
            current?.keyboardAsk = null to windowToken
            return super.hideSoftInputFromWindow(windowToken, flags, resultReceiver)
        }
    }

    /** The phone's calendar: rows of `calendars`, `events` and `reminders`, kept while the start runs. */
    class Calendar : ContentProvider() {
        private val tables = HashMap<String, MutableList<ContentValues>>()
        private var nextId = 1L
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val row = ContentValues(values ?: ContentValues()).apply { put("_id", nextId++) }
            tables.getOrPut(uri.pathSegments[0]) { ArrayList() } += row
            print("Calendar: added to ${uri.pathSegments[0]} $row")
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), row.getAsLong("_id"))
        }
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val rows = rows(uri)
            val columns = projection?.toList() ?: rows.flatMap { it.keySet() }.distinct().ifEmpty { listOf("_id") }
            return MatrixCursor(columns.toTypedArray()).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
        }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) =
            rows(uri).onEach { it.putAll(values ?: ContentValues()) }.size
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
            val gone = rows(uri)
            tables[uri.pathSegments[0]]?.removeAll(gone)
            gone.forEach { print("Calendar: removed from ${uri.pathSegments[0]} $it") }
            return gone.size
        }
        private fun rows(uri: Uri): List<ContentValues> = tables[uri.pathSegments[0]].orEmpty()
            .filter { uri.pathSegments.size < 2 || it.getAsLong("_id") == uri.pathSegments[1].toLongOrNull() }
        fun print(line: String) = current?.say(line)
        fun contents() = tables.flatMap { (table, rows) -> rows.map { "$table $it" } }
    }

    /** One step of the command line. */
    private class Step(val kind: String, val args: List<String>) {
        override fun toString() = if (kind == "route") args[0] else (listOf("--$kind") + args).joinToString(" ")
    }

    /** An activity on the phone's stack, with the activity that started it (for its result). */
    private class Screen(val controller: ActivityController<out Activity>, val intent: Intent, val requester: Activity?) {
        val activity: Activity get() = controller.get()
        var paused = false
        var stopped = false
    }

    private val out = File(System.getProperty("start.out", "target/start")).apply { deleteRecursively(); mkdirs() }
    private val report = PrintStream(FileOutputStream(File(out, "screen.txt")), true, "UTF-8")
    private val root = File(System.getProperty("start.root", ".."))
    private val args = System.getProperty("start.args", "").let { if (it.isNotEmpty() && File(it).isFile) File(it).readLines() else emptyList() }
    private var seconds = 20L
    private var port = 0
    private var target = ""
    private val steps = ArrayDeque<Step>()
    private val stack = ArrayList<Screen>()
    private val services = HashMap<String, ServiceController<out Service>>()
    private var shots = 0
    private var lastStep = 0L
    private var lastStepWall = 0L
    private var allowNext = false
    private var toastsSeen = 0
    private var notificationsSeen = 0
    private var serviceStarts = 0
    private var photo: Uri? = null
    private var editor: EditText? = null
    private var backend: BackendServer? = null
    private var smsPhone: String? = null
    private var smsCode: String? = null
    private var editorText = ""
    private var calendar: Calendar? = null
    @Volatile private var ended = false

    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun say(line: String) {
        println(line)
        report.println(line)
    }

    @Test
    fun start() {
        current = this
        // the app may end its own process (exitProcess): what was printed stays, and says so
        Runtime.getRuntime().addShutdownHook(Thread { if (!ended) say("The app ended its own process: the start stops here") })
        parse()
        val server = BackendServer.start(port)
        try {
            run(server)
        } finally {
            ended = true
            say("Screens and PNGs in ${out.absolutePath}")
            report.close()
            server.stop()
        }
    }

    private fun parse() {
        var i = 0
        fun value(): String = args.getOrNull(++i) ?: throw IllegalArgumentException("${args[i - 1]} needs a value")
        while (i < args.size) {
            when (val word = args[i]) {
                "--seconds" -> seconds = value().toLong()
                "--port" -> port = value().toInt()
                "--tap", "--type", "--home", "--clip", "--photo", "--push" -> steps += Step(word.drop(2), listOf(value()))
                "--drag" -> steps += Step("drag", listOf(value(), value(), value()))
                "--hold-drag" -> steps += Step("hold-drag", listOf(value(), value(), value()))
                "--key", "--back", "--allow" -> steps += Step(word.drop(2), emptyList())
                "--enable-keyboard", "--pick-keyboard", "--allow-overlay", "--keyboard-settings" -> steps += Step(word.drop(2), emptyList())
                else -> when {
                    word.startsWith("/") -> steps += Step("route", listOf(word))
                    word.startsWith("-") -> throw IllegalArgumentException("unknown option $word")
                    else -> target = word
                }
            }
            i++
        }
    }

    private fun run(server: BackendServer) {
        say("Backend stand-in on ${server.baseUrl()}")
        backend = server
        server.setRequestLog { line ->
            say("Server: $line")
            Regex("phone\"?[=:]\"?(\\d+)").find(line)?.let { smsPhone = it.groupValues[1] }
        }
        storeDomain(server.baseUrl())
        val manifestApp = manifestApplication()
        say("Application: ${app.javaClass.name}" + if (app.javaClass.name != manifestApp) " (the manifest's $manifestApp is not built yet)" else "")
        checkDomain(server.baseUrl())
        calendar = Robolectric.setupContentProvider(Calendar::class.java, "com.android.calendar")
        if (target == "keyboard") {
            if (!keyboard()) return
        } else if (target.isNotEmpty()) {
            open(Intent().setClassName(app, target))
        } else {
            val launcher = launcher()
            if (launcher == null) { say("The manifest names no launcher activity"); return }
            open(launcher)
        }
        loop()
        printScreens()
        calendar?.contents()?.takeIf { it.isNotEmpty() }?.let { rows -> say("Calendar holds:"); rows.forEach { say("  $it") } }
        panels()
    }

    private fun launcher(): Intent? {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).firstOrNull()?.activityInfo ?: return null
        return main.setClassName(app, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Stores `DataStoreManager.customDomain` where the app keeps it (its "AppCommonStore" preferences) before
     * the application is created, as on a phone where the developer screen set it earlier.
     */
    private fun storeDomain(url: String) {
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("${manifestPackage()}-dataDir").toFile()
        File(dataDir, "shared_prefs").apply { mkdirs() }.resolve("cache_store_AppCommonStore.xml").writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    <string name=\"customDomain\">$url</string>\n</map>\n"
        )
    }

    /** Reads the setting back through the app; sets it through the app when the stored one was not found. */
    private fun checkDomain(url: String) {
        try {
            val store = Class.forName("com.net.common.manager.DataStoreManager")
            val instance = store.getField("INSTANCE").get(null)
            if (store.getMethod("getCustomDomain").invoke(instance) == url) {
                say("DataStoreManager.customDomain = $url (stored before the start)")
            } else {
                store.getMethod("setCustomDomain", String::class.java).invoke(instance, url)
                say("DataStoreManager.customDomain = $url (set after the application's start: its store was not found)")
            }
        } catch (e: ClassNotFoundException) {
            say("DataStoreManager is not built yet: the app is not pointed at the stand-in")
        } catch (e: ReflectiveOperationException) {
            say("DataStoreManager.customDomain could not be read: ${e.cause ?: e}")
        }
    }

    // ---- the main looper and the steps ----

    /**
     * Runs the main looper [millis] on and stops there, as a phone's gives the person their turn whatever moves on
     * screen. Robolectric's idleFor runs all that is due, and each frame its Choreographer runs moves the clock on by a
     * frame with the next frame due at once: while views animate one after another without a pause (the rotating
     * hints of the shown tab page and of one the pager keeps started off screen, each switching for 1.2 s every
     * 1.5 s) it ran on past the step's time, up to the frame budget of [Frames]. Frames past the time run in the next
     * turn.
     */
    private fun idle(millis: Long) {
        Frames.turn()
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + millis
        while (SystemClock.uptimeMillis() <= end) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > end) break
            looper.runOneTask()
        }
        if (SystemClock.uptimeMillis() < end) looper.idleFor(Duration.ofMillis(end - SystemClock.uptimeMillis()))
    }

    /** Runs the main looper, carrying out the steps in order; ends [seconds] after the last one. */
    private fun loop() {
        var quiet = 0L
        var waited = 0L
        while (!ended) {
            Thread.sleep(20) // lets replies arrive on the network threads
            idle(100)
            follow()
            editor?.let { if (it.text.toString() != editorText) showEditor() }
            if (ShadowProcess.wasKilled(Process.myPid())) { say("The app killed its own process: the start stops here"); return }
            val step = steps.firstOrNull()
            if (step == null) {
                quiet += 100
                if (quiet >= seconds * 1000) return
                continue
            }
            quiet = 0
            // one step a second at most, as a person: the app ignores a second click within its debounce interval; a second
            // of both clocks, the looper's and the wall clock (a `delay` in a lifecycle's `launchWhen...` block waits on it)
            if (SystemClock.uptimeMillis() - lastStep < 1000 || System.nanoTime() - lastStepWall < 1_000_000_000) continue
            if (perform(step)) {
                steps.removeFirst()
                lastStep = SystemClock.uptimeMillis()
                lastStepWall = System.nanoTime()
                waited = 0
                showEditor()
            } else if (++waited * 100 >= seconds * 1000) {
                say("$step: not on screen within $seconds s, skipped")
                printScreens()
                steps.removeFirst()
                waited = 0
            }
        }
    }

    /** The field the keyboard is started on (another app's in `keyboard` mode), printed after each step and whenever the keyboard changes it. */
    private fun showEditor() {
        val field = editor ?: return
        editorText = field.text.toString()
        say("Editor: \"$editorText\"")
    }

    /** Carries out [step]; false while it can't be done yet (its view not on screen). */
    private fun perform(step: Step): Boolean {
        val arg = step.args.firstOrNull() ?: ""
        when (step.kind) {
            "tap" -> {
                val view = find(arg) ?: return false
                printScreens()
                say("Tap: $arg")
                touch(view, 0f, 0f)
            }
            "type" -> {
                if (arg.contains("{sms}") && smsCode == null) return false
                val named = arg.startsWith("#") && arg.contains('=')
                val field = (if (named) find(arg.substringBefore('=')) else focusedField() ?: firstField()) as? TextView ?: return false
                if (!field.isFocused) touch(field, 0f, 0f)
                // {sms}: the code of the last SMS, as a person reads it off the message
                val text = (if (named) arg.substringAfter('=') else arg).replace("{sms}", smsCode ?: "")
                val connection = field.onCreateInputConnection(EditorInfo())
                if (connection != null) connection.commitText(text, 1) else field.append(text)
                say("Type: $text" + if (field.id != View.NO_ID) " into #${name(field)}" else "")
            }
            "key" -> {
                val field = focusedField() ?: return false
                val info = EditorInfo()
                val connection = field.onCreateInputConnection(info) ?: return false
                val action = info.imeOptions and EditorInfo.IME_MASK_ACTION
                printScreens()
                if (info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0 || action <= EditorInfo.IME_ACTION_NONE) {
                    say("Key: Enter")
                    connection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                    connection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
                } else {
                    say("Key: " + (mapOf(2 to "go", 3 to "search", 4 to "send", 5 to "next", 6 to "done", 7 to "previous")[action] ?: "action $action"))
                    connection.performEditorAction(action)
                }
            }
            "back" -> {
                // a keyboard on screen takes Back first, as on a phone: it hides itself
                if (keyboardService?.isInputViewShown == true) { printScreens(); say("Back"); hideKeyboard(); return true }
                val window = windows().lastOrNull { (it.third.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 } ?: return false
                printScreens()
                say("Back")
                window.second.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                window.second.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            "home" -> home(arg.toLong())
            "clip" -> {
                (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", arg))
                say("Clipboard: $arg")
            }
            "drag", "hold-drag" -> {
                val view = find(arg) ?: return false
                val density = view.resources.displayMetrics.density
                printScreens()
                say((if (step.kind == "drag") "Drag: " else "Hold and drag: ") + "$arg by ${step.args[1]}, ${step.args[2]} dp")
                touch(view, step.args[1].toFloat() * density, step.args[2].toFloat() * density, step.kind == "hold-drag")
            }
            "allow" -> {
                allowNext = true
                say("Allow: the next permission request")
            }
            "enable-keyboard", "allow-overlay" -> if (!inSettings(step.kind)) return false
            "pick-keyboard" -> if (!pickKeyboard()) return false
            "keyboard-settings" -> keyboardSettings()
            "photo" -> addPhoto(File(arg).let { if (it.isAbsolute) it else File(root, arg) })
            "push" -> push(arg)
            "route" -> route(arg)
        }
        return true
    }

    /** A finger on [view]: down at the centre of its part on screen, held past a long press when [hold], moved by [dx], [dy] px, up. */
    private fun touch(view: View, dx: Float, dy: Float, hold: Boolean = false) {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        val window = view.rootView
        val x = rect.exactCenterX()
        val y = rect.exactCenterY()
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, px: Float, py: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, px, py, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, x, y)
        if (hold) idle(ViewConfiguration.getLongPressTimeout() + 100L)
        if (dx != 0f || dy != 0f) for (k in 1..10) {
            idle(16)
            send(MotionEvent.ACTION_MOVE, x + dx * k / 10, y + dy * k / 10)
        }
        idle(50)
        send(MotionEvent.ACTION_UP, x + dx, y + dy)
        if (dx == 0f && dy == 0f) return
        // the phone draws a frame each 16 ms while the views still move (a wheel or a list settling after a fling)
        val frame = Canvas(Bitmap.createBitmap(maxOf(1, window.width), maxOf(1, window.height), Bitmap.Config.ARGB_8888))
        for (f in 1..180) { idle(16); if (!window.isDirty) break; window.draw(frame) }
    }

    /**
     * The first view on screen whose text is [spec] (or an empty field's hint), or whose id is `name` for `#name`,
     * top window first; `#name:N` is the Nth view on screen with that id.
     */
    private fun find(spec: String): View? {
        val nth = Regex("(#.+):(\\d+)").matchEntire(spec)
        val id = nth?.groupValues?.get(1) ?: spec
        for ((_, root, _) in touchable()) {
            val found = ArrayList<View>()
            collect(root, found) { v ->
                if (spec.startsWith("#")) v.id != View.NO_ID && name(v) == id.substring(1)
                else (v as? TextView)?.text?.toString() == spec || v.contentDescription?.toString() == spec ||
                    (v is TextView && v.text.isEmpty() && v.hint?.toString() == spec) || (v is NumberPicker && wheelText(v) == spec)
            }
            (if (nth == null) found.firstOrNull() else found.getOrNull(nth.groupValues[2].toInt() - 1))?.let { return it }
        }
        return null
    }

    private fun collect(view: View, found: MutableList<View>, match: (View) -> Boolean) {
        if (!view.isShown) return
        val rect = Rect()
        if (match(view) && view.getGlobalVisibleRect(rect) && !rect.isEmpty) found += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), found, match)
    }

    private fun focusedField(): TextView? = touchable().firstNotNullOfOrNull { (it.second.findFocus() as? TextView)?.takeIf { f -> f.onCheckIsTextEditor() } }

    private fun firstField(): TextView? = touchable().firstNotNullOfOrNull { w ->
        ArrayList<View>().also { collect(w.second, it) { v -> v is EditText } }.firstOrNull() as? TextView
    }

    private fun name(view: View) = try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { view.id.toString() }

    /** Home: the app to the background for [seconds] of clock, then opened again from the launcher. */
    private fun home(away: Long) {
        printScreens()
        say("Home: the app in the background for $away s")
        stack.lastOrNull()?.let { top ->
            if (!top.paused) top.controller.userLeaving().pause()
            top.controller.stop()
            top.paused = true
            top.stopped = true
        }
        // both of the phone's clocks move on: the looper's and the wall clock the app reads (System.currentTimeMillis)
        for (s in 0 until away) { Thread.sleep(1000); idle(1000) }
        say("Launcher: the app opened again")
        val top = stack.lastOrNull()
        if (top == null) launcher()?.let { open(it) } else bringBack(top)
    }

    /** Puts [file] in the phone's gallery (the media store); the camera and the picker return it too. */
    private fun addPhoto(file: File) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, bounds.outMimeType ?: "image/png")
            put(MediaStore.Images.Media.WIDTH, bounds.outWidth)
            put(MediaStore.Images.Media.HEIGHT, bounds.outHeight)
        }
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (uri == null) { say("Gallery: $file could not be added"); return }
        app.contentResolver.openOutputStream(uri)!!.use { file.inputStream().use { input -> input.copyTo(it) } }
        // what the media scanner fills in once the file is written
        app.contentResolver.update(uri, ContentValues().apply {
            put(MediaStore.Images.Media.SIZE, file.length())
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            put(MediaStore.Images.Media.BUCKET_ID, "Pictures".hashCode())
        }, null, null)
        photo = uri
        say("Gallery: added $file (${bounds.outWidth}x${bounds.outHeight}) as $uri")
    }

    /** A tapped notification carrying [url], handed to the app as the push SDK's notification click. */
    private fun push(url: String) {
        val click = Intent(PUSH_CLICK).setPackage(app.packageName).putExtra("url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        say("Notification tapped: $url")
        val activity = app.packageManager.queryIntentActivities(click, 0).firstOrNull()?.activityInfo
        when {
            activity != null -> open(click.setClassName(app, activity.name))
            app.packageManager.queryBroadcastReceivers(click, 0).isNotEmpty() -> app.sendBroadcast(click)
            else -> say("  no component of the manifest takes a tapped notification ($PUSH_CLICK)")
        }
    }

    /** The route, as a deep link in the app's own scheme handed to the manifest's router activity. */
    private fun route(route: String) {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("lovevoice://open?url=" + URLEncoder.encode("lovevoice:/$route", "UTF-8")))
        val router = app.packageManager.queryIntentActivities(link.setPackage(app.packageName), 0).firstOrNull()?.activityInfo
        if (router == null) { say("No activity of the manifest takes the deep link $link"); return }
        printScreens()
        say("Route $route -> ${router.name}")
        open(link.setClassName(app, router.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // ---- what the phone does meanwhile ----

    private fun follow() {
        while (true) open(shadowOf(app).nextStartedActivity ?: break)
        while (true) startService(shadowOf(app).nextStartedService ?: break)
        stack.filter { it.activity.isFinishing || it.activity.isDestroyed }.forEach { close(it) }
        keyboardAsked()
        val toasts = shadowOf(app).shownToasts
        while (toastsSeen < toasts.size) say("Toast: " + toastText(toasts[toastsSeen++]))
        // an SMS the stand-in sent to the phone number the app sent it, as the phone shows it
        smsPhone?.let { phone -> backend?.issuedCode(phone)?.takeIf { it != smsCode }?.let { smsCode = it; say("SMS to $phone: $it") } }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        while (notificationsSeen < notifications.size) notifications[notificationsSeen++].extras.let {
            say("Notification: ${it.getCharSequence("android.title") ?: ""} ${it.getCharSequence("android.text") ?: ""}".trim())
        }
    }

    private fun toastText(toast: Toast): String {
        val text = Shadow.extract<Any>(toast).javaClass.getDeclaredField("text").apply { isAccessible = true }.get(Shadow.extract(toast))
        if (text != null) return text.toString()
        val texts = ArrayList<View>()
        toast.view?.let { collect(it, texts) { v -> v is TextView } }
        return texts.joinToString(" ") { (it as TextView).text }
    }

    /** An activity started by the app: a new screen, a new intent to a running one, or another app's screen. */
    private fun open(started: Intent) {
        val intent = Intent(started)
        if (intent.component == null) intent.component = intent.resolveActivity(app.packageManager)
        val component = intent.component
        if (component == null || component.packageName != app.packageName) { outside(started); return }
        val info = try { app.packageManager.getActivityInfo(component, 0) } catch (e: PackageManager.NameNotFoundException) { null }
        val mode = info?.launchMode ?: ActivityInfo.LAUNCH_MULTIPLE
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.filter { it.activity !is OtherApp }.forEach { finishNow(it) }
        val running = stack.indexOfLast { it.activity.javaClass.name == component.className }
        val singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        val clearTop = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0
        if (running >= 0 && (clearTop || (singleTop && running == stack.lastIndex))) {
            printScreens()
            stack.subList(running + 1, stack.size).toList().reversed().forEach { finishNow(it) }
            val screen = stack[running]
            if (clearTop && !singleTop && mode == ActivityInfo.LAUNCH_MULTIPLE) {
                finishNow(screen)
            } else {
                say("New intent: ${component.className}")
                if (!screen.paused) screen.controller.pause()
                screen.controller.newIntent(intent)
                screen.paused = true
                bringBack(screen)
                return
            }
        }
        printScreens()
        start(intent, started)
    }

    /** Starts the activity of [intent] through its whole start-up, pausing and then stopping the one below. */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent, started: Intent) {
        val name = intent.component!!.className
        val type = try {
            Class.forName(name) as Class<out Activity>
        } catch (e: ClassNotFoundException) {
            say("Started: $name - not built yet, so it can't be shown")
            return
        }
        say("Started: $name")
        val below = stack.lastOrNull()
        if (below != null && !below.paused) { below.controller.pause(); below.paused = true }
        try {
            val controller = Robolectric.buildActivity(type, intent).setup()
            stack += Screen(controller, started, below?.activity)
            if (below != null && !below.stopped && !translucent(controller.get())) { below.controller.stop(); below.stopped = true }
        } catch (e: Throwable) {
            say("  $name failed to start: $e")
            e.printStackTrace()
            below?.let { bringBack(it) }
        }
    }

    private fun translucent(activity: Activity): Boolean {
        val a = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
        return a.getBoolean(0, false).also { a.recycle() }
    }

    /** Back to [screen] on top: restarted if it was stopped, resumed. */
    private fun bringBack(screen: Screen) {
        if (screen.stopped) screen.controller.restart()
        if (screen.paused || screen.stopped) screen.controller.resume()
        screen.paused = false
        screen.stopped = false
    }

    private fun finishNow(screen: Screen) {
        screen.activity.finish()
        close(screen)
    }

    /** A finished activity leaves the stack: its result goes to the one that started it, which comes back. */
    private fun close(screen: Screen) {
        if (screen !in stack) return
        say("Finished: ${screen.activity.javaClass.name}")
        val top = stack.last() === screen
        if (!screen.paused) screen.controller.pause()
        stack.remove(screen)
        screen.requester?.takeIf { !it.isDestroyed }?.let { requester ->
            val shadow = shadowOf(screen.activity)
            deliver(requester, screen.intent, shadow.resultCode, shadow.resultIntent)
        }
        if (top) stack.lastOrNull()?.let { bringBack(it) }
        if (!screen.stopped) screen.controller.stop()
        screen.controller.destroy()
    }

    /** Hands a result to [requester] when [intent] was started for one (else nothing). */
    private fun deliver(requester: Activity, intent: Intent, code: Int, data: Intent?) {
        try {
            shadowOf(requester).receiveResult(intent, code, data)
        } catch (e: RuntimeException) {
            // not started for a result
        }
    }

    /** Another app's screen: the camera and the picker give the gallery's photo; others are left at once. */
    private fun outside(intent: Intent) {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) { permissionDialog(intent); return }
        if (openSettings(intent)) return
        say("Outside the app: ${intent.action ?: ""} ${intent.data ?: ""} ${intent.component ?: ""}".replace(Regex(" +"), " ").trim())
        val requester = stack.lastOrNull()?.activity ?: return
        val photo = photo
        val result = when {
            photo != null && intent.action == MediaStore.ACTION_IMAGE_CAPTURE -> {
                val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
                output?.let { app.contentResolver.openOutputStream(it)?.use { o -> app.contentResolver.openInputStream(photo)!!.use { i -> i.copyTo(o) } } }
                say("  the camera takes the gallery's photo")
                Activity.RESULT_OK to Intent().setData(output ?: photo)
            }
            photo != null && intent.action in listOf(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT) -> {
                say("  the gallery's photo is picked")
                Activity.RESULT_OK to Intent().setData(photo)
            }
            else -> Activity.RESULT_CANCELED to null
        }
        deliver(requester, intent, result.first, result.second)
    }

    /** How often each permission was refused in the system's dialog. */
    private val refused = HashMap<String, Int>()

    /** The system's permission dialog: Allow when `--allow` came before it or comes next, else Don't allow. */
    private fun permissionDialog(intent: Intent) {
        val requester = stack.lastOrNull()?.activity ?: return
        val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: emptyArray()
        if (!allowNext && steps.firstOrNull()?.kind == "allow") { steps.removeFirst(); allowNext = true }
        val allow = allowNext
        allowNext = false
        if (allow) shadowOf(app).grantPermissions(*names)
        // as a phone (Android 11 on) reports it: true after one refusal (the app may explain and ask again), false after two
        else names.forEach { refused[it] = (refused[it] ?: 0) + 1 }
        names.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, !allow && refused[it] == 1) }
        say("Permission ${names.joinToString()}: " + if (allow) "Allow" else "Don't allow")
        val results = IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        deliver(requester, intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
    }

    /** The system's settings screen the app opened, open while the person acts in it; the keyboard picker shown. */
    private var settings: Intent? = null
    private var pickerShown = false

    /** The step a person takes in a settings screen the app opens: turn the keyboard on, allow the float window. */
    private val settingSteps = mapOf(Settings.ACTION_INPUT_METHOD_SETTINGS to "enable-keyboard", Settings.ACTION_MANAGE_OVERLAY_PERMISSION to "allow-overlay")

    private val imm: InputMethodManager get() = app.getSystemService(InputMethodManager::class.java)

    /** A settings screen whose step comes next stays open over the app (its screen paused, stopped) until that step. */
    private fun openSettings(intent: Intent): Boolean {
        if (settingSteps[intent.action] == null || steps.firstOrNull()?.kind != settingSteps[intent.action]) return false
        say("Outside the app: ${intent.action} ${intent.data ?: ""}".trim())
        stack.lastOrNull()?.let { top ->
            if (!top.paused) top.controller.pause()
            if (!top.stopped) top.controller.stop()
            top.paused = true
            top.stopped = true
        }
        settings = intent
        return true
    }

    /** `--enable-keyboard`, `--allow-overlay`: done in the settings screen the app opened, then Back to the app. */
    private fun inSettings(kind: String): Boolean {
        if (settings?.action?.let { settingSteps[it] } != kind) return false
        if (kind == "allow-overlay") {
            ShadowSettings.setCanDrawOverlays(true)
            say("Settings: display over other apps allowed")
        } else {
            val ime = ownKeyboard
            shadowOf(imm).setEnabledInputMethodInfoList(imm.enabledInputMethodList.filter { it.id != ime.id } + ime)
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS, imm.enabledInputMethodList.joinToString(":") { it.id })
            say("Settings: keyboard ${ime.loadLabel(app.packageManager)} turned on")
        }
        settings = null
        say("Back: to the app")
        stack.lastOrNull()?.let { bringBack(it) }
        return true
    }

    /** The manifest's input method, as the phone's settings list it. */
    private val ownKeyboard: InputMethodInfo
        get() = InputMethodInfo(app, app.packageManager.queryIntentServices(Intent("android.view.InputMethod").setPackage(app.packageName), PackageManager.GET_META_DATA).first())

    /** `--keyboard-settings`: in the phone's keyboard settings, the app keyboard's own settings entry (its `settingsActivity`). */
    private fun keyboardSettings() {
        val ime = ownKeyboard
        printScreens()
        say("Settings: ${ime.loadLabel(app.packageManager)}'s settings")
        open(Intent().setClassName(app, ime.settingsActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The app asked for the system's keyboard picker: it lists the keyboards turned on. */
    private fun showPicker() {
        pickerShown = true
        say("Keyboard picker: " + imm.enabledInputMethodList.joinToString { it.loadLabel(app.packageManager) }.ifEmpty { "only the phone's own keyboard (none of this app's turned on)" })
    }

    /** `--pick-keyboard`: in the picker the app showed, the app's keyboard picked (listed only when turned on). */
    private fun pickKeyboard(): Boolean {
        if (!pickerShown) return false
        pickerShown = false
        val ime = imm.enabledInputMethodList.firstOrNull { it.packageName == app.packageName }
        if (ime == null) { say("Keyboard picker: this app's keyboard is not listed; closed"); return true }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
        say("Keyboard picker: ${ime.loadLabel(app.packageManager)} picked")
        return true
    }

    /** A service the app started: created once, then told each start. */
    @Suppress("UNCHECKED_CAST")
    private fun startService(intent: Intent) {
        val name = intent.component?.className ?: app.packageManager.resolveService(intent, 0)?.serviceInfo?.name
        if (name == null) { say("Service outside the app: $intent"); return }
        val type = try { Class.forName(name) as Class<out Service> } catch (e: ClassNotFoundException) { say("Service $name - not built"); return }
        say("Service started: $name")
        try {
            services.getOrPut(name) { Robolectric.buildService(type, intent).create() }.withIntent(intent).startCommand(0, ++serviceStarts)
        } catch (e: Throwable) {
            say("  $name failed: $e")
        }
    }

    // ---- what the phone shows ----

    /**
     * The windows on screen, bottom to top: the top activity's window and those it owns (dialogs, pop-ups),
     * then the system's (the keyboard); toasts are printed as they show.
     */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<Triple<String, View, WindowManager.LayoutParams>> {
        val top = stack.lastOrNull()?.activity ?: return emptyList()
        val global = WindowManagerGlobal.getInstance()
        fun field(name: String) = WindowManagerGlobal::class.java.getDeclaredField(name).apply { isAccessible = true }.get(global) as List<Any>
        val views = field("mViews") as List<View>
        val params = field("mParams") as List<WindowManager.LayoutParams>
        val tokens = setOf(top.activityToken, top.window.decorView.windowToken)
        val dialogs = ShadowDialog.getShownDialogs().associateBy { it.window?.decorView }
        return views.indices.filter { i ->
            val type = params[i].type
            // a hidden keyboard keeps its window: the system hides its surface (the service's decor view is no longer visible)
            views[i].visibility == View.VISIBLE && type != WindowManager.LayoutParams.TYPE_TOAST &&
                (type != WindowManager.LayoutParams.TYPE_INPUT_METHOD || keyboardService?.isInputViewShown == true) &&
                (type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW || params[i].token in tokens || views[i] === top.window.decorView)
        }.sortedBy { if (views[it] === top.window.decorView) 0 else if (params[it].type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) 2 else 1 }.map { i ->
            val view = views[i]
            val name = when {
                view === top.window.decorView -> if (top is OtherApp) "another app (com.tencent.mm)" else top.javaClass.name
                params[i].type == WindowManager.LayoutParams.TYPE_INPUT_METHOD -> "keyboard"
                dialogs[view] != null -> "dialog " + dialogs[view]!!.javaClass.name
                else -> "window " + params[i].title
            }
            Triple(name, view, params[i])
        }
    }

    /** The windows a finger reaches, top first: none below one that takes every touch (a dialog's). */
    private fun touchable(): List<Triple<String, View, WindowManager.LayoutParams>> {
        val list = ArrayList<Triple<String, View, WindowManager.LayoutParams>>()
        for (w in windows().reversed()) {
            val flags = w.third.flags
            if (flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0) continue
            list += w
            // a window that takes no focus is not touch-modal either (as FLAG_NOT_FOCUSABLE says), e.g. a float window
            if (flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 && w.third.type != WindowManager.LayoutParams.TYPE_INPUT_METHOD) break
        }
        return list
    }

    private fun printScreens() {
        for ((name, root, _) in windows()) {
            shots++
            say("==== Screen $shots: $name")
            dump(root, "  ")
            val label = if (name.startsWith("another app")) "OtherApp" else name.substringAfterLast('.').substringAfterLast(' ')
            val png = File(out, "%02d-%s.png".format(shots, label))
            if (save(root, png)) say("  PNG: ${png.path}")
        }
    }

    private fun dump(view: View, indent: String) {
        if (!view.isShown) return
        val parts = ArrayList<String>()
        if (view.id != View.NO_ID) parts += "#" + name(view)
        if (view is TextView && view.text.isNotEmpty()) parts += "\"${view.text.toString().replace("\n", "\\n")}\""
        else if (view is TextView && !view.hint.isNullOrEmpty()) parts += "hint \"${view.hint}\""
        if (view is ProgressBar && !view.isIndeterminate) parts += "[${view.progress}/${view.max}]"
        if (view is NumberPicker) parts += "\"${wheelText(view)}\""
        if (view is Checkable) parts += if (view.isChecked) "[checked]" else "[unchecked]"
        else if (view.isSelected) parts += "[selected]"
        if (!view.contentDescription.isNullOrEmpty()) parts += "desc \"${view.contentDescription}\""
        val next = if (parts.isEmpty()) indent else { say(indent + view.javaClass.simpleName + " " + parts.joinToString(" ")); "$indent  " }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), next)
    }

    /** The value a wheel shows (its input field's text, hidden once a finger turned it: the wheel draws it then). */
    private fun wheelText(wheel: NumberPicker) = (0 until wheel.childCount).map(wheel::getChildAt).filterIsInstance<EditText>().firstOrNull()?.text?.toString()

    private fun save(view: View, file: File): Boolean = try {
        if (view.width == 0 || view.height == 0) {
            val metrics = view.resources.displayMetrics
            view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
        // a view animation draws with what its draw before worked out (Animation.getInvalidateRegion hands that back):
        // a phone draws each frame, the start only here, so a first draw readies the one saved
        view.draw(Canvas(bitmap))
        bitmap.eraseColor(Color.WHITE)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Throwable) {
        say("  PNG not written: $e")
        false
    }

    // ---- the keyboard ----

    /**
     * `keyboard`: another app's chat screen with a focused text field, and the manifest's input method service
     * shown under it, as the system does when the field is tapped.
     */
    private fun keyboard(): Boolean {
        val type = keyboardType() ?: return false
        // the other app runs in its own process: its activity is not one of this app's (its Application hears nothing of it)
        val chat = Robolectric.buildActivity(OtherApp::class.java)
            .also { Activity::class.java.getDeclaredField("mApplication").apply { isAccessible = true }.set(it.get(), object : Application() { init { attachBaseContext(app.baseContext) } }) }.setup()
        val field = EditText(chat.get()).apply { id = View.generateViewId(); hint = "com.tencent.mm"; inputType = InputType.TYPE_CLASS_TEXT }
        chat.get().setContentView(LinearLayout(chat.get()).apply { orientation = LinearLayout.VERTICAL; addView(field) })
        field.requestFocus()
        stack += Screen(chat, chat.intent, null)
        say("Another app (com.tencent.mm) with a text field; the keyboard ${type.name} shows under it")
        showKeyboard(field, "com.tencent.mm")
        return true
    }

    /** The manifest's input method service; null (and said why) when the manifest names none or it is not built yet. */
    private fun keyboardType(): Class<out InputMethodService>? {
        val info = app.packageManager.queryIntentServices(Intent("android.view.InputMethod").setPackage(app.packageName), 0)
            .firstOrNull()?.serviceInfo
        if (info == null) { say("The manifest names no input method service"); return null }
        return try {
            @Suppress("UNCHECKED_CAST")
            Class.forName(info.name) as Class<out InputMethodService>
        } catch (e: ClassNotFoundException) {
            say("Keyboard: ${info.name} - not built yet, so it can't be shown"); null
        }
    }

    private var keyboardService: InputMethodService? = null
    private var keyboardIme: InputMethodService.InputMethodImpl? = null
    /** The package of the field the keyboard is started on ([editor]). */
    private var editorPackage = ""

    /** What a field last asked of the keyboard, carried out by [keyboardAsked]: (the field, null) show, (null, its window's token) hide. */
    private var keyboardAsk: Pair<View?, IBinder?>? = null

    /**
     * The manifest's input method service shown under [field] of the screen on top, as the system does when a field
     * asks for the keyboard: created once, bound to each new app (client) whose field asks, started on each new field's
     * input connection, its window shown.
     */
    private fun showKeyboard(field: EditText, packageName: String) {
        val service = keyboardService ?: Robolectric.buildService(keyboardType() ?: return).create().get().also {
            // the system's window token for the keyboard (attachToken also asks the window manager for a display area)
            val token = Binder()
            InputMethodService::class.java.getDeclaredField("mToken").apply { isAccessible = true }.set(it, token)
            it.window.javaClass.getDeclaredMethod("setToken", android.os.IBinder::class.java).apply { isAccessible = true }.invoke(it.window, token)
            keyboardService = it
            keyboardIme = it.onCreateInputMethodInterface() as InputMethodService.InputMethodImpl
        }
        val ime = keyboardIme!!
        if (field !== editor) {
            val editorInfo = EditorInfo()
            val connection = field.onCreateInputConnection(editorInfo)
            editorInfo.packageName = packageName
            editorInfo.fieldId = field.id
            if (packageName != editorPackage) ime.bindInput(InputBinding(connection, null, Process.myUid(), Process.myPid()))
            ime.startInput(connection, editorInfo)
            editor = field
            editorPackage = packageName
        }
        ime.showSoftInputWithToken(0, null, Binder(), null)
        idle(500)
        // the field's window keeps the focus under the keyboard's window, so the keys the keyboard sends reach it
        stack.last().controller.windowFocusChanged(true)
        say("Keyboard shown: ${service.isInputViewShown}")
    }

    /**
     * A field of the app's screen on top asked for the keyboard: the phone's chosen keyboard shows under it when it is
     * the app's own; hidden when the window under it asks or when the app's screen under it is left.
     */
    private fun keyboardAsked() {
        val (view, token) = keyboardAsk ?: (null to null)
        keyboardAsk = null
        val top = stack.lastOrNull()?.activity?.window?.decorView
        val shown = keyboardService?.isInputViewShown == true
        val left = editorPackage == app.packageName && editor != null && editor?.rootView !== top
        if (view is EditText && view.isFocused && view.rootView === top && !(shown && view === editor) &&
            Settings.Secure.getString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD) == ownKeyboard.id) {
            say("The keyboard ${ownKeyboard.loadLabel(app.packageManager)} shows under #${name(view)}")
            showKeyboard(view, app.packageName)
        } else if (shown && (left || token != null && token == editor?.windowToken)) {
            hideKeyboard()
        }
        if (left && editor?.rootView !== top) editor = null
    }

    private fun hideKeyboard() {
        keyboardIme?.hideSoftInputWithToken(0, null, Binder(), null)
        say("Keyboard hidden")
    }

    /** The keyboard's panels: the children of its input view, shown or hidden. */
    private fun panels() {
        val service = keyboardService ?: return
        val input = InputMethodService::class.java.getDeclaredField("mInputView").apply { isAccessible = true }.get(service) as? ViewGroup ?: return
        say("Panels: " + (0 until input.childCount).map { input.getChildAt(it) }
            .joinToString { v -> (if (v.id != View.NO_ID) name(v) else v.javaClass.simpleName) + if (v.isShown) " (shown)" else " (hidden)" })
    }

    companion object {
        /** The action of a tapped push notification's intent, with the link in its "url" extra. */
        const val PUSH_CLICK = "com.xy.push.action.NOTIFICATION_CLICK"

        /** The running start, which the calendar prints through. */
        private var current: StartApp? = null

        /** The application class the merged manifest names (the manifest Robolectric is given). */
        fun manifestApplication(): String =
            Regex("<application[^>]*android:name=\"([^\"]+)\"").find(manifest())?.groupValues?.get(1) ?: ""

        fun manifestPackage(): String = Regex("<manifest[^>]*package=\"([^\"]+)\"").find(manifest())?.groupValues?.get(1) ?: ""

        private fun manifest(): String {
            val config = Properties()
            StartApp::class.java.classLoader!!.getResourceAsStream("com/android/tools/test_config.properties")?.use { config.load(it) }
            return File(config.getProperty("android_merged_manifest") ?: return "").readText()
        }

        fun present(name: String) = name.isNotEmpty() && try {
            Class.forName(name, false, StartApp::class.java.classLoader); true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
