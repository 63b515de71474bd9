/*
 * Callback that copies each reported playing state into the detail view model's isPlaying field.
 */
package com.elneren.browser.core.feature.status.detail

internal class StatusDetailPlayingSetter(private val fragment: StatusDetailFragment) :
    (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean) {
        fragment.statusDetailViewModel.isPlaying = isPlaying
    }
}
