/*
 * Wraps a mutable list of script items, which starts empty by default.
 */
package com.net.common.bean

class ScriptData(val data: MutableList<ScriptItem> = ArrayList())
