/*
 * Forwards full-screen enter or exit requests to the fragment's fullScreenChanged.
 */
package org.mozilla.fenix.browser

class FullScreenChangeListener(val fragment: BaseBrowserFragment): (Boolean) -> Unit {

    override fun invoke(shouldEnterFullScreen: Boolean) {
        fragment.fullScreenChanged(shouldEnterFullScreen)
    }
}
