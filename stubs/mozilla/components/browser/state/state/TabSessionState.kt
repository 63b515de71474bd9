// Stands in for Android Components' browser-state tab (not served).
package mozilla.components.browser.state.state

data class TabSessionState(
    override val id: String,
    override val content: ContentState,
) : SessionState
