package org.mozilla.fenix.home.sessioncontrol.viewholders

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import mozilla.components.browser.state.store.BrowserStore
import org.mozilla.fenix.components.AppStore
import org.mozilla.fenix.compose.EmptyComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor

/**
 * A home section this app does not show: it has no content.
 */
class CollectionHeaderViewHolder(
    composeView: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
) : EmptyComposeViewHolder(composeView, viewLifecycleOwner) {
    companion object {
        val LAYOUT_ID = View.generateViewId()
    }
}

/**
 * A home section this app does not show: it has no content.
 */
class CustomizeHomeButtonViewHolder(
    composeView: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : EmptyComposeViewHolder(composeView, viewLifecycleOwner) {
    companion object {
        val LAYOUT_ID = View.generateViewId()
    }
}

/**
 * A home section this app does not show.
 */
class NoCollectionsMessageViewHolder(
    view: View,
    viewLifecycleOwner: LifecycleOwner,
    store: BrowserStore,
    appStore: AppStore,
    interactor: SessionControlInteractor,
) : RecyclerView.ViewHolder(view)
