// Stands in for Android Components' feature-pwa shortcut manager (not served): only its storage
// is read.
package mozilla.components.feature.pwa

class WebAppShortcutManager(val storage: ManifestStorage)
