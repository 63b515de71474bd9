/*
 * Lists two fixed ad placement keys, exposed to Java as a static field.
 */
package com.elneren.browser.core.feature.ad

object AdPlacement {
    @JvmField
    val AD_PLACEMENTS: List<String> = listOf(
        "app_open",
        "home_native",
    )
}
