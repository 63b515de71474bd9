/*
 * Throttles actions: isValidAction accepts a call only when more than 1000 ms have passed since
 * the last accepted call.
 */
package com.elneren.browser.core.utils

class FastActionFilter {

    var lastClickTime: Long = 0

    fun isValidAction(): Boolean {
        val thisClickTime = System.currentTimeMillis()
        val isValid = lastClickTime + 1000 < thisClickTime
        if (isValid) lastClickTime = thisClickTime
        return isValid
    }
}
