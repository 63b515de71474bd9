/*
 * Builds the site-controls notification of a web-app custom tab for tabs held in one in-memory
 * BrowserStore and checks what WebAppSiteControlsBuilder writes into it. notificationFor creates a
 * fresh Notification.Builder on channel "pwa", lets the builder fill it for one session id, then
 * builds it. The private tab is expected to get a titled notification with the private-browsing
 * icon and exactly one action. The normal tab and an id no tab has get no title.
 */
package org.mozilla.fenix.customtabs

import android.app.Notification
import com.elneren.browser.R
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.CustomTabSessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.manifest.WebAppManifest
import mozilla.components.feature.session.SessionUseCases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebAppSiteControlsBuilderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manifest = WebAppManifest(name = "Notes", startUrl = "https://notes.test/")
    /**
     * Both tabs load the manifest's start URL, so the private flag of their ContentState is the
     * only difference the builder can act on.
     */
    private val store = BrowserStore(
        BrowserState(
            customTabs = listOf(
                CustomTabSessionState("private", ContentState("https://notes.test/", private = true)),
                CustomTabSessionState("normal", ContentState("https://notes.test/")),
            ),
        ),
    )

    private fun notificationFor(sessionId: String): Notification {
        val builder = Notification.Builder(context, "pwa")
        WebAppSiteControlsBuilder(store, SessionUseCases(store).reload, sessionId, manifest).buildNotification(context, builder)
        return builder.build()
    }

    @Test
    fun privateWebAppShowsThePrivateTitleAndIcon() {
        val notification = notificationFor("private")
        assertEquals("Notes (Private)", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(R.drawable.ic_private_browsing, notification.smallIcon.resId)
        assertEquals(1, notification.actions.size)
    }

    @Test
    fun normalOrMissingTabKeepsTheDefaultControls() {
        assertNull(notificationFor("normal").extras.getString(Notification.EXTRA_TITLE))
        // No tab in the store has id "gone", so this case covers a session the store can't find.
        assertNull(notificationFor("gone").extras.getString(Notification.EXTRA_TITLE))
    }
}
