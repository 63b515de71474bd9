/*
 * Drives the browser through HomeActivity against pages served by a local BundleHost. It covers
 * the download button and its one-time tip on video pages matched by regexList, the format sheet
 * and the file it downloads, and full-screen layout. It also covers handing links to another app,
 * undo after closing a tab, and the retry and open actions of the download dialog. Each test gets
 * its own started host, and tearDown stops that host and empties regexList, which is kept across
 * tests otherwise.
 */
package org.mozilla.fenix.browser

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.elneren.browser.R
import com.elneren.browser.downloader.server.BundleHost
import com.elneren.browser.downloader.ui.dialog.DlpFormatChooserDialogFragment
import com.elneren.browser.downloader.util.regexList
import java.io.File
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.action.DownloadAction
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.content.DownloadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.currentFragment
import org.mozilla.fenix.downloadsFolder
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.fenixApp
import org.mozilla.fenix.launchHome
import org.mozilla.fenix.openFromHome
import org.mozilla.fenix.waitUntil
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class FenixBrowserTest {
    /**
     * The host starts in the initializer, and JUnit builds a new instance per test, so each test
     * has its own host.
     */
    private val host = BundleHost().start()

    @After
    fun tearDown() {
        regexList.clear()
        host.stop()
    }

    private fun HomeActivity.browser(): BaseBrowserFragment {
        // Polls until the current fragment is a browser fragment that has finished initializing,
        // which the cast below relies on.
        waitUntil("the browser") { (currentFragment as? BaseBrowserFragment)?.browserInitialized == true }
        return currentFragment as BaseBrowserFragment
    }

    private fun allowVideoPages() {
        ShadowBuild.setSupportedAbis(arrayOf("arm64-v8a"))
        regexList.add("^http://127\\.0\\.0\\.1:\\d+/watch")
        // Serves 20 000 bytes whose values wrap from 127 to -128, and the downloaded file is later
        // checked for this length.
        host.put("/clip.mp4", "video/mp4", ByteArray(20_000) { it.toByte() })
        // The page has one mp4 source labelled 360p, which the format sheet lists as 360P.
        host.put(
            "/watch.html", "text/html",
            ("<html><head><title>Clip</title></head><body><video poster=\"/poster.jpg\"><source src=\"/clip.mp4\" " +
                "type=\"video/mp4\" width=\"640\" height=\"360\" label=\"360p\"></video></body></html>").toByteArray(),
        )
    }

    @Test
    fun downloadButtonShowsItsTipOnceAndDownloadsTheChosenFormat() {
        allowVideoPages()
        val downloads = downloadsFolder()
        // These folders under noBackupFilesDir let the download button open the format sheet.
        // Without them the button opens the initializing dialog, as
        // unlistedPageHidesTheButtonAndAMissingLibraryOpensTheInitializingDialog shows.
        listOf("ytdlp", "packages/ffmpeg", "packages/python").forEach {
            File(fenixApp.noBackupFilesDir, "youtubedl-android/$it").mkdirs()
        }
        val activity = launchHome()
        activity.openFromHome("${host.url}/watch.html")
        val browser = activity.browser()
        waitUntil("the download button") { browser.binding.fabDownload.isVisible }
        // The tip sets this flag once it is shown, and the flag is what keeps the tip from
        // appearing again below.
        waitUntil("the tip") { browser.vdDownloaderPref.pref.getBoolean("IS_DOWNLOAD_BUTTON_TOOLTIP_SHOWN", false) }
        assertNotNull(browser.tooltip)

        // Another allowed page: the button again, the tip not again.
        browser.tooltip = null
        activity.components.useCases.sessionUseCases.loadUrl("${host.url}/watch.html?t=2")
        waitUntil("the new page") { browser.currentWebUrl.endsWith("?t=2") }
        // A real-time pause lets background work for the new page run before the button and tip
        // are checked.
        Thread.sleep(2500)
        waitUntil("the button") { browser.binding.fabDownload.isVisible }
        // Only the field was cleared, not the stored flag, so the tip is not made again.
        assertNull(browser.tooltip)

        browser.binding.fabDownload.performClick()
        // The click navigates to the format chooser, whose sheet is then found among the nav
        // host's child fragments.
        waitUntil("the format sheet") {
            activity.navHost.navController.currentDestination?.id == R.id.dlpFormatChooserDialogFragment
        }

        // A chosen format downloads.
        val sheet = activity.navHost.childFragmentManager.fragments
            .filterIsInstance<DlpFormatChooserDialogFragment>().single().requireView()
        // Picks the row titled 360P, which comes from the served source's label, and the download
        // button below then fetches that source.
        sheet.findViewById<ViewGroup>(R.id.layout_constraint).children
            .single { it.findViewById<TextView>(R.id.text_format_title)?.text == "360P" }.performClick()
        sheet.findViewById<TextView>(R.id.text_download).performClick()
        // Expects exactly one file in Downloads/MaxBrowser, holding the 20 000 bytes served as
        // /clip.mp4.
        waitUntil("the file") { File(downloads, "MaxBrowser").listFiles()?.singleOrNull()?.length() == 20_000L }
    }

    @Test
    fun aFullScreenPageHidesTheToolbarAndSetsItsViewportFit() {
        val activity = launchHome()
        activity.openFromHome("${host.url}/film.html")
        val browser = activity.browser()
        val store = activity.components.core.store
        val tabId = store.state.selectedTabId!!
        val toolbar = browser.requireView().findViewById<View>(R.id.browser_toolbar)
        val shortEdges = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

        // Dispatching these actions is how the engine would report the page's full-screen request
        // and its viewport fit.
        store.dispatch(ContentAction.FullScreenChangedAction(tabId, true))
        store.dispatch(ContentAction.ViewportFitChangedAction(tabId, shortEdges))
        waitUntil("full screen") { !toolbar.isVisible && activity.window.attributes.layoutInDisplayCutoutMode == shortEdges }
        store.dispatch(ContentAction.FullScreenChangedAction(tabId, false))
        waitUntil("the toolbar back") { toolbar.isVisible }
    }

    @Test
    fun withTheExternalAppSettingAPageAnAppOpensOpensInThatApp() {
        val page = "${host.url}/film.html"
        // Makes the page's ACTION_VIEW intent resolve to another package's activity, so that an
        // app exists which can open it.
        shadowOf(fenixApp.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.player"; name = "Player" } })
        fenixApp.settings.openLinksInExternalApp = true
        launchHome().openFromHome(page)
        val started = mutableListOf<Intent>()
        // Each nextStartedActivity read removes the intent, so reads are gathered across polls.
        // The wait ends once any started intent targets the player package, and times out
        // otherwise.
        waitUntil("the app") { started.addAll(generateSequence { shadowOf(fenixApp).nextStartedActivity }); started.any { it.`package` == "com.example.player" } }
    }

    @Test
    fun unlistedPageHidesTheButtonAndAMissingLibraryOpensTheInitializingDialog() {
        allowVideoPages()
        val activity = launchHome()
        activity.openFromHome("${host.url}/other.html")
        val browser = activity.browser()
        waitUntil("the page") { browser.currentWebUrl.endsWith("/other.html") }
        // other.html does not match the watch pattern, so the button stays hidden.
        assertFalse(browser.binding.fabDownload.isVisible)

        activity.components.useCases.sessionUseCases.loadUrl("${host.url}/watch.html")
        waitUntil("the download button") { browser.binding.fabDownload.isVisible }
        // This test made no library folders, so the click opens the initializing dialog instead of
        // the format sheet.
        browser.binding.fabDownload.performClick()
        waitUntil("the initializing dialog") {
            activity.navHost.navController.currentDestination?.id == R.id.initializingDialogFragment
        }
    }

    @Test
    fun closingATabOffersAnUndoThatBringsItBack() {
        val activity = launchHome()
        val store = activity.components.core.store
        activity.components.useCases.tabsUseCases.addTab("${host.url}/first.html")
        activity.openFromHome("${host.url}/second.html")
        val browser = activity.browser()

        browser.requireView().findViewById<View>(R.id.toolbar_close_tab).performClick()
        // Closing removed only the selected tab, second.html.
        assertEquals(listOf("${host.url}/first.html"), store.state.tabs.map { it.content.url })
        waitUntil("the snackbar") { browser.requireView().findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        assertEquals(
            "Tab closed",
            browser.requireView().findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString(),
        )

        browser.requireView().findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitUntil("the tab back") { store.state.tabs.size == 2 }
        assertEquals("${host.url}/second.html", store.state.selectedTab?.content?.url)
    }

    @Test
    fun stoppedDownloadsCanBeTriedAgainOrSayNoAppOpensThem() {
        downloadsFolder()
        val activity = launchHome()
        val store = activity.components.core.store
        val otherTab = activity.components.useCases.tabsUseCases.addTab("${host.url}/other.html")
        activity.openFromHome("${host.url}/page.html")
        val browser = activity.browser()
        val tabId = store.state.selectedTabId
        val dialog = browser.binding.viewDynamicDownloadDialog
        // All three conditions must hold, so a dialog still showing the previous title or file
        // does not end the wait early.
        fun waitForDialog(title: String, file: String) = waitUntil(title) {
            dialog.root.isVisible && dialog.downloadDialogTitle.text.toString() == title && dialog.downloadDialogFilename.text.toString() == file
        }
        host.put("/b.zip", "application/zip", ByteArray(3_000) { it.toByte() })

        // sessionId ties the download to the selected tab, which is where its dialog shows.
        val failed = DownloadState("${host.url}/a.zip", "a.zip", "application/zip", status = DownloadState.Status.FAILED, sessionId = tabId)
        store.dispatch(DownloadAction.AddDownloadAction(failed))
        waitForDialog("Download failed", "a.zip")
        // Nothing at the address yet: the retry fails and the bar says so again, to be tried once more.
        dialog.downloadDialogActionButton.performClick()
        waitForDialog("Download failed", "a.zip")
        host.put("/a.zip", "application/zip", ByteArray(2_000) { it.toByte() })
        // The address now serves 2 000 bytes, so this retry completes.
        dialog.downloadDialogActionButton.performClick()
        waitForDialog("Download completed", "a.zip")
        // The retried download writes to the filePath of the original state.
        assertEquals(2_000L, File(failed.filePath).length())

        // Shown again when the tab comes back, and tried again from there.
        val second = failed.copy(url = "${host.url}/b.zip", fileName = "b.zip", id = "second")
        // The new id makes this a second download beside the first, and copy keeps the FAILED
        // status and the tab.
        store.dispatch(DownloadAction.AddDownloadAction(second))
        waitForDialog("Download failed", "b.zip")
        activity.components.useCases.tabsUseCases.selectTab(otherTab)
        // The dialog hides while another tab is selected and shows again when this one returns.
        waitUntil("the other tab") { !dialog.root.isVisible }
        activity.components.useCases.tabsUseCases.selectTab(tabId!!)
        waitForDialog("Download failed", "b.zip")
        dialog.downloadDialogActionButton.performClick()
        waitForDialog("Download completed", "b.zip")
        assertEquals(3_000L, File(second.filePath).length())

        // This download is already completed and has an extension that no installed app claims, so
        // the open action reports the extension in the snackbar.
        val done = DownloadState("${host.url}/c.xyz", "c.xyz", "application/x-unknown", status = DownloadState.Status.COMPLETED, sessionId = tabId)
        store.dispatch(DownloadAction.AddDownloadAction(done))
        waitForDialog("Download completed", "c.xyz")
        dialog.downloadDialogActionButton.performClick()
        waitUntil("the error") {
            browser.requireView().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text.toString() ==
                "No app found to open xyz files"
        }
    }
}
