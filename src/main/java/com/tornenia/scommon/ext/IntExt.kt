/*
 * Extension functions on Int that turn a size in dp, sp, millimetres, inches or points into
 * pixels, turn pixels back into dp or sp, and resolve an Int resource id to a color or drawable.
 * Each one uses the Context passed in. When that is null, it uses the context of the first
 * CommonModule met while walking ModuleManager.moduleMap. The size conversions all round by adding
 * 0.5 and truncating to Int, so 27.5 becomes 28 while 27.4 becomes 27.
 */
package com.tornenia.scommon.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.tornenia.scommon.CommonModule
import com.tornenia.smodules.IModule
import com.tornenia.smodules.ModuleManager

fun Int.dpToPx(context: Context? = null): Int {
    // Entries are tried in map iteration order and the first value that is a CommonModule wins.
    // Values that are not IModule, and entries whose check throws, yield null and are skipped. If
    // no such module is registered the context stays null.
    val context = context ?: ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }?.context

    // For dip, applyDimension multiplies by displayMetrics.density: 10 dp at density 2.75 gives
    // 27.5, plus 0.5 is 28.0, returned as 28.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context?.resources?.displayMetrics
    )
        .plus(0.5f).toInt()
}

fun Int.pxToDp(context: Context? = null): Int {
    val context = context ?: ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }?.context
    // Inverse of dpToPx: 100 px at density 2.75 is 36.36, plus 0.5 truncates to 36. With no
    // context the density is null and the !! throws NullPointerException.
    val scale = context?.resources?.displayMetrics?.density
    return (this.div(scale!!) + 0.5f).toInt()
}

fun Int.spToPx(context: Context? = null): Int {
    val context = context ?: ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }?.context
    // Sp also follows the user's font-size setting, so the result can differ from dpToPx for the
    // same number.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        context?.resources?.displayMetrics
    )
        .plus(0.5f).toInt()
}

fun Int.pxToSP(context: Context? = null): Int {
    val context = context ?: ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }?.context
    // Divides by scaledDensity, which includes the font scale: 42 px at 3.0 gives 14.0, plus 0.5
    // truncates to 14. A missing context makes the !! throw.
    val scale = context?.resources?.displayMetrics?.scaledDensity
    return (this.div(scale!!) + 0.5f).toInt()
}

fun Int.mm2px(context: Context? = null): Int {
    val context = context ?: ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }?.context

    // Millimetres use xdpi, the physical dots per inch, over 25.4 mm per inch: 10 mm at xdpi 254
    // is 100.0, returned as 100.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_MM,
        this.toFloat(),
        context?.resources?.displayMetrics
    )
        .plus(0.5f).toInt()
}

fun Int.inToPx(context: Context? = null): Int {
    val context = context ?: ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }?.context

    // Inches multiply by xdpi directly: 2 in at xdpi 160 gives 320.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_IN,
        this.toFloat(),
        context?.resources?.displayMetrics
    )
        .plus(0.5f).toInt()
}

fun Int.ptToPx(context: Context? = null): Int {
    val context = context ?: ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }?.context

    // Points are 1/72 inch scaled by xdpi: 36 pt at xdpi 144 gives 72.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PT,
        this.toFloat(),
        context?.resources?.displayMetrics
    )
        .plus(0.5f).toInt()
}

fun Int.resourceColor(context: Context? = null): Int {
    val context = context ?: ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }?.context

    // The !! throws NullPointerException when no context is passed and no CommonModule is
    // registered.
    return ContextCompat.getColor(context!!, this)
}

fun Int.resourceDrawable(context: Context? = null): Drawable? {
    val context = context ?: ModuleManager.moduleMap.entries.firstNotNullOfOrNull {
        try {
            val module = it.value as? IModule
            if (module is CommonModule) {
                module as IModule<*>
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@firstNotNullOfOrNull null
        }
    }?.context

    // Returns null when no context is found. An id with no matching drawable makes getDrawable
    // throw Resources.NotFoundException.
    return context?.resources?.getDrawable(this)
}
