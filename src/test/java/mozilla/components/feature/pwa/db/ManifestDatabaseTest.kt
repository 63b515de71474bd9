/*
 * Writes two manifests through the shared ManifestDatabase and checks two things: one of them is
 * read back by its start URL, and ManifestStorage, reading those same rows, counts only the
 * recently used one.
 */
package mozilla.components.feature.pwa.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mozilla.components.concept.engine.manifest.WebAppManifest
import mozilla.components.feature.pwa.ManifestStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ManifestDatabaseTest {
    @Test
    fun manifestsAreStoredAndRecentOnesCounted() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        val dao = ManifestDatabase.get(context).manifestDao()
        val manifest = WebAppManifest(name = "App", startUrl = "https://app.test/", scope = "https://app.test/")
        dao.insertManifest(ManifestEntity(manifest, usedAt = 1_000L))
        dao.insertManifest(ManifestEntity(manifest.copy(startUrl = "https://old.test/"), usedAt = 10L))

        assertEquals(manifest, dao.getManifest("https://app.test/")?.manifest)
        // With the clock at 1 500 ms and a window of 1 000 ms, the manifest used at 1 000 counts
        // as recent and the one used at 10 does not, so the count is 1.
        assertEquals(1, ManifestStorage(context).recentManifestsCount(currentTimeMs = 1_500L, activeThresholdMs = 1_000L))
    }
}
