/*
 * Feature switches stored as nullable Ints that each start at 1, so a switch keeps 1 unless
 * something assigns it.
 */
package com.net.common.bean

class FunctionSwitchConfigBean {
    var app_start_permissions_set_switch: Int? = 1
    var app_start_permissions_set_skip_switch: Int? = 1
    var app_start_user_info_set_switch: Int? = 1
    var emotion_pop_switch: Int? = 1
    var examine_search_reply_switch: Int? = 1
    var examine_member_renew_auto_check: Int? = 1
    var examine_insert_ad_switch: Int? = 1

    var examine_clipboard_switch: Int? = 1
}
