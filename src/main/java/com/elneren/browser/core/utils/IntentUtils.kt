/*
 * Holds one shared FastActionFilter, so callers using it share one 1000 ms throttle.
 */
package com.elneren.browser.core.utils

object IntentUtils {

    @JvmField
    val actionFilter = FastActionFilter()
}
