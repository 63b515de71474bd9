package com.elneren.browser.core.feature.status.detail

/**
 * Why the detail screen was opened: REFRESH from a tap on a status, DOWNLOAD from its save button.
 * StatusDetailArgs keeps the value as an Int and parcels it by name through Action.
 */
object DetailAction {
    const val REFRESH = 1
    const val DOWNLOAD = 2
}

object Action {
    fun name(action: Int): String = when (action) {
        DetailAction.REFRESH -> "REFRESH"
        DetailAction.DOWNLOAD -> "DOWNLOAD"
        else -> "NONE"
    }

    fun valueOf(name: String): Int = when (name) {
        "REFRESH" -> DetailAction.REFRESH
        "DOWNLOAD" -> DetailAction.DOWNLOAD
        else -> 0
    }
}
