// Stands in for Glean's event metric (Glean is not served): keeps the recorded events in memory.
package mozilla.telemetry.glean.private_

/**
 * Records each event in memory for testGetValue, whereas Glean checks every extra key against
 * allowedExtraKeys, which this stub ignores.
 */
typealias CommonMetricData = mozilla.telemetry.glean.internal.CommonMetricData
typealias Lifetime = mozilla.telemetry.glean.internal.Lifetime

interface EventExtras {
    fun toExtraRecord(): Map<String, String>
}

enum class NoExtraKeys

class NoExtras : EventExtras {
    override fun toExtraRecord(): Map<String, String> = emptyMap()
}

data class RecordedEvent(
    val category: String,
    val name: String,
    val timestamp: Long,
    val extra: Map<String, String>?,
)

class EventMetricType<ExtraKeysEnum : Enum<ExtraKeysEnum>, ExtraObject : EventExtras>(
    private val meta: CommonMetricData,
    allowedExtraKeys: List<String>,
) {
    private val events = mutableListOf<RecordedEvent>()

    @Synchronized
    fun record(extra: ExtraObject? = null) {
        if (meta.disabled) return
        val extras = extra?.toExtraRecord()?.takeIf { it.isNotEmpty() }
        events.add(RecordedEvent(meta.category, meta.name, System.currentTimeMillis(), extras))
    }

    @Synchronized
    fun testGetValue(): List<RecordedEvent>? = events.toList().ifEmpty { null }
}
