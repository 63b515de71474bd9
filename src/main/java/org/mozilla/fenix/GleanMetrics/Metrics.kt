/*
 * Declares two Glean metrics that are only sent in the "metrics" ping. Each is built lazily on
 * first access, and later reads return the same instance. With the PING lifetime, a value lasts
 * only until that ping is sent. @get:JvmName keeps the Java getter names the same as the property
 * names.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime

object Metrics {

    /**
     * Whether the user used a web app in the last 30 days.
     */
    @get:JvmName("hasRecentPwas")
    val hasRecentPwas: BooleanMetric by lazy {
        // One metric records a yes/no value; the other, below, is a count.
        BooleanMetric(
            CommonMetricData(
                category = "metrics",
                name = "has_recent_pwas",
                sendInPings = listOf(
                    "metrics"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * How many web apps the user used in the last 30 days.
     */
    @get:JvmName("recentlyUsedPwaCount")
    val recentlyUsedPwaCount: CounterMetric by lazy {
        CounterMetric(
            CommonMetricData(
                category = "metrics",
                name = "recently_used_pwa_count",
                sendInPings = listOf(
                    "metrics"
                ),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
