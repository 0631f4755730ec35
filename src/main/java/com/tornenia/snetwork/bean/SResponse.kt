/*
 * Generic envelope for a decoded API reply, holding the code, payload, message and extended JSON
 * data.
 */
package com.tornenia.snetwork.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject

@Keep
class SResponse<T> {
    var code: Int = 99999
    var data: T? = null
    var message: String? = null

    //标志是否已经吐司过接口错误
    var toasted = false

    //扩展信息
    var extendData: JSONObject? = null

    /**
     * Only code 1 counts as success, so the default 99999 reads as fail.
     */
    val success: Boolean get() = code == 1

    val fail: Boolean get() = code != 1

    override fun toString(): String {
        return "SResponse(code=$code, data=$data, message='$message')"
    }


}
