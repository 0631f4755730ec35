/*
 * String keys naming events, kept together so every sender and receiver uses identical text.
 */
package com.net.common.constant

object EventString {
    const val MAIN_TAB_CHANGE = "mainTabChange"
    const val SECOND_TAB_CHANGE = "secondTabChange"
    const val WECHAT_CODE = "wechatCode"
    const val SHOW_MAIN_TAB = "isShowMainTab"
}
