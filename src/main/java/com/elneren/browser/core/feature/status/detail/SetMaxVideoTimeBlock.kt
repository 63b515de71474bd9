/*
 * Publishes the video's total duration to the view model's maxVideoTime LiveData for observers.
 */
package com.elneren.browser.core.feature.status.detail

class SetMaxVideoTimeBlock(
    private val viewModel: StatusDetailViewModel,
    private val maxVideoTime: Long,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.maxVideoTime.value = maxVideoTime
    }

}
