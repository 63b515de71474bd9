// Stands in for Android Components' browser state (not served).
package mozilla.components.browser.state.state

data class BrowserState(
    val tabs: List<TabSessionState> = emptyList(),
    val customTabs: List<CustomTabSessionState> = emptyList(),
    val selectedTabId: String? = null,
)
