/*
 * Holds one script group and its items, plus two fields of local UI state.
 */
package com.net.common.bean

import com.alibaba.fastjson.annotation.JSONField

class ScriptApiData {
    var id: Int = 0
    var title: String? = null
    var scriptDetailListV2: List<ScriptItem>? = null

    /**
     * Fastjson skips this field and the next one when serializing, so they stay local.
     */
    @JSONField(serialize = false)
    var selected: Boolean = false
    @JSONField(serialize = false)
    var localPosition = 0
}
