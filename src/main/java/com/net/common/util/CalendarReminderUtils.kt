/*
 * Writes reminder events into the system calendar through the CalendarContract content provider,
 * and finds or deletes them again by title. Adding an event first gets the ID of a calendar under
 * this code's fixed account name and type. If the query finds none, it creates that calendar as a
 * sync adapter, then inserts the event row and a reminder row keyed by the new event's ID.
 * Deletion and lookup scan every event row the provider returns, not only this calendar's, and
 * compare titles. Callers get an optional success callback or, for the lookup, a Boolean; provider
 * failures and caught exceptions come back as false.
 */
package com.net.common.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import android.util.Log

import com.net.common.manager.PermissionManager
import com.xy.common.ext.debugLog

import java.util.TimeZone

/**
 * 日历提醒事件
 */
object CalendarReminderUtils {

    /**
     * One value serves as name, account name, account type and display name. checkCalendarAccount
     * matches on account name and type, so if these change, a calendar made earlier is no longer
     * found and a second one is created.
     */
    private const val CALENDARS_NAME: String = "lovevoice"
    private const val CALENDARS_ACCOUNT_NAME = "lovevoice"
    private const val CALENDARS_ACCOUNT_TYPE = "lovevoice"
    private const val CALENDARS_DISPLAY_NAME = "lovevoice"

    private const val CALENDER_URL = "content://com.android.calendar/calendars"
    private const val CALENDER_EVENT_URL = "content://com.android.calendar/events"
    private const val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"

    /**
     * 1.检查是否已经添加日历账户，如果没有添加先添加一个日历账户再查询
     * 2.获取日历账户的id
     * 3.如果资源已经存在就返回存在的资源id，否则返回-1
     *
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")
    private fun checkAndAddCalendarAccount(context: Context): Int {
        // A non-negative ID means the calendar already exists, so nothing is inserted.
        val oldId = checkCalendarAccount(context)
        return if (oldId >= 0) {
            oldId
        } else {
            // The insert's returned ID is only tested for success. The result comes from querying
            // again, so both paths return the same Int lookup; -1 when the insert fails or the
            // re-query still finds nothing.
            val addId = addCalendarAccount(context)
            if (addId >= 0) {
                checkCalendarAccount(context)
            } else {
                -1
            }
        }
    }

    /**
     * 检查是否存在日历账户
     *
     * @param context
     * @return -1:没有账户，否则返回第一个账户的id
     */
    private fun checkCalendarAccount(context: Context): Int {
        // Only this app's own calendar counts, matched by account name and type.
        val cursor: Cursor? = context.contentResolver.query(
            Uri.parse(CALENDER_URL),
            null,
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
            arrayOf(CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE),
            null
        )
        try {
            // A null cursor means the provider gave no result, which counts the same as having no
            // account.
            if (cursor == null) return -1
            var count: Int = cursor.count
            //存在现有账户，取第一个账户的id返回
            if (count > 0) {
                // Several matching calendars can exist; only the first row's ID is used.
                cursor.moveToFirst()
                // Returns the first matching row's _ID.
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
            }
        } finally {
            // Closing in finally also covers the early returns inside try.
            cursor?.close()
        }
        // Reached when the query matched no rows.
        return -1
    }

    /**
     * 添加日历账户，账户创建成功则返回账户id，否则返回-1
     *
     * @param context
     * @return
     */
    private fun addCalendarAccount(context: Context): Long {
        // The calendar's time zone is fixed to the device default at creation and is not updated
        // later.
        val timeZone = TimeZone.getDefault()

        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE) //修改颜色属性可以修改原生日历中提醒事项的背景色
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

