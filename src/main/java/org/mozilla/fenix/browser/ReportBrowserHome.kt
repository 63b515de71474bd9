/*
 * Reports a browser_home event. It throws IllegalAccessException if the ReportManager singleton is
 * not initialized.
 */
package org.mozilla.fenix.browser

import com.elneren.browser.core.ReportManager

object ReportBrowserHome : () -> Unit {

    override fun invoke() {
        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
            .report(eventName = "browser_home")
    }
}
