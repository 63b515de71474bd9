// Stands in for Android Components' concept-engine web extension (not served).
package mozilla.components.concept.engine.webextension

data class WebExtension(val id: String, val allowedInPrivateBrowsing: Boolean = false)
