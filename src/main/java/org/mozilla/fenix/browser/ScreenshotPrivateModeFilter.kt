/*
 * Returns true, meaning block screenshots, only for private sessions when private-mode screenshots
 * are disallowed.
 */
package org.mozilla.fenix.browser

import mozilla.components.browser.state.state.SessionState

class ScreenshotPrivateModeFilter(val allowScreenshotsInPrivateMode: Boolean) : (SessionState) -> Boolean {

    override fun invoke(session: SessionState): Boolean {
        return !allowScreenshotsInPrivateMode && session.content.private
    }
}
