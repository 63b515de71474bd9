/*
 * Declares two Glean events in the "autoplay" category, both sent in the "events" ping. One has no
 * extras and marks a visit to the setting. The other carries the newly chosen setting value as a
 * string. Each is constructed once, on first access, through lazy, and uses the ping lifetime.
 */
package org.mozilla.fenix.GleanMetrics

import androidx.compose.runtime.internal.StabilityInferred
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtraKeys
import mozilla.telemetry.glean.private_.NoExtras

object Autoplay {

    /**
     * The user went to the Autoplay setting.
     */
    @get:JvmName("visitedSetting")
    val visitedSetting: EventMetricType<NoExtraKeys, NoExtras> by lazy {
        // The empty extra-key list pairs with NoExtras, so recording this event attaches no data
        // beyond its occurrence.
        EventMetricType<NoExtraKeys, NoExtras>(
            CommonMetricData(
                category = "autoplay",
                name = "visited_setting",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf()
        )
    }

    /**
     * The user changed the Autoplay setting to the specified value.
     */
    @get:JvmName("settingChanged")
    val settingChanged: EventMetricType<NoExtraKeys, SettingChangedExtra> by lazy {
        EventMetricType<NoExtraKeys, SettingChangedExtra>(
            CommonMetricData(
                category = "autoplay",
                name = "setting_changed",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf("autoplay_setting")
        )
    }

    @StabilityInferred(parameters = 0)
    data class SettingChangedExtra(
        /**
             * The new setting's value.
             */
        val autoplaySetting: String? = null
    ) : EventExtras {
        /**
         * The camelCase field autoplaySetting is written under the snake_case key
         * "autoplay_setting" declared in settingChanged. A null value leaves the map empty rather
         * than storing a placeholder.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (autoplaySetting != null) {
                map["autoplay_setting"] = autoplaySetting
            }
            return map
        }
    }
}
