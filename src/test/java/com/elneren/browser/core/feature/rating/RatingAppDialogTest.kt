/*
 * Drives the rating dialog on top of a QrcodeActivity and checks that the chosen star count
 * decides where the confirm button leads. A local rate helper opens a fresh dialog, taps one star,
 * waits for the selection to settle, taps the confirm area and reports the button label together
 * with the link that was opened. The two calls then compare a high rating against a low one, and
 * the last assertion checks the events logged along the way.
 */
package com.elneren.browser.core.feature.rating

import android.view.View
import android.widget.TextView
import org.robolectric.RobolectricTestRunner
import com.elneren.browser.core.R
import com.elneren.browser.core.ext.beginTransaction
import com.elneren.browser.core.feature.qrcode.QrcodeActivity
import com.elneren.browser.core.feature.reportedEvents
import com.elneren.browser.core.feature.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatingAppDialogTest {

    @Test
    fun starsChooseBetweenTheStoreAndTheUserGroup() {
        val page = Robolectric.buildActivity(QrcodeActivity::class.java).setup().get()
        // Each call shows a new RatingAppDialog on the same page. The star argument is 1-based, so
        // rate(5) taps stars[4] and then expects exactly five stars to be selected.
        fun rate(star: Int): String {
            val dialog = RatingAppDialog()
            page.supportFragmentManager.beginTransaction(dialog)
            waitUntil { dialog.view != null }
            val view = dialog.requireView()
            assertEquals(View.GONE, view.findViewById<View>(R.id.tv_ok).visibility)
            val stars = listOf(R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4, R.id.iv_star5)
            view.findViewById<View>(stars[star - 1]).performClick()
            // The stars sweep for 1.2 s on opening, then stop at the tapped one.
            Thread.sleep(1_400)
            waitUntil { stars.count { view.findViewById<View>(it).isSelected } == star }
            val ok = view.findViewById<TextView>(R.id.tv_ok)
            assertEquals(View.VISIBLE, ok.visibility)
            val label = ok.text.toString()
            view.findViewById<View>(R.id.v_ok).performClick()
            waitUntil { !dialog.isAdded }
            // Joins the label and the started intent's data with a space, for example "Join"
            // followed by the group link for two stars, so one assertEquals checks both.
            return label + " " + shadowOf(page).nextStartedActivity.dataString
        }

        assertEquals(
            "OK https://play.google.com/store/apps/details?id=com.elneren.browser&referrer=rating_app_dialog",
            rate(5)
        )
        assertEquals("Join https://t.me/example_group", rate(2))
        assertTrue(reportedEvents().containsAll(listOf("home_review_pop", "home_review_send", "join_group_click")))
    }
}
