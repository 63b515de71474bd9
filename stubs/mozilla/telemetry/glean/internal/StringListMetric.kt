// Stands in for Glean's string list metric (Glean is not served): keeps the list in memory.
package mozilla.telemetry.glean.internal

class StringListMetric(private val meta: CommonMetricData) {
    private var value: List<String>? = null

    fun set(value: List<String>) {
        if (!meta.disabled) this.value = value
    }

    fun testGetValue(): List<String>? = value
}
