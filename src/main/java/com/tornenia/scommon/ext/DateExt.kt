package com.tornenia.scommon.ext

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@SuppressLint("SimpleDateFormat")
private val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")//我们为了使日期具有较强的可阅读性，使用了一个SimpleDateFormat的类。



@SuppressLint("SimpleDateFormat")
private val format2 = SimpleDateFormat("yyyy-MM")//我们为了使日期具有较强的可阅读性，使用了一个SimpleDateFormat的类。



/**
 * 日期格式1
 * 2019-05-17 11:34:30
 * @return Long
 */
@Throws(ParseException::class)
fun String?.dateFormat1(): Long {
    // Null or blank text yields 0. Non-blank text not matching the pattern throws ParseException.
    if (this.isNullOrBlank()) return 0
    val date = format1.parse(this)
    return date?.time ?: 0
}


/**
 * 日期格式2
 * 2019-05
 * @return Long
 */
@Throws(ParseException::class)
fun String?.dateFormat2(): Long {
    if (this.isNullOrBlank()) return 0
    val date = format2.parse(this)
    return date?.time ?: 0
}

/**
 * 是否是当月
 * @return Boolean
 */
fun isThisMonth(time: Long): Boolean {
    //当前要对比的时间
    val date = Date(time)

    // Both sides become "yyyy-MM" in the default time zone, so the year must match too, e.g.
    // "2019-05".
    val format2Date = format2.format(date)
    val format2Today = format2.format(Date())

    return format2Date == format2Today
}

/**
 * 是否是当周
 * @return Boolean
 */
fun Long.isThisWeek(): Boolean {
    val calendar = Calendar.getInstance()
    //今天所在周
    val today = calendar.get(Calendar.WEEK_OF_YEAR)
    //当前要对比的时间
    val date = Date(this)
    calendar.time = date
    // A week number repeats only a year later, so the same number less than 7 days apart is this
    // week (a week across New Year included), and the same week of another year returns false.
    val time = calendar.get(Calendar.WEEK_OF_YEAR)

    return today == time && Math.abs(this - System.currentTimeMillis()) < 7 * 24 * 3600 * 1000L
}
