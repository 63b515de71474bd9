/*
 * Connects a seek bar to the detail fragment's player adapter and view model. Pressing the thumb
 * pauses playback. Each user-driven progress change seeks and records the video time. Releasing
 * the thumb seeks once more, resumes playback and sends an analytics event.
 */
package com.elneren.browser.core.feature.status.detail

import android.os.Bundle
import android.widget.SeekBar

import com.elneren.browser.core.ReportManager

class ProgressSeekBarListener(
    private val fragment: StatusDetailFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Progress changes set from code are ignored here, so updating the bar during playback
        // does not feed back into seeking.
        if (fromUser) {
            fragment.adapter.seekTo(progress.toLong())
            fragment.statusDetailViewModel.setCurrentVideoTime(progress.toLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        fragment.adapter.pause()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.adapter.seekTo(seekBar.progress.toLong())
        fragment.adapter.play()
        fragment.statusDetailViewModel.currentStatus.value?.let {
            val reportManager = ReportManager.singleton
                ?: throw IllegalAccessException("please init ReportManager")
            reportManager.report(Bundle().apply {
                putString("format", it.format.name)
                putString("data_type", it.dataType.name)
            }, "drag_status_detail_progress")
        }
    }
}
