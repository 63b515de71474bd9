// Stands in for Nimbus' feature variables (Nimbus is not served): no experiment is ever enrolled,
// so every feature reads its defaults.
package org.mozilla.experiments.nimbus

interface Variables {
    fun getInt(key: String): Int? = null

    fun getBool(key: String): Boolean? = null
}

class NullVariables : Variables {
    companion object {
        val instance: Variables = NullVariables()
    }
}
