/*
 * Click handler that opens the keyboard sound route and then calls itemClick twice, once per event
 * name, each with its own AMSecondLevel bean.
 */
package com.net.common.ui.im

import android.view.View
import com.net.common.bean.AMSecondLevel
import com.net.common.ext.navigation
import com.net.common.util.itemClick

val KeyboardSoundClick: (View) -> Unit = { it: View ->
    "/app/KeyboardSoundActivity".navigation()
    itemClick(AMSecondLevel().apply {
        click_code = "键盘音效"
    }, "keyboard_set_click")
    itemClick(AMSecondLevel().apply {
        function_name = "键盘音效"
    }, "keyboard_function_click")
}
