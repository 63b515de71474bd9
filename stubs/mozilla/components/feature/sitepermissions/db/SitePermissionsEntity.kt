// Stands in for Android Components' feature-sitepermissions entity (not served).
package mozilla.components.feature.sitepermissions.db

import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status

/**
 * Has no Room entity annotations, unlike the library's table entity.
 */
data class SitePermissionsEntity(
    val origin: String?,
    val location: Status,
    val notification: Status,
    val microphone: Status,
    val camera: Status,
    val bluetooth: Status,
    val localStorage: Status,
    val autoplayAudible: AutoplayStatus,
    val autoplayInaudible: AutoplayStatus,
    val mediaKeySystemAccess: Status,
    val crossOriginStorageAccess: Status,
    val savedAt: Long,
)
