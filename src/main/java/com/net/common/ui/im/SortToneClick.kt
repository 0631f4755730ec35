/*
 * Handles a tap on the tone-sorting option. It opens SortToneActivity with no parameters, then
 * posts set-click and function-click tracking events that use the same label.
 */
package com.net.common.ui.im

import android.view.View

import com.net.common.bean.AMSecondLevel
import com.net.common.ext.navigation
import com.net.common.util.itemClick

internal val SortToneClick: (View) -> Unit = {
    _: View ->
    "/app/SortToneActivity".navigation()
    AMSecondLevel().apply {
        click_code = "聊天标签"
    }.also {
        itemClick(it, "keyboard_set_click")
    }
    AMSecondLevel().apply {
        function_name = "聊天标签"
    }.also {
        itemClick(it, "keyboard_function_click")
    }
}
