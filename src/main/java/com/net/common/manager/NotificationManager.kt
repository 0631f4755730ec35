/*
 * Posts one ongoing, low-importance notification saying the app runs in the background; tapping it
 * reopens the app's launch screen.
 */
package com.net.common.manager

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.net.common.ext.appContext
import com.zalrotia.lovevoice.R

/** The app's own notifications. */
object NotificationManager {

    private const val CHANNEL_ID = "background"
    private const val BACKGROUND_ID = 1001

    /** Tells the user the app keeps running in the background; a tap brings it back. */
    fun notifyBackgroundRunning() {
        val context = appContext
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // Notification channels exist only from Android O on; registering the same id again on
        // later calls keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "后台运行", android.app.NotificationManager.IMPORTANCE_LOW)
            )
        }
        // This is null when the package has no launcher entry, and then the notification has no
        // tap action.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(AppManager.getAppName(context))
            .setContentText("正在后台运行")
            .setOngoing(true)
            .setContentIntent(launch?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
        // The fixed id makes each call replace the earlier notification instead of adding another.
        manager.notify(BACKGROUND_ID, notification)
    }
}
