package org.mozilla.fenix.home.pocket

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import org.mozilla.fenix.compose.EmptyComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor

/**
 * A home section this app does not show: it has no content.
 */
class PocketStoriesViewHolder(
    composeView: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : EmptyComposeViewHolder(composeView, viewLifecycleOwner) {
    companion object {
        val LAYOUT_ID = View.generateViewId()
    }
}

/**
 * A home section this app does not show: it has no content.
 */
class PocketCategoriesViewHolder(
    composeView: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : EmptyComposeViewHolder(composeView, viewLifecycleOwner) {
    companion object {
        val LAYOUT_ID = View.generateViewId()
    }
}

/**
 * A home section this app does not show: it has no content.
 */
class PocketRecommendationsHeaderViewHolder(
    composeView: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : EmptyComposeViewHolder(composeView, viewLifecycleOwner) {
    companion object {
        val LAYOUT_ID = View.generateViewId()
    }
}
