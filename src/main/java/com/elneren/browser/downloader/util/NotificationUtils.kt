/*
 * Builds and posts download notifications, all on one channel ID that createNotificationChannel
 * registers. On API 26 and later that channel must exist before these notifications can appear.
 * createForegroundInfo makes an ongoing, silent, indeterminate notification for a worker running
 * in foreground mode. updateForegroundInfo reposts under the same id with percentage progress,
 * replacing that notification. showDownloadCompleteNotification posts a separate alert under id +
 * 1, so it does not overwrite the progress notification.
 */
package com.elneren.browser.downloader.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ForegroundInfo
import com.elneren.browser.videodownloader.R

/**
 * Create foreground info for the work request, be used in workers when foreground mode
 */
fun createForegroundInfo(
    context: Context, id: Int, title: String, cancel: String?
): ForegroundInfo {

    // The cancel text is shown as the content line. The progress bar is indeterminate until
    // updateForegroundInfo replaces it.
    val notification = NotificationCompat.Builder(context, "Powered By")
        .setContentTitle(title)
        .setTicker(title)
        .setSilent(true)
        .setSmallIcon(R.drawable.vd_ic_notification)
        .setContentText(cancel)
        .setOngoing(true)
        .setSound(null)
        .setVibrate(null)
        .setProgress(100, 0, true).build()
    // Pass the same id later to updateForegroundInfo so that its notify call replaces this
    // notification instead of adding a new one.
    return ForegroundInfo(id, notification)
}

@RequiresApi(Build.VERSION_CODES.O)
fun createNotificationChannel(context: Context) {
    val name = context.getString(R.string.download)
    // High importance allows a heads-up display. Lights and vibration are turned off below, and
    // private visibility hides the content on a secure lock screen.
    val importance = NotificationManager.IMPORTANCE_HIGH
    // Registering an ID that already exists does not create a second channel.
    val channel = NotificationChannel("Powered By", name, importance)
    channel.enableLights(false)
    channel.enableVibration(false)
    channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)
}

fun showDownloadCompleteNotification(
    context: Context,
    id: Int,
    title: String,
    content: String?,
    downloadCompletePendingIntent: PendingIntent?
) {
    val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, "Powered By")
        .setSmallIcon(R.drawable.vd_ic_notification)
        .setContentTitle(title)
        .setContentText(content)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setContentIntent(downloadCompletePendingIntent)
        .setDefaults(NotificationCompat.DEFAULT_ALL)
        .setAutoCancel(true)

    with(NotificationManagerCompat.from(context)) {
        // Offset by one from the progress notification's id, so the completion alert appears
        // alongside it.
        notify(id + 1, builder.build())
    }
}


fun updateForegroundInfo(context: Context, id: Int, title: String, progress: Float) {
    val notification = NotificationCompat.Builder(context, "Powered By")
        .setContentTitle(title)
        .setSilent(true)
        .setSmallIcon(R.drawable.vd_ic_notification)
        .setContentText(context.getString(R.string.percentage).format(progress))
        .setOngoing(progress < 100)
        .setSound(null)
        .setVibrate(null)
        .setProgress(100, progress.toInt(), false)
        .build()

    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.notify(id, notification)
}
