/*
 * Formats the observed Long with convertPlayerTimeString and writes it to the maximum video time
 * label, mirroring CurrentVideoTimeAction.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.ext.convertPlayerTimeString

internal class MaxVideoTimeAction(private val fragment: StatusDetailFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val currentTime = value as Long
        fragment.binding.tvMaxVideoTime.text = convertPlayerTimeString(currentTime)
    }
}
