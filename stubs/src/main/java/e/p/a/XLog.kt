// Stand-in for the renamed logger (a tree-planting facade in the style of Timber, with a Logger-style disk writer):
// XLog.plant(tree) adds an output, XLog.tag(tag).<level>(msg) sends the message to every planted tree that wants it.
// Kotlin here because the printer has a method named `assert`, which Java can't declare.
package e.p.a

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.io.StringReader
import java.io.StringWriter
import java.util.concurrent.CopyOnWriteArrayList
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

object XLog {
    private val trees = CopyOnWriteArrayList<Tree>()

    @JvmStatic
    fun plant(tree: Tree) {
        trees.add(tree)
    }

    @JvmStatic
    fun tag(tag: String?): Printer = Printer(tag)

    internal fun dispatch(priority: Int, tag: String?, message: String) {
        for (tree in trees) {
            if (tree.isLoggable(priority, tag)) tree.log(priority, tag, message)
        }
    }
}

/** One output of XLog. */
abstract class Tree {
    open fun isLoggable(priority: Int, tag: String?): Boolean = true

    abstract fun log(priority: Int, tag: String?, message: String)
}

class Printer internal constructor(private val tag: String?) {
    fun verbose(msg: String?) = XLog.dispatch(Log.VERBOSE, tag, msg.toString())
    fun debug(msg: String?) = XLog.dispatch(Log.DEBUG, tag, msg.toString())
    fun info(msg: String?) = XLog.dispatch(Log.INFO, tag, msg.toString())
    fun warn(msg: String?) = XLog.dispatch(Log.WARN, tag, msg.toString())
    fun assert(msg: String?) = XLog.dispatch(Log.ASSERT, tag, msg.toString())

    fun error(format: String, vararg args: Any?) = XLog.dispatch(Log.ERROR, tag, format.format(*args))

    fun error(t: Throwable?, format: String, vararg args: Any?) {
        val msg = format.format(*args)
        XLog.dispatch(Log.ERROR, tag, if (t == null) msg else msg + "\n" + Log.getStackTraceString(t))
    }

    /** Pretty-printed at debug level; text that isn't JSON is logged as it is. */
    fun json(json: String?) {
        val text = json?.trim().orEmpty()
        val pretty = runCatching {
            if (text.startsWith("[")) JSONArray(text).toString(2) else JSONObject(text).toString(2)
        }.getOrDefault(text)
        debug(pretty)
    }

    /** Indented at debug level; text that isn't XML is logged as it is. */
    fun xml(xml: String?) {
        val text = xml.orEmpty()
        val pretty = runCatching {
            val out = StringWriter()
            TransformerFactory.newInstance().newTransformer().apply {
                setOutputProperty(OutputKeys.INDENT, "yes")
                setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
            }.transform(StreamSource(StringReader(text)), StreamResult(out))
            out.toString()
        }.getOrDefault(text)
        debug(pretty)
    }
}
