/*
 * Opens the initializing dialog through a global navigation action. It goes through safeNavigate
 * on the fragment's nav controller rather than calling navigate directly.
 */
package org.mozilla.fenix.browser

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.elneren.browser.R
import com.elneren.browser.downloader.util.safeNavigate

class InitializingDialogNavigation (
    private val baseFragment: BaseBrowserFragment
) : () -> Unit {

    override fun invoke() {
        baseFragment.findNavController().safeNavigate(ActionOnlyNavDirections(R.id.action_global_initializing_dialog))
    }
}
