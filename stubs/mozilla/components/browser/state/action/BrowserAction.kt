// Stands in for Android Components' browser-state actions (not served).
package mozilla.components.browser.state.action

sealed class BrowserAction

/**
 * Actions the engine carries out on a session; they leave the state as it is.
 */
sealed class EngineAction : BrowserAction() {
    data class ReloadAction(val tabId: String) : EngineAction()
}
