/*
 * Extensions that append a code and message suffix to an ad error's text.
 */
package com.tornenia.basead.ext

import com.tornenia.basead.AdErrorCode

fun AdErrorCode.addError(
  code: Int? = null,
  msg: String? = null
): AdErrorCode {
  return AdErrorCode.AD_NULL.also {
    it.CODE = CODE
    it.STEP = STEP
    it.MSG = StringBuilder(MSG)
        .append(" (")
        .append("code").append(":")
        .append(code)
        .append(" , ")
        .append("msg").append(":")
        .append(msg)
        .append(" )").toString()
  }
}

fun String.addError(
  code: Int? = null,
  msg: String? = null
): String {
  // Example: "timeout".addError(3, null) gives "timeout (code:3 , msg:null )", and null arguments
  // print literally.
  return this + " (" +
      "code" + ":" + code + " , " +
      "msg" + ":" + msg + " )"
}
