/*
 * Declares three Glean event metrics under the site_permissions category, each with its own typed
 * extras class carrying one optional permissions string. Each metric is built lazily on the first
 * read of its public property. All three are sent only in the homescreen ping, with ping lifetime.
 * Callers record an event by passing an extras instance, whose toExtraRecord map supplies the
 * single permissions key that every metric lists in allowedExtraKeys.
 */
package org.mozilla.fenix.GleanMetrics

import androidx.compose.runtime.internal.StabilityInferred
import mozilla.telemetry.glean.private_.CommonMetricData
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType
import mozilla.telemetry.glean.private_.Lifetime
import mozilla.telemetry.glean.private_.NoExtraKeys

object SitePermissions {
    @StabilityInferred(parameters = 0)
    data class PromptShownExtra(
        val permissions: String? = null
    ) : EventExtras {
        /**
         * Adds the permissions entry only when it is non-null, so PromptShownExtra() with its
         * default gives an empty map; the key string must match allowedExtraKeys on the metric.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            permissions?.let { put("permissions", it) }
        }
    }

    @StabilityInferred(parameters = 0)
    data class PermissionsAllowedExtra(
        val permissions: String? = null
    ) : EventExtras {
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            permissions?.let { put("permissions", it) }
        }
    }

    @StabilityInferred(parameters = 0)
    data class PermissionsDeniedExtra(
        val permissions: String? = null
    ) : EventExtras {
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            permissions?.let { put("permissions", it) }
        }
    }

    /**
     * Kotlin lazy defers building the metric and its CommonMetricData until promptShown is first
     * read, then returns the same instance on every later read.
     */
    private val promptShownInit = lazy {
        EventMetricType<NoExtraKeys, PromptShownExtra>(
            CommonMetricData(
                category = "site_permissions",
                name = "prompt_shown",
                sendInPings = listOf("homescreen"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("permissions")
        )
    }
    /**
     * JvmName keeps the Java getter named promptShown rather than getPromptShown.
     */
    @get:JvmName("promptShown")
    val promptShown: EventMetricType<NoExtraKeys, PromptShownExtra> by promptShownInit

    private val permissionsAllowedInit = lazy {
        EventMetricType<NoExtraKeys, PermissionsAllowedExtra>(
            CommonMetricData(
                category = "site_permissions",
                name = "permissions_allowed",
                sendInPings = listOf("homescreen"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("permissions")
        )
    }
    @get:JvmName("permissionsAllowed")
    val permissionsAllowed: EventMetricType<NoExtraKeys, PermissionsAllowedExtra> by permissionsAllowedInit

    private val permissionsDeniedInit = lazy {
        EventMetricType<NoExtraKeys, PermissionsDeniedExtra>(
            CommonMetricData(
                category = "site_permissions",
                name = "permissions_denied",
                sendInPings = listOf("homescreen"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            allowedExtraKeys = listOf("permissions")
        )
    }
    @get:JvmName("permissionsDenied")
    val permissionsDenied: EventMetricType<NoExtraKeys, PermissionsDeniedExtra> by permissionsDeniedInit
}
