// Stands in for Glean's boolean metric (Glean is not served): keeps the value in memory.
package mozilla.telemetry.glean.internal

class BooleanMetric(private val meta: CommonMetricData) {
    private var value: Boolean? = null

    fun set(value: Boolean) {
        if (!meta.disabled) this.value = value
    }

    fun testGetValue(): Boolean? = value
}
