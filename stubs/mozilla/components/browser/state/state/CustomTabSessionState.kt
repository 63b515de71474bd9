// Stands in for Android Components' browser-state custom tab (not served).
package mozilla.components.browser.state.state

data class CustomTabSessionState(
    override val id: String,
    override val content: ContentState,
) : SessionState
