/*
 * Holds one script line: its ids, text and a locally set title.
 */
package com.net.common.bean

class ScriptItem {
    var id: Int = 0
    var scriptId: Int = 0
    var contentText: String? = null
    var localTitle: String? = null

    companion object {
        /**
         * Returns a new item with all four fields taken from old; a null title keeps the old
         * localTitle, so this can replace a title but not clear it.
         */
        fun copy(
            old: ScriptItem,
            title: String? = null
        ): ScriptItem {
            return ScriptItem().apply {
                this.id = old.id
                this.scriptId = old.scriptId
                this.contentText = old.contentText
                // For example, copy(item, "A") sets localTitle to "A", while copy(item) keeps
                // item's own title.
                this.localTitle = title ?: old.localTitle
            }
        }
    }


}
