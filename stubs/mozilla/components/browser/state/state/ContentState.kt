// Stands in for Android Components' browser-state content of a session (not served).
package mozilla.components.browser.state.state

data class ContentState(
    val url: String,
    val private: Boolean = false,
    val title: String = "",
)
