/*
 * Handles a tap on the skin option. The tapped view is ignored. It opens KeyboardSkinActivity with
 * from=lim, then posts set-click and function-click tracking events that use the same label.
 */
package com.net.common.ui.im

import android.view.View

import com.net.common.bean.AMSecondLevel
import com.net.common.ext.navigation
import com.net.common.ext.withParams
import com.net.common.util.itemClick

internal val KeyboardSkinClick: (View) -> Unit = {
    _: View ->
    "/app/KeyboardSkinActivity".withParams("from", "lim").navigation()
    AMSecondLevel().apply {
        click_code = "切换皮肤"
    }.also {
        itemClick(it, "keyboard_set_click")
    }
    AMSecondLevel().apply {
        function_name = "切换皮肤"
    }.also {
        itemClick(it, "keyboard_function_click")
    }
}
