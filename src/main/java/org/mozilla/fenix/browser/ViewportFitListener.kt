/*
 * Forwards viewport-fit changes, given as an Int, to the fragment's viewportFitChange.
 */
package org.mozilla.fenix.browser

class ViewportFitListener(val fragment: BaseBrowserFragment) : (Int) -> Unit {

    override fun invoke(viewportFit: Int) {
        fragment.viewportFitChange(viewportFit)
    }
}
