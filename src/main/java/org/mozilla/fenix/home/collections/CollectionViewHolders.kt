package org.mozilla.fenix.home.collections

import android.view.View
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import mozilla.components.feature.tab.collections.TabCollection
import org.mozilla.fenix.compose.EmptyComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor

@Stable
data class CollectionInfo(
    val collection: TabCollection? = null,
    val isExpanded: Boolean = false,
)

/**
 * A tab collection row; this home list has no collections, so it shows nothing.
 */
class CollectionViewHolder(
    composeView: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : EmptyComposeViewHolder(composeView, viewLifecycleOwner) {
    var collectionData = CollectionInfo()

    companion object {
        val LAYOUT_ID = View.generateViewId()
    }
}

/**
 * A tab of a collection; this home list has no collections, so it shows nothing.
 */
class TabInCollectionViewHolder(
    composeView: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : EmptyComposeViewHolder(composeView, viewLifecycleOwner) {
    var tabData = TabInfo()

    companion object {
        val LAYOUT_ID = View.generateViewId()
    }
}
