// Stands in for Android Components' feature-addons manager (not served). The catalogue answers
// what the add-ons service's recommended collection holds; installing registers the extension.
package mozilla.components.feature.addons

import mozilla.components.concept.engine.webextension.WebExtension
import mozilla.components.support.webextensions.WebExtensionSupport

data class Addon(val id: String)

class AddonManagerException(throwable: Throwable) : Exception(throwable)

class AddonManager(private val collection: List<Addon> = listOf(Addon("uBlock0@raymondhill.net"))) {
    suspend fun getAddons(): List<Addon> = collection

    fun installAddon(addon: Addon, onSuccess: (Addon) -> Unit = {}, onError: (String, Throwable) -> Unit = { _, _ -> }) {
        WebExtensionSupport.installedExtensions[addon.id] = WebExtension(addon.id)
        onSuccess(addon)
    }

    fun setAddonAllowedInPrivateBrowsing(addon: Addon, allowed: Boolean, onSuccess: (Addon) -> Unit = {}) {
        val extension = WebExtensionSupport.installedExtensions[addon.id] ?: return
        WebExtensionSupport.installedExtensions[addon.id] = extension.copy(allowedInPrivateBrowsing = allowed)
        onSuccess(addon)
    }
}
