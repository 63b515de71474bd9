/*
 * Launches the home screen with chosen remote config and device state, then checks what it shows
 * and starts. This covers the home list, the default-browser prompt and its daily limit, the VPN
 * entry, forwarding of status intents, opening a finished download in its reader, and a one-time
 * ad-blocker install. Started activities come from the activity's shadow queue, which each read
 * empties, so later checks see only later starts.
 */
package org.mozilla.fenix

import android.provider.Settings
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elneren.browser.R
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.feature.reader.video.VideoReaderActivity
import com.elneren.browser.core.feature.status.StatusActivity
import com.elneren.browser.core.feature.vpn.VpnActivity
import com.google.android.gms.tasks.Tasks
import java.io.File
import mozilla.components.concept.engine.webextension.WebExtension
import mozilla.components.support.webextensions.WebExtensionSupport
import com.elneren.browser.core.feature.setRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.home.HomeFragment
import org.mozilla.fenix.home.sessioncontrol.AdapterItem
import org.mozilla.fenix.home.sessioncontrol.SessionControlAdapter
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FenixHomeTest {
    /**
     * nextStartedActivity removes what it returns and gives null once the queue is empty, which
     * ends the sequence, so the list holds every start so far, oldest first.
     */
    private fun HomeActivity.startedActivities() = generateSequence { shadowOf(this).nextStartedActivity }.toList()

    @Test
    fun launcherShowsTheHomeListAndRunsTheStartChecks() {
        setRemoteConfig("max_count_of_showing_default_browser_dialog" to 1, "vpn_entrance_enable" to true)
        makeAnotherBrowserTheDefault()
        val activity = launchHome()

        val home = activity.currentFragment as HomeFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.session_control_recycler_view)
        assertEquals(
            listOf(AdapterItem.MyDocumentsHeader, AdapterItem.MyDocuments, AdapterItem.HomeNativeAd, AdapterItem.SessionTail),
            (list.adapter as SessionControlAdapter).currentList,
        )
        // The default browser prompt opens the system's settings once, and the referrer answer is kept.
        assertEquals(listOf(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS), activity.startedActivities().map { it.action })
        assertEquals(1, MaxBrowserSettings.getInstance().countOfShowingDefaultBrowserDialog)
        assertEquals("not_supported", MaxBrowserSettings.getInstance().installReferrer)

        val vpnButton = home.requireView().findViewById<View>(R.id.vpn_button)
        assertTrue(vpnButton.isVisible)
        vpnButton.performClick()
        // The queue was emptied at the prompt check, so the next start is the one from this click.
        assertEquals(VpnActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun downloadStatusIntentOpensTheStatusPage() {
        val activity = launchHome {
            putExtra("download_status", "content://status/1")
            putExtra("from", "wa_mod")
        }

        // single also fails if StatusActivity was started more than once or not at all.
        val status = activity.startedActivities().single { it.component?.className == StatusActivity::class.java.name }
        assertEquals("content://status/1", status.getStringExtra("download_status"))
        assertEquals("wa_mod", status.getStringExtra("from"))
    }

    @Test
    fun finishedDownloadNotificationOpensTheFileInItsReader() {
        // Adds the mp4 mapping to the shadow's type map so that the extension resolves to
        // video/mp4.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        val video = File(downloadsFolder(), "MaxBrowser/clip.mp4")
        video.parentFile!!.mkdirs()
        video.writeBytes(ByteArray(64))
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()

        // Delivers the path to the activity that is already running through onNewIntent, as a
        // tapped notification would.
        controller.newIntent(android.content.Intent().putExtra("ARG_FILE_PATH", video.path))

        val reader = shadowOf(controller.get()).nextStartedActivity
        assertEquals(VideoReaderActivity::class.java.name, reader.component?.className)
        assertEquals("video/mp4", reader.type)
        // The file is handed over as a content URI, not as its file path.
        assertEquals("content", reader.data?.scheme)
    }

    @Test
    fun defaultBrowserPromptShowsUpToTheRemoteCountADay() {
        setRemoteConfig("max_count_of_showing_default_browser_dialog" to 1)
        makeAnotherBrowserTheDefault()
        val activity = launchHome()
        val settings = MaxBrowserSettings.getInstance()
        assertEquals(1, activity.startedActivities().size)

        // The next cold start the same day: the day's one prompt has been shown.
        settings.hasCheckedSettingDefaultBrowserAfterColdStartingApp = false
        // Runs the check directly, as a new cold start would, with the flag cleared above.
        DefaultBrowserCheck(activity)()
        assertNull(shadowOf(activity).nextStartedActivity)

        // A day later the count starts again.
        settings.hasCheckedSettingDefaultBrowserAfterColdStartingApp = false
        // 2 × 24 × 60 × 60 × 1000 = 172 800 000 ms, which moves the first showing two days back,
        // past the one-day window.
        settings.firstTimeOfShowingDefaultBrowserDialog -= 2 * 24 * 60 * 60 * 1000L
        DefaultBrowserCheck(activity)()
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // The count starts again from this showing instead of adding to the old 1.
        assertEquals(1, settings.countOfShowingDefaultBrowserDialog)
    }

    @Test
    fun adBlockerIsInstalledOnceWhenRemoteConfigAsksForIt() {
        val id = "uBlock0@raymondhill.net"
        // The map is shared by the whole process, so entries left by earlier tests are cleared
        // first.
        WebExtensionSupport.installedExtensions.clear()
        val activity = launchHome()
        // Passes a task that has already succeeded, and with ad_block_enable not set, nothing is
        // installed.
        AdBlockConfigListener(activity).onComplete(Tasks.forResult(null))
        assertTrue(WebExtensionSupport.installedExtensions.isEmpty())

        setRemoteConfig("ad_block_enable" to true)
        AdBlockConfigListener(activity).onComplete(Tasks.forResult(null))
        // The install finishes on other threads, so this polls until the extension appears and is
        // allowed in private browsing.
        waitUntil("the ad blocker") { WebExtensionSupport.installedExtensions[id]?.allowedInPrivateBrowsing == true }

        // Already installed: a later set-up leaves it as the user set it.
        WebExtensionSupport.installedExtensions[id] = WebExtension(id)
        AdBlockConfigListener(activity).onComplete(Tasks.forResult(null))
        // A real-time sleep gives background work time to run, and then the condition, already
        // true, leaves after one 50 ms looper step.
        Thread.sleep(300)
        waitUntil("the set-up to pass") { true }
        // The value is still false, so the listener left the extension it found installed
        // untouched.
        assertFalse(WebExtensionSupport.installedExtensions[id]!!.allowedInPrivateBrowsing)
    }
}
