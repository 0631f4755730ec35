/*
 * Holds the avatar and time views of an item view; instances come only from the companion bind,
 * which creates one and looks both views up.
 */
package com.net.common.ui.chat.binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalrotia.lovevoice.R

class CommonUserInfoBinding private constructor() {
    var ivHead: ImageView? = null
    var tvTime: TextView? = null
    private fun bind(v: View): CommonUserInfoBinding {
        // findViewById gives null when the id is absent, so both fields may stay null.
        ivHead = v.findViewById(R.id.ivHead)
        tvTime = v.findViewById(R.id.tvTime)
        return this
    }

    companion object {
        fun bind(v: View): CommonUserInfoBinding {
            return CommonUserInfoBinding().bind(v)
        }
    }
}
