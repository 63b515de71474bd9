// Stands in for Android Components' service-pocket sponsored story entity (not served).
package mozilla.components.service.pocket.spocs.db

data class SpocEntity(
    val id: Int,
    val url: String?,
    val title: String?,
    val imageUrl: String?,
    val sponsor: String?,
    val clickShim: String?,
    val impressionShim: String?,
    val priority: Int,
    val lifetimeCapCount: Int,
    val flightCapCount: Int,
    val flightCapPeriod: Int,
)
