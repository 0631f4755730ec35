/*
 * One emotion option with code, texts, icon, a nullable chose flag and an Int intimacy.
 */
package com.net.common.bean

class EmotionBean {
    var chose: Boolean? = null
    var code: String? = null
    var description: String? = null
    var icon: String? = null
    var intimacy: Int? = null
    var title: String? = null
}
