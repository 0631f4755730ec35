package com.xy.xframework.bean

/**
 * An event a web page posts through the JS bridge: its name and its data (JSON text).
 */
data class WebEvent(val eventName: String?, val data: String?)
