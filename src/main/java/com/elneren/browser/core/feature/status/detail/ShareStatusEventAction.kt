/*
 * Adapts the fragment's shareStatus method to a Function1 so that a StatusInfo event can trigger
 * sharing that status.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.status.StatusInfo

class ShareStatusEventAction(
    private val fragment: StatusDetailFragment
) : Function1<StatusInfo, Unit> {
    private fun block(it: StatusInfo) {
        fragment.shareStatus(it)
    }

    override fun invoke(status: StatusInfo) = block(status)
}
