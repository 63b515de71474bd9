package com.elneren.browser.core

object BuildConfig {
    const val DEBUG = false

    // True swaps every ad unit id for Google's public test ids.
    const val TEST_AD = false
}
