// Stands in for Android Components' web app site controls (not served): the notification of a web
// app offers to copy its URL and to refresh it.
package mozilla.components.feature.pwa.feature

import android.app.Notification
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast
import mozilla.components.browser.state.state.CustomTabSessionState
import mozilla.components.feature.session.SessionUseCases

interface SiteControlsBuilder {
    val filter: IntentFilter

    fun buildNotification(context: Context, builder: Notification.Builder)

    fun onReceiveBroadcast(context: Context, session: CustomTabSessionState, intent: Intent)

    open class Default : SiteControlsBuilder {
        override val filter: IntentFilter = IntentFilter(ACTION_COPY)

        override fun buildNotification(context: Context, builder: Notification.Builder) {
            // This is fixed English text, where Android Components reads a localized string
            // resource.
            builder.setContentText("Tap to copy the URL for this app")
            builder.setContentIntent(createPendingIntent(context, ACTION_COPY, 1))
        }

        override fun onReceiveBroadcast(context: Context, session: CustomTabSessionState, intent: Intent) {
            if (intent.action == ACTION_COPY) {
                val url = session.content.url
                context.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(url, url))
                Toast.makeText(context, "URL copied!", Toast.LENGTH_SHORT).show()
            }
        }

        protected fun createPendingIntent(context: Context, action: String, requestCode: Int): PendingIntent {
            val intent = Intent(action).setPackage(context.packageName)
            return PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }
    }

    class CopyAndRefresh(private val reloadUrlUseCase: SessionUseCases.ReloadUrlUseCase) : Default() {
        override val filter: IntentFilter = IntentFilter().apply {
            addAction(ACTION_COPY)
            addAction(ACTION_REFRESH)
        }

        override fun buildNotification(context: Context, builder: Notification.Builder) {
            super.buildNotification(context, builder)
            // A platform sync icon and a fixed title are used here, where Android Components uses
            // its own refresh icon and a string resource.
            builder.addAction(
                Notification.Action.Builder(
                    android.R.drawable.stat_notify_sync,
                    "Refresh",
                    createPendingIntent(context, ACTION_REFRESH, 2),
                ).build(),
            )
        }

        override fun onReceiveBroadcast(context: Context, session: CustomTabSessionState, intent: Intent) {
            if (intent.action == ACTION_REFRESH) {
                reloadUrlUseCase(session.id)
            } else {
                super.onReceiveBroadcast(context, session, intent)
            }
        }
    }

    companion object {
        const val ACTION_COPY = "mozilla.components.feature.pwa.COPY"
        const val ACTION_REFRESH = "mozilla.components.feature.pwa.REFRESH"
    }
}
