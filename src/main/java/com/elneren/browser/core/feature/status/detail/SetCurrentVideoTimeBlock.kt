/*
 * Stores the latest video playback position in the view model, reading the previous position first
 * and treating an unset value as zero.
 */
package com.elneren.browser.core.feature.status.detail

class SetCurrentVideoTimeBlock(
    private val viewModel: StatusDetailViewModel,
    private val currentVideoTime: Long,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val previousTime = viewModel.currentVideoTime.value ?: 0L
        viewModel.currentVideoTime.value = currentVideoTime
        if (previousTime > currentVideoTime && viewModel.isPlaying) {
        }
    }

}
