/*
 * Checks the update dialog that a QrcodeActivity shows from the update_app_info remote config.
 * openPage builds a fresh page on each call, and updateDialog returns that page's single
 * UpdateAppDialog or null. In the forced case the dialog stays locked open. In the recommended
 * case the dialog counts its shows within a time window stored in MaxBrowserSettings.
 */
package com.elneren.browser.core.feature.update

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.robolectric.RobolectricTestRunner
import com.elneren.browser.core.R
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.feature.qrcode.QrcodeActivity
import com.elneren.browser.core.feature.setRemoteConfig
import com.elneren.browser.core.feature.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateAppDialogTest {

    private fun openPage(): FragmentActivity =
        Robolectric.buildActivity(QrcodeActivity::class.java).setup().get().also { waitUntil { true } }

    /**
     * singleOrNull also gives null if more than one dialog has been added.
     */
    private fun FragmentActivity.updateDialog() =
        supportFragmentManager.fragments.filterIsInstance<UpdateAppDialog>().singleOrNull()

    @Test
    fun forcedUpdateHidesCloseAndSkipAndOpensTheStore() {
        setRemoteConfig("update_app_info" to
            """{"force_version_code":9,"gp_url":"https://play.google.com/store/apps/details?id=com.elneren.browser","update_info":"Fixes"}""")
        val page = openPage()

        val view = page.updateDialog()!!.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_close).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_skip).visibility)
        view.findViewById<View>(R.id.v_upgrade).performClick()
        val store = shadowOf(page).nextStartedActivity
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details"))
        // Opening the store does not dismiss a forced update.
        assertTrue(page.updateDialog()!!.isAdded)
    }

    @Test
    fun recommendedUpdateShowsAtMostItsCountInItsWindow() {
        setRemoteConfig("update_app_info" to
            """{"recommend_version_code":9,"max_show_duration":72,"max_show_count_of_duration":2}""")
        // Two pages in a row each show the dialog with a skip option. That uses up
        // max_show_count_of_duration 2, so the third page shows no dialog.
        repeat(2) {
            val view = openPage().updateDialog()!!.requireView()
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_skip).visibility)
        }
        assertEquals(2, MaxBrowserSettings.getInstance().updateAppDialogShowCount)
        assertNull(openPage().updateDialog())

        // Moving the first show 73 hours back puts it one hour past the 72-hour max_show_duration,
        // so the window restarts. The next page shows the dialog again, and the count starts over
        // at 1.
        MaxBrowserSettings.getInstance().firstTimeOfShowingUpdateAppDialogInDuration -= 73 * 3_600_000L
        val page = openPage()
        page.updateDialog()!!.requireView().findViewById<View>(R.id.v_skip).performClick()
        waitUntil { page.updateDialog() == null }
        assertEquals(1, MaxBrowserSettings.getInstance().updateAppDialogShowCount)
    }
}
