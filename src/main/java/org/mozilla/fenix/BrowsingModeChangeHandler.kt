/*
 * On each browsing mode change, updates the activity's secure window flags and then sets its theme
 * for that mode.
 */
package org.mozilla.fenix

import org.mozilla.fenix.browser.browsingmode.BrowsingMode

class BrowsingModeChangeHandler(private val activity: HomeActivity) :
    (BrowsingMode) -> Unit {

    override fun invoke(mode: BrowsingMode) {
        activity.updateSecureWindowFlags(mode)
        activity.themeManager.setCurrentTheme(mode)
    }
}
