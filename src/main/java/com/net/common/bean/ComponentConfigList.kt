/*
 * Holds one component's key, title and content; it is Serializable and marked @Keep against
 * shrinking.
 */
package com.net.common.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ComponentConfigList : Serializable {
    var componentKey: String? = null
    var componentTitle: String? = null
    var content: String? = null
}
