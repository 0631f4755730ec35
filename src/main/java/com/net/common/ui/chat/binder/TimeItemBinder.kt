/*
 * Turns a message timestamp into a chat time label and binds it into a list row. The shared
 * companion helper compares calendar-day strings to choose the format. It shows only the time for
 * today, a yesterday prefix for yesterday, and the weekday with the time within the last six days.
 * Older times get month and day within the same year, and the full date otherwise. convert passes
 * each item's millis through processUI into that helper, so other screens can reuse the same
 * formatting.
 */
package com.net.common.ui.chat.binder

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.databinding.ItemTimeShowBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeItemBinder(val mLifecycleOwner: LifecycleOwner) : BaseBindingItemBinder<TimeItem, ItemTimeShowBinding>() {

    companion object {
        val yearFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy", Locale.CHINA) }
        val dayFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }
        val timeFormat: SimpleDateFormat by lazy { SimpleDateFormat("HH:mm", Locale.CHINA) }
        val weekFormat: SimpleDateFormat by lazy { SimpleDateFormat("E HH:mm", Locale.CHINA) }
        /**
         * Six days in milliseconds; together with the today and yesterday checks, this bounds the
         * window where a weekday label is shown.
         */
        val weekTimeMillis = 6 * 86400_000L
        val dayTimeMillis = 24 * 3600_000L
        val showDayFormat: SimpleDateFormat by lazy { SimpleDateFormat("MM-dd HH:mm", Locale.CHINA) }
        val showYearFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA) }
        val showDayFormatYr: SimpleDateFormat by lazy { SimpleDateFormat("MM月dd日HH:mm", Locale.CHINA) }
        val showDebugTime: SimpleDateFormat by lazy { SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.CHINA) }
        fun showTimeOnView(tvTime: TextView, timeMillis: Long) {
            // Timestamps below this fixed cutoff, including zero or unset values, leave the label
            // empty instead of showing a misleading date.
            if (timeMillis < 1660000000000L) {
                tvTime.text = ""
                return
            }
            val curTime = System.currentTimeMillis()
            val curDayTxt = dayFormat.format(curTime)
            val targetDayTxt = dayFormat.format(timeMillis)
            // Comparing formatted yyyy-MM-dd strings tests calendar-day equality in the device
            // time zone, not elapsed hours.
            if (curDayTxt == targetDayTxt) {
                tvTime.text = timeFormat.format(timeMillis)
            } else {
                // Subtracting 24 hours and formatting gives yesterday's date string; for example,
                // 00:30 on the 10th yields the 9th.
                val yesterdayDay = dayFormat.format(curTime - dayTimeMillis)
                if (targetDayTxt == yesterdayDay) {
                    tvTime.text = "昨天 ${timeFormat.format(timeMillis)}"
                } else {
                    val weekDay = dayFormat.format(Date(curTime - weekTimeMillis))
                    // Parsing the date-only string back gives midnight six days ago, so the cutoff
                    // falls on a day boundary. At Wednesday 15:00, anything after the previous
                    // Thursday 00:00 shows as a weekday. If parse returns null, the raw six-day
                    // offset is used.
                    val weekMillis = dayFormat.parse(weekDay)?.time ?: (curTime - weekTimeMillis)
                    if (timeMillis > weekMillis) {
                        //一周内
                        tvTime.text = weekFormat.format(timeMillis).replace("周", "星期")
                    } else {
                        //比周更早的其他日期
                        if (yearFormat.format(curTime) == yearFormat.format(timeMillis)) {
                            //同一年
                            tvTime.text = showDayFormat.format(timeMillis)
                        } else {
                            tvTime.text = showYearFormat.format(timeMillis)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.item_time_show
    private fun processUI(binding: ItemTimeShowBinding, data: TimeItem) {
        showTimeOnView(binding.tvTime, data.timeMillis)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemTimeShowBinding>, data: TimeItem) {
        // A null binding skips the row. Any exception while formatting is printed and swallowed,
        // so the label keeps its old text instead of the error propagating.
        holder.dataBinding?.let { binding ->
            try {
                processUI(binding, data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
