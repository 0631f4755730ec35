/*
 * Converts dp and sp values to pixels and pixels back to dp using the display metrics of
 * appContext, and looks up color resources. The Int versions hand off to the imported helpers and
 * use appContext when no context is given.
 */
package com.xy.xframework.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorRes
import com.tornenia.scommon.ext.dpToPx as intDpToPx
import com.tornenia.scommon.ext.resourceColor as intResourceColor

fun Int.dpToPx(context: Context? = null): Int = intDpToPx(context ?: appContext)

fun Float.dpToPx(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, appContext.resources.displayMetrics)

@JvmName("dpToPxOf")
fun dpToPx(dp: Float): Float = dp.dpToPx()

/**
 * Divides by the screen density, so 30px on a density of 2.0 gives 15dp.
 */
fun Float.pxToDp(): Float = this / appContext.resources.displayMetrics.density

fun Float.spToPx(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, appContext.resources.displayMetrics)

@JvmName("spToPxOf")
fun spToPx(sp: Float): Float = sp.spToPx()

fun @receiver:ColorRes Int.resourceColor(): Int = intResourceColor(appContext)
