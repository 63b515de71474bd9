/*
 * Declares one Glean event metric, changed_position in the toolbar.settings category, sent in the
 * metrics ping. Its optional position extra becomes the metric's single allowed extra key, and the
 * metric is built lazily on the first read of changedPosition.
 */
package org.mozilla.fenix.GleanMetrics

import androidx.compose.runtime.internal.StabilityInferred
import mozilla.telemetry.glean.private_.CommonMetricData
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.NoExtraKeys

object ToolbarSettings {
    @StabilityInferred(parameters = 0)
    data class ChangedPositionExtra(
        val position: String? = null
    ) : EventExtras {
        /**
         * Puts position only when it is non-null, so a default instance gives an empty map.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            position?.let { put("position", it) }
        }
    }

    /**
     * Built once, on the first access of changedPosition.
     */
    private val changedPositionInit = lazy {
        EventMetricType<NoExtraKeys, ChangedPositionExtra>(
            CommonMetricData(
                category = "toolbar.settings",
                name = "changed_position",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("position")
        )
    }
    @get:JvmName("changedPosition")
    val changedPosition: EventMetricType<NoExtraKeys, ChangedPositionExtra> by changedPositionInit
}
