/*
 * Two home-list rows for documents: a header with a show-all link, and a card that draws the
 * documents state taken from the interactor. Both get their content through `ComposeViewHolder`,
 * which wraps it in `FirefoxTheme`. Clicks go to the `SessionControlInteractor`.
 */
package org.mozilla.fenix.home.mydocuments.view

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.elneren.browser.R
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor
import org.mozilla.fenix.theme.FirefoxTheme

/**
 * The My Documents card of the home list.
 */
class MyDocumentsViewHolder(
    composeView: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    private val interactor: SessionControlInteractor,
) : ComposeViewHolder(composeView, viewLifecycleOwner) {
    /**
     * Runs after `ComposeViewHolder`'s init, adding the home item margin as padding on both sides
     * of the card.
     */
    init {
        val horizontalMargin = composeView.resources.getDimensionPixelSize(R.dimen.home_item_horizontal_margin)
        composeView.setPadding(horizontalMargin, 0, horizontalMargin, 0)
    }

    @Composable
    override fun Content() {
        // `collectAsState` recomposes the card each time the flow emits a new state.
        val myDocumentsItems by interactor.myDocumentsItems.collectAsState()
        // Nothing is drawn while the state is null.
        myDocumentsItems?.let {
            // The second click argument is ignored; only the item is passed on.
            MyDocuments(
                myDocumentsItems = it,
                onMyDocumentsItemClick = { item, _ -> interactor.onMyDocumentsItemClick(item) },
                onGetPermissionClick = interactor::onGetPermissionClick,
            )
        }
    }

    companion object {
        /**
         * `View.generateViewId` gives an id that no other generated id in this process shares.
         */
        val LAYOUT_ID = View.generateViewId()
    }
}

/**
 * The My Documents title with a link to the whole list.
 */
class MyDocumentsHeaderViewHolder(
    composeView: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    private val interactor: SessionControlInteractor,
) : ComposeViewHolder(composeView, viewLifecycleOwner) {
    @Composable
    override fun Content() {
        // The title's weight makes it take all width the link leaves, pushing the link to the end
        // of the row.
        Row(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(
                text = stringResource(R.string.my_documents_title),
                modifier = Modifier.weight(1f),
                color = FirefoxTheme.colors.textPrimary,
                fontSize = 18.sp,
            )
            // Tapping the link asks the interactor to show the whole documents list.
            Text(
                text = stringResource(R.string.my_documents_show_all),
                modifier = Modifier.clickable { interactor.onShowAllMyDocumentsClick() },
                color = FirefoxTheme.colors.textSecondary,
                fontSize = 14.sp,
            )
        }
    }

    companion object {
        /**
         * A separate generated id, so it differs from the card's id.
         */
        val LAYOUT_ID = View.generateViewId()
    }
}
