package com.xy.xframework.extensions

import java.math.RoundingMode

/**
 * A number text with at most two decimals and no trailing zeros ("19.90" -> "19.9",
 * "2.0" -> "2"); text that is not a number comes back as it is ("" for null).
 */
fun String?.format2F(): String {
    val number = this?.trim()?.toBigDecimalOrNull() ?: return this ?: ""
    return number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}

@JvmName("format2FOf")
fun format2F(s: String): String = s.format2F()
