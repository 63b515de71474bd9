/*
 * Takes the observed status list and uses postDelayedSafely to schedule a
 * DelayedLoadStatusListAction, which reloads that list into the view model 500 ms later.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.ext.postDelayedSafely
import com.elneren.browser.core.feature.status.StatusInfo

internal class ObserveStatusListAction(private val fragment: StatusDetailFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val statusInfoList = value as List<StatusInfo>
        fragment.postDelayedSafely(
            500L,
            DelayedLoadStatusListAction(fragment, statusInfoList)
        )
    }
}
