// Stands in for Glean's metric description (Glean is not served).
package mozilla.telemetry.glean.internal

data class CommonMetricData(
    val category: String,
    val name: String,
    val sendInPings: List<String>,
    val lifetime: Lifetime,
    val disabled: Boolean,
)

enum class Lifetime { PING, APPLICATION, USER }
