/*
 * Hands a StatusInfo to the fragment's sendStatus when invoked, adapting that method to a
 * Function1 callback.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.status.StatusInfo

class SendStatusEventAction(
    private val fragment: StatusDetailFragment
) : Function1<StatusInfo, Unit> {
    private fun block(it: StatusInfo) = fragment.sendStatus(it)
    override fun invoke(status: StatusInfo) = block(status)
}
