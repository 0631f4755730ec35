/*
 * Completion handler for adding a calendar event; acts only on success.
 */
package com.net.common.manager

import e.f.a.o

//添加日程回调
object AddCalendarSuccessCallback : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status) {
            o.i("添加日程成功")
        }
    }

}
