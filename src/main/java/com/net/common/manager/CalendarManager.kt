package com.net.common.manager

import android.content.Context
import com.net.common.util.CalendarReminderUtils

/** Calendar reminders that the router's calendar event sets. */
object CalendarManager {

    /** Adds an event [title] at [startTime] (ten minutes long) to the phone's calendar; [callBack] gets whether it was added. */
    fun addCalendarEvent(
        context: Context,
        title: String,
        description: String?,
        startTime: Long,
        callBack: ((Boolean) -> Unit)? = null
    ) = CalendarReminderUtils.addCalendarEvent(context, title, description, startTime, callBack = callBack)
}
