/*
 * Listens to ExoPlayer events for the status detail screen and drives the fragment's seek-bar
 * polling and duration state. When playback starts it clears the fragment's isInitializing flag
 * and sends an empty message with what 0 to observeSeekBarHandler; when playback stops it removes
 * any pending message 0, so the polling halts. When the player reaches STATE_READY it stores the
 * adapter's duration as the maximum video time in the view model.
 */
package com.elneren.browser.core.feature.status.detail

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters

class StatusDetailPlayerListener(private val fragment: StatusDetailFragment) :
    Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Only a change to playing clears isInitializing; pausing leaves the flag as it is.
        if (isPlaying) {
            if (fragment.isInitializing) {
                fragment.isInitializing = false
            }
        }
        // Requires the view binding to be initialized
        fragment.binding
        // The handler is nullable, so if it is null nothing is sent or removed.
        if (isPlaying) fragment.observeSeekBarHandler?.sendEmptyMessage(0)
        else {
            fragment.observeSeekBarHandler?.removeMessages(0)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only STATE_READY is handled; the idle, buffering and ended states fall through with no
        // action.
        when (playbackState) {
            Player.STATE_READY -> {
                fragment.statusDetailViewModel.setMaxVideoTime(fragment.adapter.duration)
            }
        }
    }

    /**
     * The remaining callbacks are overridden with empty bodies and take no action.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    override fun onEvents(player: Player, events: Player.Events) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    override fun onPlayerError(error: PlaybackException) {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
}
