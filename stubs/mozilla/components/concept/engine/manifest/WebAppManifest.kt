// Stands in for Android Components' concept-engine web app manifest (not served).
package mozilla.components.concept.engine.manifest

data class WebAppManifest(
    val name: String,
    val startUrl: String,
    val scope: String? = null,
)
