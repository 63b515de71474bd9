/*
 * A Boolean callback object that logs the billing setup result at error level.
 */
package com.elneren.browser.core.delegate.application

import android.util.Log

object BillingInitResultLogger : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        Log.e("MaxBrowser", "initInAppBillingManager, result: $result")
    }
}
