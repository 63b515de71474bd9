/*
 * Records in Glean whether any web app manifests were used in the last 30 days and, when some
 * were, how many.
 */
package org.mozilla.fenix

import org.mozilla.fenix.GleanMetrics.Metrics
import org.mozilla.fenix.ext.components

suspend fun HomeActivity.captureSnapshotTelemetryMetrics() {
    val manifestStorage = components.core.webAppShortcutManager.storage
    val now = System.currentTimeMillis()
    // PWAs used in last 30 days
    val recentManifestsCount30Days =
        manifestStorage.recentManifestsCount(now, 2592000000L)

    if (recentManifestsCount30Days == 0) {
        Metrics.hasRecentPwas.set(false)
    } else {
        Metrics.hasRecentPwas.set(true)
        // A count of zero sets only the flag, so the counter is added to only when some were used.
        Metrics.recentlyUsedPwaCount.add(recentManifestsCount30Days)
    }
}
