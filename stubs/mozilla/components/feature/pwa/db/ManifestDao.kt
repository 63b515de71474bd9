// Stands in for Android Components' feature-pwa DAO declaration (not served).
package mozilla.components.feature.pwa.db

interface ManifestDao {
    fun getManifest(startUrl: String): ManifestEntity?

    fun recentManifestsCount(activeThreshold: Long): Int

    fun insertManifest(manifest: ManifestEntity): Long
}
