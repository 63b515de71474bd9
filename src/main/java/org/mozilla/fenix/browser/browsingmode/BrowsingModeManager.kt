package org.mozilla.fenix.browser.browsingmode

enum class BrowsingMode {
    Normal, Private
}

/**
 * Holds the current browsing mode and reports each change.
 */
class BrowsingModeManager(
    initialMode: BrowsingMode,
    private val modeDidChange: (BrowsingMode) -> Unit,
) {
    var mode: BrowsingMode = initialMode
        set(value) {
            if (field != value) {
                field = value
                modeDidChange(value)
            }
        }
}
