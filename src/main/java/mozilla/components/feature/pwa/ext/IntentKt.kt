package mozilla.components.feature.pwa.ext

import android.content.Intent

import mozilla.components.concept.engine.manifest.WebAppManifest
import mozilla.components.concept.engine.manifest.WebAppManifestParser

/**
 * Stores the given [manifest], serialized as JSON text, as an extra of this intent.
 */
fun Intent.putWebAppManifest(manifest: WebAppManifest) {
    val manifestString = WebAppManifestParser.serialize(manifest).toString()
    // Whatever reads the manifest back must use this exact key and parse the JSON text.
    putExtra("mozilla.components.feature.pwa.EXTRA_WEB_APP_MANIFEST", manifestString)
}
