// Stands in for Android Components' browser-state (not served): the browser's state, kept for real.
package mozilla.components.browser.state.state

import java.util.UUID
import mozilla.components.browser.state.state.content.DownloadState

/**
 * Holds only these five fields, unlike Android Components' BrowserState, which carries many more.
 */
data class BrowserState(
    val tabs: List<TabSessionState> = emptyList(),
    val customTabs: List<CustomTabSessionState> = emptyList(),
    val selectedTabId: String? = null,
    val downloads: Map<String, DownloadState> = emptyMap(),
    val undoHistory: UndoHistoryState = UndoHistoryState(),
)

data class UndoHistoryState(val selectedTabId: String? = null, val tabs: List<TabSessionState> = emptyList())

data class ContentState(
    val url: String,
    val private: Boolean = false,
    val loading: Boolean = false,
    val fullScreen: Boolean = false,
    val layoutInDisplayCutoutMode: Int = 0,
)

interface SessionState {
    val id: String
    val content: ContentState
}

data class TabSessionState(
    override val id: String = UUID.randomUUID().toString(),
    override val content: ContentState,
    val parentId: String? = null,
) : SessionState

data class CustomTabSessionState(
    override val id: String = UUID.randomUUID().toString(),
    override val content: ContentState,
) : SessionState

data class WebExtensionState(val id: String, val url: String? = null, val name: String? = null)

fun createTab(url: String, private: Boolean = false, parent: SessionState? = null) =
    TabSessionState(content = ContentState(url, private), parentId = parent?.id)
