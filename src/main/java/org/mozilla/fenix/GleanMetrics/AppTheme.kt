/*
 * Defines one Glean event for choosing the dark theme, recorded into the "events" ping, built
 * lazily on first access and carrying an optional "source" extra.
 */
package org.mozilla.fenix.GleanMetrics

import androidx.compose.runtime.internal.StabilityInferred
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtraKeys

object AppTheme {

    /**
     * The user selected the dark theme.
     */
    @get:JvmName("darkThemeSelected")
    val darkThemeSelected: EventMetricType<NoExtraKeys, DarkThemeSelectedExtra> by lazy {
        EventMetricType<NoExtraKeys, DarkThemeSelectedExtra>(
            CommonMetricData(
                category = "app_theme",
                name = "dark_theme_selected",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf("source")
        )
    }

    @StabilityInferred(parameters = 0)
    data class DarkThemeSelectedExtra(
        /**
             * The source that dark theme was selected in.
             */
        val source: String? = null
    ) : EventExtras {
        /**
         * A null source adds nothing. DarkThemeSelectedExtra() gives an empty map, while
         * DarkThemeSelectedExtra(source = "x") gives {"source" to "x"}, using the key declared in
         * darkThemeSelected.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) {
                map["source"] = source
            }
            return map
        }
    }
}
