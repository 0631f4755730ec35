/*
 * Holds one keyboard chat skin record as a serializable bean whose fields all start as null, so a
 * value that is never set stays null rather than taking a default.
 */
package com.net.common.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Kept through code shrinking so the class and its field names stay as written.
 */
@Keep
class KeyboardChatSkinBean : Serializable {
    var defaultFlag: String? = null
    var downloadCount: String? = null
    var exampleImage: String? = null
    var exampleImageArr: List<String>? = null
    var freeFlag: String? = null
    var gender: String? = null
    var id: String? = null
    var image: String? = null
    var remark: String? = null
    var salePrice: String? = null
    var skinComponentConfigList: List<ComponentConfigList>? = null
    var sortNo: Int? = null
    var status: String? = null
    var tagList: List<String>? = null
    var title: String? = null
    var vipJumpUrl: String? = null
}
