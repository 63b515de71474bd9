// Stands in for Android Components' feature-pwa manifest storage (not served); kept in the real
// Room database.
package mozilla.components.feature.pwa

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mozilla.components.feature.pwa.db.ManifestDatabase

class ManifestStorage(context: Context) {
    private val manifestDao by lazy { ManifestDatabase.get(context).manifestDao() }

    /**
     * Counts the manifests used within [activeThresholdMs] before [currentTimeMs].
     */
    suspend fun recentManifestsCount(currentTimeMs: Long, activeThresholdMs: Long): Int = withContext(Dispatchers.IO) {
        manifestDao.recentManifestsCount(currentTimeMs - activeThresholdMs)
    }
}
