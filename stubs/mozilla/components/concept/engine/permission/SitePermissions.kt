// Stands in for Android Components' concept-engine site permissions (not served).
package mozilla.components.concept.engine.permission

data class SitePermissions(
    val origin: String,
    val location: Status = Status.NO_DECISION,
    val notification: Status = Status.NO_DECISION,
    val microphone: Status = Status.NO_DECISION,
    val camera: Status = Status.NO_DECISION,
    val bluetooth: Status = Status.NO_DECISION,
    val localStorage: Status = Status.NO_DECISION,
    val autoplayAudible: AutoplayStatus = AutoplayStatus.BLOCKED,
    val autoplayInaudible: AutoplayStatus = AutoplayStatus.ALLOWED,
    val mediaKeySystemAccess: Status = Status.NO_DECISION,
    val crossOriginStorageAccess: Status = Status.NO_DECISION,
    val savedAt: Long,
) {
    enum class Status(val id: Int) { BLOCKED(-1), NO_DECISION(0), ALLOWED(1) }

    enum class AutoplayStatus(val id: Int) { BLOCKED(-1), ALLOWED(1) }
}
