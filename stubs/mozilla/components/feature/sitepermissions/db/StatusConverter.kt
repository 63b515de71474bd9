// Stands in for Android Components' feature-sitepermissions Room type converter (not served).
package mozilla.components.feature.sitepermissions.db

import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status

class StatusConverter {
    fun toStatus(id: Int): Status = Status.entries.first { it.id == id }

    fun toAutoplayStatus(id: Int): AutoplayStatus = AutoplayStatus.entries.first { it.id == id }

    companion object {
        fun toInt(status: Status): Int = status.id
    }
}
