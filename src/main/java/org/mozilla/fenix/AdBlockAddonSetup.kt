/*
 * Looks up one add-on by a fixed id in the add-on manager's list, and when WebExtensionSupport has
 * no installed extension under that id, installs it on the main thread. Once the install succeeds,
 * it allows the add-on in private browsing.
 */
package org.mozilla.fenix

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mozilla.components.feature.addons.AddonManagerException
import mozilla.components.support.base.log.logger.Logger
import mozilla.components.support.webextensions.WebExtensionSupport
import org.mozilla.fenix.ext.components

// Installs the bundled ad blocker if it is not installed yet and allows it in private browsing.
suspend fun HomeActivity.setupAdBlockAddon(){
    // Only AddonManagerException thrown by the lookup is caught here; install failures inside the
    // launched coroutine arrive through onError instead.
    try {
        val adBlockAddon = this.components.addonManager.getAddons()
            .firstOrNull { it.id == "uBlock0@raymondhill.net" }
        adBlockAddon?.let{
            // Installed state is read from WebExtensionSupport's map keyed by id, not from the
            // fetched add-on record.
            val isAddInstalled = WebExtensionSupport.installedExtensions[it.id] != null
            if (!isAddInstalled) {
                lifecycleScope.launch(Dispatchers.Main) {
                    this@setupAdBlockAddon.components.addonManager.installAddon(adBlockAddon,
                        onSuccess = {
                            this@setupAdBlockAddon.applicationContext?.components?.let {
                                // Private browsing is enabled only from the install's success
                                // callback, so it runs after the install has finished.
                                it.addonManager.setAddonAllowedInPrivateBrowsing(
                                    adBlockAddon,
                                    allowed = true,
                                    onSuccess = {
                                        Logger.debug("adBlockAddon enable private success")
                                    }
                                )
                            }
                        },
                        onError = { _, e ->
                            Logger.debug("adBlockAddon install error: $e")
                        })
                }
            }
        }
    } catch (e: AddonManagerException) {
        Logger.debug("adBlockAddon setup error: $e")
    }
}
