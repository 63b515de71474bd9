/*
 * Acts as a callback that takes a web extension's state and navigates the activity's nav
 * controller to the extension action popup screen, passing that extension's id and name.
 */
package org.mozilla.fenix

import mozilla.components.browser.state.state.WebExtensionState

class OpenPopupReference(private val activity: HomeActivity) : (WebExtensionState) -> Unit {
    override fun invoke(extension: WebExtensionState) {
        val directions =
            NavGraphDirections.actionGlobalWebExtensionActionPopupFragment(
                extension.id,
                extension.name,
            )
        activity.navHost.navController.navigate(directions)
    }
}
