/*
 * Sets the window's status bar colour from the browsing mode, at construction and on each later
 * call.
 */
package org.mozilla.fenix.theme

import android.app.Activity
import android.graphics.Color
import org.mozilla.fenix.browser.browsingmode.BrowsingMode

/**
 * Gives the window the colours of the current browsing mode.
 */
class ThemeManager(currentTheme: BrowsingMode, private val activity: Activity) {
    init {
        // Applied at construction, so the window is coloured before any mode change.
        setCurrentTheme(currentTheme)
    }

    fun setCurrentTheme(mode: BrowsingMode) {
        // Only Private gets the private colour; every other mode gets black.
        activity.window.statusBarColor = if (mode == BrowsingMode.Private) PRIVATE_COLOR else Color.BLACK
    }

    companion object {
        /**
         * The Long literal exceeds Int range, so toInt gives the negative Int that Android uses
         * for this opaque ARGB colour.
         */
        private const val PRIVATE_COLOR = 0xFF25003A.toInt()
    }
}
