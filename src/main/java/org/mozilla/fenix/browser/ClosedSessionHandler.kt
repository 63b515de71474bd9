/*
 * Shows an undoable snackbar when a tab closes, with private or normal wording. Nothing appears
 * for a tab missing from the store.
 */
package org.mozilla.fenix.browser

import androidx.lifecycle.lifecycleScope

import com.elneren.browser.R

import mozilla.components.browser.state.action.UndoAction
import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.state.SessionState
import mozilla.components.browser.state.store.BrowserStore

import org.mozilla.fenix.ext.requireComponents
import org.mozilla.fenix.utils.allowUndo

class ClosedSessionHandler(private val store: BrowserStore, private val baseFragment: BaseBrowserFragment) : (SessionState) -> Unit {

    override fun invoke(tab: SessionState) {
        // The tab is looked up again in current store state by id, and the private flag is read
        // from there rather than from the passed session.
        store.state.findTab(tab.id)?.let { sessionState ->
            val message = if (sessionState.content.private) {
                baseFragment.requireContext().getString(R.string.snackbar_private_tab_closed)
            } else {
                baseFragment.requireContext().getString(R.string.snackbar_tab_closed)
            }
            // Runs in the view lifecycle scope, so the snackbar is tied to the fragment's view.
            // The operation is empty, so only undo acts, and the bar is padded for the bottom
            // toolbar.
            baseFragment.viewLifecycleOwner.lifecycleScope.allowUndo(
                baseFragment._binding!!.dynamicSnackbarContainer,
                message,
                baseFragment.requireContext().getString(R.string.snackbar_deleted_undo),
                {
                    // Dispatches RestoreRecoverableTabs without the closed tab's id, so the
                    // restore is not scoped to that tab.
                    baseFragment.requireComponents.useCases.tabsUseCases.undo.store
                        .dispatch(UndoAction.RestoreRecoverableTabs)
                },
                operation = { },
                paddedForBottomToolbar = true,
            )
        }
    }
}
