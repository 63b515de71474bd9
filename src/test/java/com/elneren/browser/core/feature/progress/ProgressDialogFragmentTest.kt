/*
 * Checks that the progress dialog stays open on back and closes only when dismiss is called from
 * code.
 */
package com.elneren.browser.core.feature.progress

import org.robolectric.RobolectricTestRunner
import com.elneren.browser.core.ext.beginTransaction
import com.elneren.browser.core.feature.qrcode.QrcodeActivity
import com.elneren.browser.core.feature.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class ProgressDialogFragmentTest {

    @Test
    fun progressIgnoresBackUntilTheCodeDismissesIt() {
        // A set-up QrcodeActivity serves only as a host with a fragment manager.
        val page = Robolectric.buildActivity(QrcodeActivity::class.java).setup().get()
        val progress = ProgressDialogFragment()
        page.supportFragmentManager.beginTransaction(progress)
        waitUntil { progress.dialog?.isShowing == true }

        @Suppress("DEPRECATION")
        progress.requireDialog().onBackPressed()
        assertTrue(progress.requireDialog().isShowing)

        // Only dismiss closes it, and isDismissed becomes true once that is done.
        progress.dismiss()
        waitUntil { progress.isDismissed }
    }
}
