package org.mozilla.fenix.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import org.mozilla.fenix.theme.FirefoxTheme

/**
 * A list holder whose content is a composable, kept until the owner's lifecycle ends.
 */
abstract class ComposeViewHolder(
    val composeView: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
) : RecyclerView.ViewHolder(composeView) {

    @Composable
    abstract fun Content()

    init {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
        )
        composeView.setContent {
            FirefoxTheme {
                Content()
            }
        }
    }
}

/**
 * A list holder for a home section this app does not show: its content is empty.
 */
abstract class EmptyComposeViewHolder(
    composeView: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
) : ComposeViewHolder(composeView, viewLifecycleOwner) {
    @Composable
    override fun Content() {}
}
