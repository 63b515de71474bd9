/*
 * Handles each selected tab emitted by a flow for a browser fragment. Every emission first
 * dismisses any open start-download dialog. If the fragment is not being removed, it then sets the
 * activity's browsing mode to match the tab's privacy. After that, it either refreshes the
 * existing browser UI or builds the UI the first time both a view and a current tab exist.
 */
package org.mozilla.fenix.browser

import com.elneren.browser.R
import kotlinx.coroutines.flow.FlowCollector
import mozilla.components.browser.state.state.TabSessionState
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.browser.browsingmode.BrowsingMode
import org.mozilla.fenix.ext.components

class TabSelectionCollector(private val owner: BaseBrowserFragment) : FlowCollector<TabSessionState> {
    override suspend fun emit(value: TabSessionState) {
        owner.currentStartDownloadDialog?.dismiss()

        // This is skipped while the fragment is being removed, so a closing fragment does not
        // change the activity's mode.
        if (!owner.isRemoving) {
            val mode = if (value.content.private) BrowsingMode.Private else BrowsingMode.Normal
            (owner.activity as HomeActivity).browsingModeManager.mode = mode
        }

        if (owner.browserInitialized) {
            owner.view?.let {
                // Leaves full screen and expands the toolbar for the new tab; once the browser is
                // initialized, the toolbar view must exist, or the !! throws.
                owner.fullScreenChanged(false)
                val toolbarView = owner._browserToolbarView!!
                toolbarView.expand()
                val toolbarHeight = owner.resources.getDimensionPixelSize(R.dimen.browser_toolbar_height)
                val context = owner.requireContext()
                // Restores the download dialog state for the newly selected tab id, passing the
                // toolbar height in pixels.
                owner.resumeDownloadDialogState(
                    value.id, context.components.core.store, context, toolbarHeight
                )
            }
        } else {
            owner.view?.let {
                // Initialized only when there is a current tab to build the UI for
                owner.browserInitialized =
                    owner.getCurrentTab()?.let { currentTab ->
                        owner.initializeUI(it, currentTab)
                        // browserInitialized stays false when there is no current tab, so a later
                        // emission tries initialization again.
                        true
                    } ?: false
            }
        }
    }
}
