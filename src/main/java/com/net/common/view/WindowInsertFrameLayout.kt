/*
 * Frame layout that passes the full window insets to every child and asks for insets again
 * whenever a child is added, so children added later receive them too.
 */
package com.net.common.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout

class WindowInsertFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    init {
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                // requestApplyInsets exists only from API 20, hence the check.
                if (Build.VERSION.SDK_INT >= 20) {
                    requestApplyInsets()
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
            }

        })
    }

    // Passes the same insets to every child instead of letting the first one consume them
    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (Build.VERSION.SDK_INT >= 20) {
            for (i in 0 until childCount) {
                getChildAt(i).dispatchApplyWindowInsets(insets)
            }
        }
        // The insets are returned exactly as received.
        return insets
    }
}
