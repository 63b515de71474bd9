// Stands in for Android Components' concept-engine web app manifest parser (not served).
package mozilla.components.concept.engine.manifest

import org.json.JSONObject

object WebAppManifestParser {
    fun serialize(manifest: WebAppManifest): JSONObject = JSONObject()
        .put("name", manifest.name)
        .put("start_url", manifest.startUrl)
        .putOpt("scope", manifest.scope)

    fun parse(json: String): WebAppManifest = JSONObject(json).let {
        WebAppManifest(
            name = it.getString("name"),
            startUrl = it.getString("start_url"),
            scope = it.optString("scope").ifEmpty { null },
        )
    }
}
