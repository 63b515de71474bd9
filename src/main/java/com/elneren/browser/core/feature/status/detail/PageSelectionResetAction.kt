/*
 * Takes an observed page position. If the adapter's player is not in STATE_READY and that position
 * is the pager's current item, it calls onPageSelected again.
 */
package com.elneren.browser.core.feature.status.detail

import com.google.android.exoplayer2.Player

internal class PageSelectionResetAction(private val fragment: StatusDetailFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Accepts any Number, so a Long or Int position both work after toInt.
        val targetPosition = (value as Number).toInt()

        // 播放器未就绪时才重新选中当前页
        if (fragment.adapter.playbackState != Player.STATE_READY) {
            if (fragment.binding.vp2Status.currentItem == targetPosition) {
                fragment.onPageSelected(-1)
            }
        }
    }

}
