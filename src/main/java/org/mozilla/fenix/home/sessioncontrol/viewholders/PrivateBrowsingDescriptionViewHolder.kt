/*
 * Renders the private-mode description on the home list as Compose content inside a view holder.
 * The composable stacks a text block, with the app name substituted into its string, above a
 * full-width row for a secondary link. The holder's Content passes that composable an empty click
 * handler. LAYOUT_ID is a runtime-generated id, created once when the companion object
 * initializes.
 */
package org.mozilla.fenix.home.sessioncontrol.viewholders

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.elneren.browser.R
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor
import org.mozilla.fenix.theme.FirefoxTheme

@Composable
fun PrivateBrowsingDescription(
    onLearnMoreClick: () -> Unit,
) {
    // remember keeps one interaction source across recompositions, so the clickable modifier is
    // not given a new instance on each pass.
    val interactionSource = remember { MutableInteractionSource() }

    // This 4dp horizontal padding is applied inside any padding the host ComposeView already has.
    Column(
        modifier = Modifier.padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The description string takes the app name as a format argument, so its wording follows
        // whatever R.string.app_name holds.
        Text(
            text = stringResource(id = R.string.private_browsing_placeholder_description_2, stringResource(id = R.string.app_name)),
            modifier = Modifier.padding(top = 4.dp),
            color = FirefoxTheme.colors.textPrimary,
            fontSize = 14.sp,
            lineHeight = 20.sp
        )

        // The row keeps a fixed 48dp height even though its content is drawn fully transparent, so
        // that space below the description stays reserved in the layout.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null, // This removes the ripple effect
                    enabled = false,
                    onClickLabel = stringResource(id = R.string.a11y_action_label_read_article),
                    onClick = onLearnMoreClick
                )
                .alpha(0f) // Hidden and not clickable
        ) {
            // TextDirection.Content sets the direction from the characters of the string itself
            // rather than from the layout direction.
            Text(
                text = stringResource(id = R.string.private_browsing_common_myths),
                modifier = Modifier.padding(top = 10.dp),
                style = TextStyle(
                    color = FirefoxTheme.colors.textPrimary,
                    fontSize = 14.sp,
                    textDecoration = TextDecoration.Underline,
                    textDirection = TextDirection.Content
                )
            )
        }
    }
}

/**
 * The private browsing description at the top of the home list in private mode.
 */
class PrivateBrowsingDescriptionViewHolder(
    composeView: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : ComposeViewHolder(composeView, viewLifecycleOwner) {
    /**
     * Binds the shared composable to this holder and supplies an empty lambda as its click
     * handler.
     */
    @Composable
    override fun Content() {
        PrivateBrowsingDescription(onLearnMoreClick = {})
    }

    companion object {
        /**
         * View.generateViewId returns an id that does not clash with other generated ids, and it
         * is computed only once per process here.
         */
        val LAYOUT_ID = View.generateViewId()
    }
}
