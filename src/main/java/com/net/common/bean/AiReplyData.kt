/*
 * Nullable mutable fields for content text, tone name, toast message and an integer free flag.
 */
package com.net.common.bean

class AiReplyData {
    var toastMsg: String? = null
    var freeFlag : Int? =null
    var contentText:String? = null
    var toneName:String? = null
}
