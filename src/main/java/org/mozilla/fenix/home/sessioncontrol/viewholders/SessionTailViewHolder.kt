/*
 * Shows a fixed line of text at the end of the home list, pushed down by a large empty gap. The
 * init block first gives the host view horizontal padding equal to the home item margin. Content
 * then lays out a 400dp spacer followed by a 100dp-tall, centered text row. The item's Compose
 * content is therefore 500dp tall.
 */
package org.mozilla.fenix.home.sessioncontrol.viewholders

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.elneren.browser.R
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.theme.FirefoxTheme

class SessionTailViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner
) : ComposeViewHolder(view, viewLifecycleOwner) {

    init {
        // getDimensionPixelSize converts the dimension to whole pixels, as setPadding expects. The
        // same inset is used on the left and right, and top and bottom stay 0.
        val horizontalMargin = view.resources.getDimensionPixelSize(R.dimen.home_item_horizontal_margin)
        view.setPadding(horizontalMargin, 0,horizontalMargin,0)
    }

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            // This 400dp spacer separates the text from the items above it.
            Spacer(Modifier.height(400.dp))
            // The text is a literal rather than a string resource, so it is shown the same in
            // every locale.
            Text(
                text = "1.1.5",
                modifier = Modifier
                    .height(100.dp)
                    .fillMaxWidth(),
                color = FirefoxTheme.colors.textSecondary,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    companion object {
        val LAYOUT_ID = View.generateViewId()
    }
}
