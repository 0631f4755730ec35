/*
 * Collects the line-by-line output of OkHttp's logging interceptor into one block per request or
 * response. It passes each complete block to SNetworkManager.logHandler, tagged as a request or a
 * response.
 */
package com.tornenia.snetwork.net

import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {

    val initCapacity = 1024
    // 可以装载汉字
    private var msg = StringBuffer(initCapacity)
    var isRequest: Boolean = true

    override fun log(message: String) {
        try {
            // The END check must come first, because an END line also starts with --> or <--, and
            // the start branch would otherwise discard the gathered block.
            if (message.startsWith("<-- END") || message.startsWith("--> END")) {
                msg!!.append(message)
                var content = msg!!.toString()
                val tag = if (isRequest) {
                    "XRequest"
                } else {
                    "XResponse"
                }
                SNetworkManager.logHandler?.invoke(tag, content)
                msg = StringBuffer(initCapacity)
                return
            }
            // 请求或者响应开始
            if (message.startsWith("-->") || message.startsWith(
                    "<--"
                )
            ) {
                // Lines starting with <-- open a response, and all other start lines open a
                // request.
                isRequest = !message.startsWith("<--")
                msg = StringBuffer(initCapacity)
            }
            msg!!.append(message).append("\n")
        } catch (e: Exception) {
            // Errors raised while logging are reported to the same handler and never propagate to
            // the HTTP call.
            val tag = "HttpLogger"
            val content = "可忽略异常:${e.message}"
            SNetworkManager.logHandler?.invoke(tag, content)
        }
    }
}
