/*
 * Holds two small pieces for Compose lists: a full-width divider one dp high, and a fling
 * behaviour that moves a lazy row by whole items instead of by velocity.
 */
package org.mozilla.fenix.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState

/**
 * A thin horizontal line between list items.
 */
@Composable
fun Divider(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().height(1.dp).background(Color(0x1F000000)))
}

/**
 * A fling that moves a lazy row by one item in the fling's direction.
 */
class EagerFlingBehavior(private val state: LazyListState) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        // A positive velocity targets the item after the first visible one; any other fling
        // targets the first visible item itself. So with item 3 partly scrolled off, a forward
        // fling goes to 4 and a backward one back to the start of 3.
        val target = state.firstVisibleItemIndex + if (initialVelocity > 0) 1 else 0
        // Scrolling by the target's offset brings its start to the start of the viewport; if the
        // target is not laid out, nothing moves.
        state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == target }?.let { scrollBy(it.offset.toFloat()) }
        // Returning zero reports the whole velocity as used, so no further fling follows.
        return 0f
    }
}
