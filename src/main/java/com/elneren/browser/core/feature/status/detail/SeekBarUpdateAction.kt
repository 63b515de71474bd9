/*
 * Syncs the seek bar with the adapter's playback duration and position, then records that position
 * in the detail view model.
 */
package com.elneren.browser.core.feature.status.detail

class SeekBarUpdateAction(private val fragment: StatusDetailFragment) : Function1<Unit, Unit> {
    private fun block(it: Unit) {
        fragment.run {
            binding.acsbSeekBar.run {
                // toInt narrows the Long values, so times above Int.MAX_VALUE wrap around.
                max = adapter.duration.toInt()
                progress = adapter.currentPosition.toInt()
            }
            statusDetailViewModel.setCurrentVideoTime(adapter.currentPosition)
        }
    }

    override fun invoke(event: Unit) = block(event)
}
