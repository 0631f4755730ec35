// Stand-in for the renamed logger's Logcat output (see XLog.kt): prints with the config's tag, adding the
// caller's thread and stack frames and a border as configured.
package e.p.a

import android.util.Log

class LogConfig private constructor(
    val border: Boolean, val threadDepth: Int, val stackDepth: Int, val tag: String
) {
    class Builder internal constructor() {
        private var border = true
        private var threadDepth = 1
        private var stackDepth = 1
        private var tag = "XLog"

        fun border(border: Boolean) = apply { this.border = border }
        fun threadDepth(depth: Int) = apply { threadDepth = depth }
        fun stackDepth(depth: Int) = apply { stackDepth = depth }
        fun tag(tag: String) = apply { this.tag = tag }
        fun build() = LogConfig(border, threadDepth, stackDepth, tag)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

open class ConsoleTree(private val config: LogConfig) : Tree() {
    override fun log(priority: Int, tag: String?, message: String) {
        val fullTag = if (tag.isNullOrEmpty() || tag == config.tag) config.tag else "${config.tag}-$tag"
        val lines = ArrayList<String>()
        if (config.threadDepth > 0) lines.add("Thread: ${Thread.currentThread().name}")
        if (config.stackDepth > 0) {
            Thread.currentThread().stackTrace
                .filter { isCaller(it) }
                .take(config.stackDepth)
                .forEach { lines.add("${it.className}.${it.methodName} (${it.fileName}:${it.lineNumber})") }
        }
        lines.addAll(message.split('\n'))
        val text = if (config.border) {
            val rule = "─".repeat(60)
            (listOf("┌$rule") + lines.map { "│ $it" } + "└$rule").joinToString("\n")
        } else {
            lines.joinToString("\n")
        }
        Log.println(priority, fullTag, text)
    }

    private fun isCaller(e: StackTraceElement) = !e.className.startsWith("e.p.a.") &&
        !e.className.startsWith("java.lang.Thread") && !e.className.startsWith("dalvik.") &&
        !e.className.startsWith("com.xy.common.monitor.WatchLog")
}
