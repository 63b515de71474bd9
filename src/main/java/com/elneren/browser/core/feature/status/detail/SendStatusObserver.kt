/*
 * Casts each observed value to StatusInfo and passes it to SendStatusEventAction; other values
 * fail the cast.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.status.StatusInfo

class SendStatusObserver(
    private val block: SendStatusEventAction
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) = block.invoke(value as StatusInfo)
}
