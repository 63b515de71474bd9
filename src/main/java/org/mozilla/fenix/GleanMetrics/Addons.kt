/*
 * Declares the add-on telemetry as lazily built Glean metrics. Two events go into the "events"
 * ping, and four boolean or string-list values go into the "metrics" ping. Each property builds
 * its metric on first access from CommonMetricData, which names the category, metric name, target
 * pings and a ping lifetime. The one event with extras pairs its declared key list with a data
 * class that turns non-null fields into that key map.
 */
package org.mozilla.fenix.GleanMetrics

import androidx.compose.runtime.internal.StabilityInferred
import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.StringListMetric
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.NoExtraKeys
import mozilla.telemetry.glean.private_.NoExtras

object Addons {

    /**
     * The user navigated into add-on settings.
     */
    @get:JvmName("openAddonsInSettings")
    val openAddonsInSettings: EventMetricType<NoExtraKeys, NoExtras> by lazy {
        // The empty key list matches the NoExtras type parameter, so this event records only that
        // it happened.
        EventMetricType<NoExtraKeys, NoExtras>(
            CommonMetricData(
                category = "addons",
                name = "open_addons_in_settings",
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
     * The user opened an add-on from the toolbar menu.
     */
    @get:JvmName("openAddonInToolbarMenu")
    val openAddonInToolbarMenu: EventMetricType<NoExtraKeys, OpenAddonInToolbarMenuExtra> by lazy {
        // "addon_id" is the only extra key declared here, and it is the same string that
        // OpenAddonInToolbarMenuExtra.toExtraRecord writes, so renaming one means renaming both.
        EventMetricType<NoExtraKeys, OpenAddonInToolbarMenuExtra>(
            CommonMetricData(
                category = "addons",
                name = "open_addon_in_toolbar_menu",
                sendInPings = listOf(
                    "events"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf("addon_id")
        )
    }

    @StabilityInferred(parameters = 0)
    data class OpenAddonInToolbarMenuExtra(
        /**
             * The add-on ID.
             */
        val addonId: String? = null
    ) : EventExtras {
        /**
         * Only non-null fields become entries. OpenAddonInToolbarMenuExtra(addonId = "abc") yields
         * {"addon_id" to "abc"}, while the default instance yields an empty map.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (addonId != null) {
                map["addon_id"] = addonId
            }
            return map
        }
    }

    /**
     * Whether the user has addons installed.
     */
    @get:JvmName("hasInstalledAddons")
    val hasInstalledAddons: BooleanMetric by lazy {
        // With a PING lifetime this boolean is cleared once the "metrics" ping is sent, so it has
        // to be set again before the next ping to be reported.
        BooleanMetric(
            CommonMetricData(
                category = "addons",
                name = "has_installed_addons",
                sendInPings = listOf(
                    "metrics"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Whether the user has addons enabled.
     */
    @get:JvmName("hasEnabledAddons")
    val hasEnabledAddons: BooleanMetric by lazy {
        BooleanMetric(
            CommonMetricData(
                category = "addons",
                name = "has_enabled_addons",
                sendInPings = listOf(
                    "metrics"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * The names of the installed add-ons.
     */
    @get:JvmName("installedAddons")
    val installedAddons: StringListMetric by lazy {
        // Unlike the two booleans above, this holds a list of strings. Kotlin's default lazy is
        // synchronized, so concurrent first reads share one instance.
        StringListMetric(
            CommonMetricData(
                category = "addons",
                name = "installed_addons",
                sendInPings = listOf(
                    "metrics"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * The names of the enabled add-ons.
     */
    @get:JvmName("enabledAddons")
    val enabledAddons: StringListMetric by lazy {
        StringListMetric(
            CommonMetricData(
                category = "addons",
                name = "enabled_addons",
                sendInPings = listOf(
                    "metrics"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
