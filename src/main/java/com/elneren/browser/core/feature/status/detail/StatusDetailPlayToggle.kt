/*
 * Toggles playback on the fragment's adapter: it pauses if the adapter reports playing, and plays
 * otherwise.
 */
package com.elneren.browser.core.feature.status.detail

internal class StatusDetailPlayToggle(private val fragment: StatusDetailFragment) : () -> Unit {

    override fun invoke() {
        if (fragment.adapter.isPlaying()) {
            fragment.adapter.pause()
        } else {
            fragment.adapter.play()
        }
    }

}
