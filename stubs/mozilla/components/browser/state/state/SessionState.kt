// Stands in for Android Components' browser-state session (not served).
package mozilla.components.browser.state.state

interface SessionState {
    val id: String
    val content: ContentState
}