        // The provider accepts inserts into the Calendars table only from a sync adapter. So the
        // URI carries CALLER_IS_SYNCADAPTER plus account name and type, which must equal the
        // values in the row.
        var calendarUri: Uri = Uri.parse(CALENDER_URL)
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            .build()
        val result = context.contentResolver.insert(calendarUri, value)
        // parseId reads the trailing numeric path segment of the new row's URI, e.g. a URI ending
        // in /calendars/7 gives 7.
        return if (result == null) -1 else ContentUris.parseId(result)
    }

    /**
     * 添加日历事件
     *
     * @param context
     * @param title
     * @param description
     * @param startTime 事件开始时间
     * @param endTime 事件结束时间，默认开始时间+10分钟
     */
    @SuppressLint("MissingPermission")
    fun addCalendarEvent(
        context: Context,
        title: String,
        description: String?,
        startTime: Long,
        endTime: Long? = null,
        callBack: ((success: Boolean) -> Unit)? = null,
    ) {
        // The default end is 1000 * 60 * 10 = 600000 ms after the start, so a start of 1000000
        // ends at 1600000.
        val eventEndTime = endTime ?: (startTime + 1000 * 60 * 10)
        debugLog(
            "addCalendarEvent $startTime = ${
                TimeUtil.getDefault(
                    startTime
                )
            }, $eventEndTime = ${TimeUtil.getDefault(eventEndTime)}",
            "CalendarReminderUtils"
        )

        // Everything runs inside try, so a provider exception (for example a SecurityException
        // when calendar permission is missing) reports false instead of crashing.
        try {
            // Reuses this app's own calendar, or creates it when none exists.
            val calId = checkAndAddCalendarAccount(context) //获取日历账户id
            Log.e("CalendarReminderUtils", calId.toString())
            // A negative ID means the calendar could neither be found nor created; no event is
            // written.
            if (calId < 0) { //获取账户id失败直接返回，添加日历事件失败
                callBack?.invoke(false)
                return
            }

            val event = ContentValues()
            event.put(CalendarContract.Events.TITLE, title)
            event.put(CalendarContract.Events.DESCRIPTION, description)
            event.put(CalendarContract.Events.CALENDAR_ID, calId) //插入账户id
            event.put(CalendarContract.Events.DTSTART, startTime) //开始时间
            event.put(CalendarContract.Events.DTEND, eventEndTime) //结束时间
            // HAS_ALARM only flags that the event has reminders; the actual reminder is the
            // separate row inserted below.
            event.put(CalendarContract.Events.HAS_ALARM, 1) //设置有警报
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id) //设置时区
            // If the event insert returns no URI, no reminder is attempted.
            val newEvent = context.contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), event) ?: run {
                //添加事件失败直接返回
                callBack?.invoke(false)
                return
            }

            //事件提醒的设定
            val values = ContentValues()
            // The event ID taken from the new row's URI is what ties the reminder row to this
            // event.
            val eventId = ContentUris.parseId(newEvent)
            values.put(CalendarContract.Reminders.EVENT_ID, eventId)
            // 提前提醒，默认0表示准时提醒
            values.put(CalendarContract.Reminders.MINUTES, 0)
            // 提醒方式
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            // If this insert fails, the event row already written stays in the calendar while the
            // callback reports false.
            val uri = context.contentResolver.insert(Uri.parse(CALENDER_REMINDER_URL), values) ?: run {
                callBack?.invoke(false)
                return
            }
            debugLog("addCalendarEvent title = $title, description= $description", "CalendarReminderUtils")
            callBack?.invoke(true)
        } catch (e: Exception) {
            e.printStackTrace()
            callBack?.invoke(false)
        }
    }

    /**
     * 用户永久删除日历权限后，删除事件调用系统删除也会抛异常，所以遍历删除时做一下异常处理
     */
    @SuppressLint("MissingPermission")
    fun deleteCalendarEvent(context: Context, title: String, callBack: ((success: Boolean) -> Unit)? = null) {
        // The events query has no selection, so every event the provider exposes is scanned. Any
        // row whose title equals the argument is deleted, whatever calendar it belongs to.
        val cursor: Cursor? = context.contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null)
        try {
            if (cursor == null) {
                callBack?.invoke(false)
                return
            }
            val count = cursor.count
            //遍历所有事件，找到title跟需要查询的title一样的项
            if (count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val eventTitle = cursor.getString(cursor.getColumnIndex("title"))
                    // An empty title matches nothing, so nothing is deleted and the callback still
                    // reports true.
                    if (!TextUtils.isEmpty(title)) {
                        if (title == eventTitle) {
                            // The _ID column, named here through the Calendars constant, holds the
                            // event row's ID in this cursor.
                            val id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID)) //取得id
                            val deleteUri = ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), id.toLong())
                            val rows = context.contentResolver.delete(deleteUri, null, null)
                            // Rows deleted before a failing one are not restored; the method stops
                            // at the first failure.
                            if (rows == -1) {
                                callBack?.invoke(false)
                                return
                            }
                            debugLog("deleteCalendarEvent eventTitle = $eventTitle, rows=$rows", "CalendarReminderUtils")
                        }
                    }
                    cursor.moveToNext()
                }
            }
            // Reports true also when no event matched the title.
            callBack?.invoke(true)
        } catch (e: Exception) {
            e.printStackTrace()
            callBack?.invoke(false)
        } finally {
            cursor?.close()
        }
    }

    /**
     * 查询指定标题和开始时间的事件是否存在
     * @param startTime 默认0，全部日期
     */
    @SuppressLint("MissingPermission")
    fun hasCalendarEvent(
        context: Context,
        title: String,
        startTime: Long = 0,
        sameDay: Boolean = false,
    ): Boolean {
        // Unlike the other public methods, this checks both calendar permissions up front and
        // returns false without querying if either is missing.
        val isGranted = PermissionManager.isGranted(Manifest.permission.READ_CALENDAR) &&
                PermissionManager.isGranted(Manifest.permission.WRITE_CALENDAR)
        debugLog("hasCalendarEvent isGranted = $isGranted", "CalendarReminderUtils")
        if (!isGranted) return false
        val cursor: Cursor? = context.contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null)
        if (cursor == null) return false
        try {
            val count = cursor.count
            //遍历所有事件，找到title跟需要查询的title一样的项
            if (count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val eventTitle = cursor.getString(cursor.getColumnIndex("title"))
                    // dtstart is read as text; a null or unparsable value becomes 0.
                    val eventStartTime = cursor.getString(cursor.getColumnIndex("dtstart"))?.toLongOrNull() ?: 0L
                    debugLog("hasCalendarEvent title = $title, eventTitle= $eventTitle", "CalendarReminderUtils")
                    debugLog("hasCalendarEvent eventStartTime = $eventStartTime, startTime= $startTime", "CalendarReminderUtils")

                    // The first row whose title matches and passes the time test ends the scan
                    // with true.
                    if (title == eventTitle) {
                        if (sameDay) {
                            // With sameDay set, the day test is left to TimeUtil.isSameDay, and a
                            // startTime of 0 gets no special treatment.
                            if (TimeUtil.isSameDay(eventStartTime, startTime)) {
                                debugLog("hasCalendarEvent sameDay true", "CalendarReminderUtils")
                                return true
                            }
                        } else if (startTime == 0L || eventStartTime >= startTime) {
                            debugLog("hasCalendarEvent  true", "CalendarReminderUtils")
                            return true
                        }
                    }
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception during the scan is reported as not found.
            return false
        } finally {
            cursor.close()
        }
        return false
    }

}
