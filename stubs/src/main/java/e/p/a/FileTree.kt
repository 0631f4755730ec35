// Stand-in for the renamed logger's file output (see XLog.kt): hands each message to the config's LogWriter as a
// CSV line "millis,date time,LEVEL,tag,message" under the tag "<config tag>-<tag>".
package e.p.a

import android.os.Handler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Receives each formatted line; the handler is the writer's thread. */
abstract class LogWriter(protected val handler: Handler) {
    abstract fun log(level: Int, tag: String?, message: String)
}

class FileLogConfig private constructor(val tag: String, val writer: LogWriter?) {
    class Builder internal constructor() {
        private var tag = "XLog"
        private var writer: LogWriter? = null

        fun tag(tag: String) = apply { this.tag = tag }
        fun writer(writer: LogWriter) = apply { this.writer = writer }
        fun build() = FileLogConfig(tag, writer)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

open class FileTree(private val config: FileLogConfig) : Tree() {
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.US)

    override fun log(priority: Int, tag: String?, message: String) {
        val writer = config.writer ?: return
        val fullTag = "${config.tag}-${tag.orEmpty()}"
        val now = Date()
        val line = "${now.time},${synchronized(dateFormat) { dateFormat.format(now) }},${level(priority)},$fullTag," +
            message.replace("\n", " <br> ") + "\n"
        writer.log(priority, fullTag, line)
    }

    private fun level(priority: Int) = when (priority) {
        2 -> "VERBOSE"
        3 -> "DEBUG"
        4 -> "INFO"
        5 -> "WARN"
        6 -> "ERROR"
        else -> "ASSERT"
    }
}
