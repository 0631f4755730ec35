/*
 * Shows a one-pixel, undimmed window at the top-left corner so the input method picker can be
 * opened from it. On resume it waits 500 ms, opens the picker, records an input_method_show event
 * with source 3, stores keyboard source 3, moves mState to PICKING and posts true on the
 * cancel-picker event key. When the window gets focus back after the picker, the activity
 * finishes.
 */
package com.net.common.ui.router

import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.net.common.bean.AMSecondLevel
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.ext.getInputMethodManager
import com.net.common.manager.DataStoreManager
import com.net.common.util.itemShow
import kotlinx.coroutines.delay

/**
 * 一像素页面，用于调起输入法选择器
 */
@Route(path = "/app/OnePixActivity")
class OnePixActivity : AppCompatActivity() {

    private var mState: State = State.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.TOP)
        val layoutParams = window.attributes
        // The attributes are shrunk to a 1×1 window at x=0, y=0 with no dim, and reassigning
        // window.attributes is what applies them.
        layoutParams?.apply {
            x = 0
            y = 0
            width = 1
            height = 1
            dimAmount = 0.0f
            window.attributes = this
        }

    }

    override fun onResume() {
        super.onResume()

        // The block is queued on every onResume call, so each return to this activity opens the
        // picker again.
        lifecycleScope.launchWhenResumed {
            delay(500)
            getInputMethodManager(this@OnePixActivity).showInputMethodPicker()
            itemShow(AMSecondLevel().apply {
                // 输入法来源 3：一像素
                source_type = 3
            }, "input_method_show")
            DataStoreManager.keyboardSource = 3
            // PICKING is set only after the picker has been requested, so any focus gain before
            // that point does not finish the activity.
            mState = State.PICKING
            getBoolean(LiveEventBusKey.CANCEL_SHOW_INPUT_METHOD_PICKER_JOB).post(true)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // In the NONE state a focus gain, such as on first display, is ignored; only a focus gain
        // after picking ends the activity.
        if (mState == State.PICKING && hasFocus) {
            finish()
        }
    }

    enum class State {
        NONE, // 无状态，初始状态
        PICKING // 输入法选择器出现，正在选择
    }
}
