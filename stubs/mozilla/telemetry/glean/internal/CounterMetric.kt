// Stands in for Glean's counter metric (Glean is not served): keeps the count in memory.
package mozilla.telemetry.glean.internal

class CounterMetric(private val meta: CommonMetricData) {
    private var value: Int? = null

    fun add(amount: Int = 1) {
        // Glean records nothing for a count that is not positive.
        if (!meta.disabled && amount > 0) value = (value ?: 0) + amount
    }

    fun testGetValue(): Int? = value
}
