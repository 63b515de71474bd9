/*
 * Finds the stored site permissions for the tab's origin, matching its private mode, and then
 * opens the quick settings sheet with those permissions.
 */
package org.mozilla.fenix.browser

import mozilla.components.browser.state.state.SessionState
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.support.ktx.kotlin.getOrigin
import org.mozilla.fenix.ext.requireComponents

suspend fun BaseBrowserFragment.showQuickSettingsDialog(tab: SessionState) {
    var sitePermissions: SitePermissions? = null
    // If the URL has no origin, the permissions stay null, and the sheet still opens.
    tab.content.url.getOrigin()?.let { origin ->
        val permissionStorage = requireComponents.core.permissionStorage
        val private = tab.content.private
        sitePermissions = permissionStorage.findSitePermissionsBy(origin, private)
    }
    // Navigation is skipped if the fragment's view no longer exists when the lookup returns.
    if (view != null) {
        navToQuickSettingsSheet(tab, sitePermissions)
    }
}
