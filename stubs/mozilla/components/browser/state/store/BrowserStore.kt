// Stands in for Android Components' browser store (not served): holds the state and applies the
// actions dispatched to it.
package mozilla.components.browser.state.store

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.state.BrowserState

class BrowserStore(initialState: BrowserState = BrowserState()) {
    @Volatile
    var state: BrowserState = initialState
        private set

    @Synchronized
    fun dispatch(action: BrowserAction) {
        state = reduce(state, action)
    }

    private fun reduce(state: BrowserState, action: BrowserAction): BrowserState = when (action) {
        is EngineAction -> state
    }
}
