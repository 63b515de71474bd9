// Stands in for Android Components' service-pocket sponsored story impression entity (not served).
package mozilla.components.service.pocket.spocs.db

data class SpocImpressionEntity(val spocId: Int) {
    var impressionId: Int = 0
    var impressionDateInSeconds: Long = System.currentTimeMillis() / 1000
}
