/*
 * Casts the observed value to a Long and shows it, formatted by convertPlayerTimeString, as the
 * current video time.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.ext.convertPlayerTimeString

internal class CurrentVideoTimeAction(private val fragment: StatusDetailFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any value that is not a non-null Long makes this cast throw.
        val currentTime = value as Long
        fragment.binding.tvCurrentVideoTime.text = convertPlayerTimeString(currentTime)
    }
}
