// Stands in for Android Components' browser-state selectors (not served).
package mozilla.components.browser.state.selector

import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.CustomTabSessionState
import mozilla.components.browser.state.state.SessionState
import mozilla.components.browser.state.state.TabSessionState

/**
 * An id that matches no custom tab falls back to the selected tab here; Android Components gives
 * null.
 */
val BrowserState.selectedTab: TabSessionState?
    get() = selectedTabId?.let { findTab(it) }

fun BrowserState.findTab(tabId: String): TabSessionState? = tabs.firstOrNull { it.id == tabId }

fun BrowserState.findCustomTab(tabId: String): CustomTabSessionState? = customTabs.firstOrNull { it.id == tabId }

fun BrowserState.findCustomTabOrSelectedTab(customTabId: String? = null): SessionState? =
    customTabId?.let { findCustomTab(it) } ?: selectedTab
