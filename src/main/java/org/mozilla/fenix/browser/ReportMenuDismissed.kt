/*
 * On menu dismissal, reports browser_menu_dismissed and then join_group_show tagged with class
 * browser. The singleton is checked before each report, and an uninitialized ReportManager throws
 * IllegalAccessException.
 */
package org.mozilla.fenix.browser

import android.os.Bundle

import com.elneren.browser.core.ReportManager

object ReportMenuDismissed : () -> Unit {

    override fun invoke() {
        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
            .report(eventName = "browser_menu_dismissed")
        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(
            Bundle().apply { putString("class", "browser") },
            "join_group_show")
    }
}
