/*
 * Immutable value pairing an optional tab collection with an optional tab, and flagging whether
 * the tab ends its collection.
 */
package org.mozilla.fenix.home.collections

import androidx.compose.runtime.Stable
import mozilla.components.feature.tab.collections.Tab
import mozilla.components.feature.tab.collections.TabCollection

/**
 * Marks the type as stable for Compose, so equal instances can let recomposition be skipped.
 */
@Stable
data class TabInfo(
    val collection: TabCollection? = null,
    val tab: Tab? = null,
    val isLastInCollection: Boolean = false,
)
