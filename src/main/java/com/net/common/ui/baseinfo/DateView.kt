package com.net.common.ui.baseinfo

import android.content.Context
import android.util.AttributeSet
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout

/**
 * The birthday picker of the first-run profile and the birthday sheet: year, month and day wheels
 * whose month and day follow the chosen year and month, limited to the range set by the caller.
 */
class DateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DateWheelLayout(context, attrs, defStyleAttr)
