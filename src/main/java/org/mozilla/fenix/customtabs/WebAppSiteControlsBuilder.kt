/*
 * Builds the notification of site controls for a web app shown in a custom tab. Copy, refresh and
 * broadcast handling all go to a CopyAndRefresh builder. This class then looks up the tab in the
 * store by session id and, for private tabs, swaps in a private-browsing icon and a title naming
 * the manifest.
 */
package org.mozilla.fenix.customtabs

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.elneren.browser.R

import mozilla.components.browser.state.selector.findCustomTab
import mozilla.components.browser.state.state.CustomTabSessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.manifest.WebAppManifest
import mozilla.components.feature.pwa.feature.SiteControlsBuilder
import mozilla.components.feature.session.SessionUseCases

/**
 * A delegating [SiteControlsBuilder] implementation. Supports showing controls in private mode.
 */
class WebAppSiteControlsBuilder(
    private val store: BrowserStore,
    reloadUrlUseCase: SessionUseCases.ReloadUrlUseCase,
    private val sessionId: String,
    private val manifest: WebAppManifest,
) : SiteControlsBuilder {
    private val inner = SiteControlsBuilder.CopyAndRefresh(reloadUrlUseCase = reloadUrlUseCase)

    override fun buildNotification(context: Context, builder: Notification.Builder) {
        // The inner builder must run first, because the icon and title set below only win by being
        // written after its values.
        inner.buildNotification(context, builder)

        val session = store.state.findCustomTab(sessionId)
        // If the tab is missing from the store, the safe calls give null and the check fails, so
        // the notification keeps the inner builder's content.
        if (session?.content?.private == true) {
            builder.setSmallIcon(R.drawable.ic_private_browsing)
            builder.setContentTitle(
                context.getString(
                    R.string.pwa_site_controls_title_private,
                    manifest.name,
                ),
            )
        }
    }

    override val filter: IntentFilter
        get() = inner.filter

    override fun onReceiveBroadcast(context: Context, session: CustomTabSessionState, intent: Intent) =
        inner.onReceiveBroadcast(context, session, intent)
}
