/*
 * Builds the app's browser store, use cases, add-on manager and app store, and keeps one cached
 * set that `Components.of` hands out. The use cases are built on the store that `Core` created, so
 * tab and session actions change that same state. Lazy members are created on first use.
 */
package org.mozilla.fenix.components

import android.content.Context
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.addons.AddonManager
import mozilla.components.feature.pwa.ManifestStorage
import mozilla.components.feature.pwa.WebAppShortcutManager
import mozilla.components.feature.session.SessionUseCases
import mozilla.components.feature.tabs.TabsUseCases

/**
 * The app's components, one set per application context.
 */
class Components(val context: Context) {
    class Core(context: Context) {
        val store = BrowserStore()
        val webAppShortcutManager by lazy { WebAppShortcutManager(ManifestStorage(context)) }
        val permissionStorage by lazy { PermissionStorage(context) }
    }

    class UseCases(store: BrowserStore) {
        val tabsUseCases = TabsUseCases(store)
        val sessionUseCases = SessionUseCases(store)
    }

    val core = Core(context)
    /**
     * Must stay after `core`, since it reads `core.store` while the object is being built.
     */
    val useCases = UseCases(core.store)
    val addonManager by lazy { AddonManager() }
    val appStore = AppStore()

    companion object {
        private var components: Components? = null

        // Returns the cached set when it was built for this context's application context;
        // otherwise it builds a new set from the application context and replaces the cache. The
        // lock keeps concurrent callers from each building a set.
        fun of(context: Context): Components = synchronized(this) {
            components?.takeIf { it.context === context.applicationContext }
                ?: Components(context.applicationContext).also { components = it }
        }
    }
}

class AppStore
