/*
 * Wraps a mutable list of script groups, which starts empty by default.
 */
package com.net.common.bean

class ScriptApiDataList(val data: MutableList<ScriptApiData> = ArrayList())
