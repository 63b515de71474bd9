package com.elneren.browser.core.feature.status.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.elneren.browser.core.R
import com.elneren.browser.core.databinding.MaxViewPlayerControlBinding

/**
 * The play/pause button laid over a player. PLAY shows the play icon, PAUSE the pause icon,
 * LOADING the loading view, HIDE nothing.
 */
class PlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class PlayButtonStatus {
        LOADING,
        PLAY,
        PAUSE,
        HIDE
    }

    private val binding = MaxViewPlayerControlBinding.inflate(LayoutInflater.from(context), this, true)

    private var playIconResourceID = R.drawable.max_ic_ffffff_play
    private var pauseIconResourceID = R.drawable.max_ic_ffffff_pause

    private var playButtonStatus = PlayButtonStatus.LOADING

    init {
        setPlayButtonStatus(PlayButtonStatus.LOADING)
    }

    fun setPlayIconResourceID(resourceID: Int) {
        playIconResourceID = resourceID
        setPlayButtonStatus(playButtonStatus)
    }

    fun setPauseIconResourceID(resourceID: Int) {
        pauseIconResourceID = resourceID
        setPlayButtonStatus(playButtonStatus)
    }

    fun setPlayButtonClickListener(listener: () -> Unit) {
        binding.bPlay.setOnClickListener { listener() }
    }

    fun setPlayButtonStatus(status: PlayButtonStatus) {
        playButtonStatus = status
        val showButton = status == PlayButtonStatus.PLAY || status == PlayButtonStatus.PAUSE
        binding.ivPlay.isVisible = showButton
        binding.bPlay.isVisible = showButton
        binding.lavLoading.isVisible = status == PlayButtonStatus.LOADING
        if (showButton) {
            binding.ivPlay.setImageResource(
                if (status == PlayButtonStatus.PLAY) playIconResourceID else pauseIconResourceID
            )
        }
    }
}
