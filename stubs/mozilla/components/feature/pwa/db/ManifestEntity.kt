// Stands in for Android Components' feature-pwa entity (not served).
package mozilla.components.feature.pwa.db

import mozilla.components.concept.engine.manifest.WebAppManifest

data class ManifestEntity(
    val manifest: WebAppManifest,
    val startUrl: String = manifest.startUrl,
    val scope: String? = manifest.scope,
    val hasShareTargets: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = createdAt,
    val usedAt: Long = createdAt,
)
