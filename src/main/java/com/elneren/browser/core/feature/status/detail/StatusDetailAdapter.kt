/*
 * Shows a swipeable list of status images and videos that share one ExoPlayer, whose play state
 * drives each item's preview and play button. The adapter implements ExoPlayer by delegating to
 * the wrapped player, listens to that player as a Player.Listener, and observes the host Lifecycle
 * so it pauses on pause and resumes on resume. Construction registers both observers, turns on
 * playWhenReady and loops all items. Binding loads a preview with Glide and sets the play button
 * to loading or hidden. Once the player reports that it is playing, the holder in
 * currentSelectedVideoHolder hides its preview for videos and hides the button.
 */
package com.elneren.browser.core.feature.status.detail

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.video.VideoSize
import com.elneren.browser.core.databinding.MaxItemStatusDetailBinding
import com.elneren.browser.core.feature.status.StatusFormat
import com.elneren.browser.core.feature.status.StatusInfo
import com.elneren.browser.core.feature.status.detail.PlayerControlView.PlayButtonStatus
import com.elneren.browser.core.widget.ClickTouchListener

/**
 * The three callbacks let the host toggle playback, toggle the toolbar and learn the play state.
 * The toolbar callback returns a flag that the touch handler reads: true shows the play button and
 * false hides it.
 */
internal class StatusDetailAdapter(
    val player: ExoPlayer,
    private val lifecycle: Lifecycle,
    private val playOrPauseCallback: () -> Unit,
    private val showOrHideToolBarCallback: () -> Boolean,
    private val setPlayingCallback: (isPlaying: Boolean) -> Unit
) : ListAdapter<StatusInfo, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<StatusInfo>() {
        /**
         * Items are matched by full equality, so a StatusInfo with any changed field counts as a
         * different item, and DiffUtil dispatches a remove plus an insert rather than a content
         * change.
         */
        override fun areItemsTheSame(oldItem: StatusInfo, newItem: StatusInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: StatusInfo, newItem: StatusInfo): Boolean {
            return oldItem == newItem
        }
    }), DefaultLifecycleObserver, ExoPlayer by player, Player.Listener {
    private val tempMap = HashMap<Int, Bitmap>()
    // Holder of the page in focus, assigned outside this class. The click and touch handlers,
    // onIsPlayingChanged and play() all act on it rather than on the holder that raised the event,
    // and play() does nothing while it is null.
    var currentSelectedVideoHolder: StatusDetailHolder? = null

    init {
        // Registering here means onPause and onResume fire as soon as the adapter exists.
        // REPEAT_MODE_ALL loops the playlist after the last item.
        lifecycle.addObserver(this)
        player.playWhenReady = true
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.addListener(this)
    }

    // VIDEO maps to 0 and IMAGE to 1. Any other format yields -1, which onCreateViewHolder turns
    // into an EmptyHolder.
    override fun getItemViewType(position: Int): Int =
        when (currentList[position].format) {
            StatusFormat.VIDEO -> 0
            StatusFormat.IMAGE -> 1
            else -> -1
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both media types share one layout. Images simply keep their preview, because
        // onIsPlayingChanged leaves it visible for them.
        if (viewType == 0 || viewType == 1) {
            return StatusDetailHolder(MaxItemStatusDetailBinding.inflate(inflater, parent, false), {
                // isPlaying is read before the host callback runs, so the button is set to the
                // opposite of the current state: PLAY while playing and PAUSE while not.
                if (isPlaying) {
                    currentSelectedVideoHolder?.setPlayButtonStatus(PlayButtonStatus.PLAY)
                } else {
                    currentSelectedVideoHolder?.setPlayButtonStatus(PlayButtonStatus.PAUSE)
                }
                playOrPauseCallback.invoke()
            }, {
                // When the toolbar callback returns true, the button mirrors the current state
                // (PAUSE while playing, PLAY otherwise), which is the reverse of the click branch.
                // When it returns false, the button is hidden.
                if (showOrHideToolBarCallback.invoke()) {
                    if (isPlaying) {
                        currentSelectedVideoHolder?.setPlayButtonStatus(PlayButtonStatus.PAUSE)
                    } else {
                        currentSelectedVideoHolder?.setPlayButtonStatus(PlayButtonStatus.PLAY)
                    }
                } else {
                    currentSelectedVideoHolder?.setPlayButtonStatus(PlayButtonStatus.HIDE)
                }
            })
        } else {
            return EmptyHolder(parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only StatusDetailHolder binds data, so an EmptyHolder stays a blank view.
        when (holder) {
            is StatusDetailHolder -> onBindVideoHolder(holder, position)
        }
    }

    fun onBindVideoHolder(holder: StatusDetailHolder, position: Int) {
        // If the position is no longer in the list, the bind is abandoned and the holder keeps
        // whatever it last showed.
        val item = try {
            getItem(position)
        } catch (e: Exception) {
            return
        }
        // Clearing first stops a recycled holder from showing the previous item's preview while
        // Glide loads the new one.
        holder.binding.ivPreview.setImageResource(0)
        // The WebP check is done on the path suffix only. optionalTransform makes animated
        // WebpDrawable results scale with FitCenter as well. Both branches cap the decoded size at
        // 500x500.
        if (item.previewSource.endsWith(".webp")) {
            Glide.with(holder.binding.ivPreview.context).load(item.previewSource)
                .override(500, 500)
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(FitCenter())
                )
                .into(holder.binding.ivPreview)
        } else {
            Glide.with(holder.binding.ivPreview.context).load(item.previewSource)
                .override(500, 500)
                .fitCenter()
                .into(holder.binding.ivPreview)
        }
        holder.binding.ivPreview.visibility = View.VISIBLE
        // Videos start in LOADING and stay there until onIsPlayingChanged(true) hides the button
        // for the selected holder. Images get no button.
        if (item.format == StatusFormat.VIDEO) {
            holder.binding.pcvController.setPlayButtonStatus(PlayButtonStatus.LOADING)
        } else {
            holder.binding.pcvController.setPlayButtonStatus(PlayButtonStatus.HIDE)
        }
    }

    // Only the true case touches the UI, so when playback stops the preview and button stay as
    // they are. The item is looked up by layoutPosition, which can be out of range, hence
    // getItemOrNull.
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        setPlayingCallback.invoke(isPlaying)
        if (isPlaying) {
            currentSelectedVideoHolder?.let { holder ->
                getItemOrNull(holder.layoutPosition)?.let {
                    // For videos the preview is hidden so the rendered frames show through. Images
                    // keep the preview because it is their only content.
                    holder.binding.ivPreview.visibility =
                        if (it.format == StatusFormat.IMAGE) View.VISIBLE else View.GONE
                    holder.binding.pcvController.setPlayButtonStatus(PlayButtonStatus.HIDE)
                }
            }
        }
    }

    // Lifecycle pause and resume go through this class's own pause() and play(). So resuming
    // restarts playback only when a holder is selected.
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        play()
    }

    override fun pause() {
        player.playWhenReady = false
    }

    // This overrides the delegated play(), so any call through the adapter, including from
    // onResume, does nothing until currentSelectedVideoHolder is set. pause() has no such guard.
    override fun play() {
        if (currentSelectedVideoHolder != null) {
            player.playWhenReady = true
        }
    }

    // Listeners registered through the adapter go to the wrapped player, alongside the adapter
    // itself, which init added.
    override fun addListener(listener: Player.Listener) {
        player.addListener(listener)
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        player.clearVideoSurfaceView(surfaceView)
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        player.clearVideoTextureView(textureView)
    }

    @Suppress("deprecation")
    override fun getAudioAttributes(): AudioAttributes {
        return player.audioAttributes
    }

    override fun getAudioComponent(): ExoPlayer.AudioComponent? {
        return player.audioComponent
    }

    override fun getContentBufferedPosition(): Long {
        return player.contentBufferedPosition
    }

    override fun getContentPosition(): Long {
        return player.contentPosition
    }

    override fun getCurrentAdGroupIndex(): Int {
        return player.currentAdGroupIndex
    }

    override fun getCurrentAdIndexInAdGroup(): Int {
        return player.currentAdIndexInAdGroup
    }

    override fun getCurrentMediaItemIndex(): Int {
        return player.currentMediaItemIndex
    }

    override fun getCurrentPeriodIndex(): Int {
        return player.currentPeriodIndex
    }

    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    override fun getCurrentTimeline(): Timeline {
        return player.currentTimeline
    }

    override fun getCurrentTrackSelections(): TrackSelectionArray {
        return player.currentTrackSelections
    }

    override fun getDeviceComponent(): ExoPlayer.DeviceComponent? {
        return player.deviceComponent
    }

    override fun getDuration(): Long {
        return player.duration
    }

    override fun getMediaMetadata(): MediaMetadata {
        return player.mediaMetadata
    }

    override fun getPlayWhenReady(): Boolean {
        return player.playWhenReady
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        return player.playbackParameters
    }

    override fun getPlaybackState(): Int {
        return player.playbackState
    }

    override fun getPlaybackSuppressionReason(): Int {
        return 0
    }

    override fun getPlayerError(): ExoPlaybackException? {
        return player.playerError
    }

    override fun getRepeatMode(): Int {
        return player.repeatMode
    }

    override fun getSeekBackIncrement(): Long {
        return player.seekBackIncrement
    }

    override fun getSeekForwardIncrement(): Long {
        return player.seekForwardIncrement
    }

    override fun getShuffleModeEnabled(): Boolean {
        return player.shuffleModeEnabled
    }

    override fun getTextComponent(): ExoPlayer.TextComponent? {
        return player.textComponent
    }

    override fun getTotalBufferedDuration(): Long {
        return player.totalBufferedDuration
    }

    override fun getTrackSelectionParameters(): TrackSelectionParameters {
        return player.trackSelectionParameters
    }

    override fun getVideoComponent(): ExoPlayer.VideoComponent? {
        return player.videoComponent
    }

    override fun getVideoSize(): VideoSize {
        return player.videoSize
    }

    override fun isCommandAvailable(command: Int): Boolean {
        return player.isCommandAvailable(command)
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying
    }

    override fun isPlayingAd(): Boolean {
        return player.isPlayingAd
    }

    override fun prepare() {
        player.prepare()
    }

    override fun release() {
        player.release()
    }

    override fun removeListener(listener: Player.Listener) {
        player.removeListener(listener)
    }

    override fun seekBack() {
        player.seekBack()
    }

    override fun seekForward() {
        player.seekForward()
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        player.seekTo(mediaItemIndex, positionMs)
    }

    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    override fun seekToNext() {
        player.seekToNext()
    }

    override fun seekToPrevious() {
        player.seekToPrevious()
    }

    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
    }

    override fun setMediaSource(mediaSource: MediaSource) {
        player.setMediaSource(mediaSource)
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        player.setVideoSurfaceView(surfaceView)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        player.playbackParameters = playbackParameters
    }

    override fun setRepeatMode(repeatMode: Int) {
        player.repeatMode = repeatMode
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        player.shuffleModeEnabled = shuffleModeEnabled
    }

    override fun setTrackSelectionParameters(trackSelectionParameters: TrackSelectionParameters) {
        player.trackSelectionParameters = trackSelectionParameters
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        player.setVideoTextureView(textureView)
    }

    // This callback and the others below it do nothing. Of the listener callbacks overridden here,
    // only onIsPlayingChanged reacts to the player.
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun getApplicationLooper(): Looper = player.applicationLooper

    override fun getMediaItemCount(): Int = player.mediaItemCount

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = Unit

    override fun onEvents(player: Player, events: Player.Events) = Unit

    override fun onIsLoadingChanged(isLoading: Boolean) = Unit

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = Unit

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = Unit

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = Unit

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = Unit

    override fun onPlaybackStateChanged(state: Int) = Unit

    override fun onPlaybackSuppressionReasonChanged(reason: Int) = Unit

    override fun onPlayerError(error: PlaybackException) = Unit

    override fun onPlayerErrorChanged(error: PlaybackException?) = Unit

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = Unit

    override fun onPositionDiscontinuity(reason: Int) = Unit

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) = Unit

    override fun onRepeatModeChanged(repeatMode: Int) = Unit

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = Unit

    override fun onTimelineChanged(timeline: Timeline, reason: Int) = Unit

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) = Unit

    override fun getMediaItemAt(index: Int): MediaItem = player.getMediaItemAt(index)

    internal class StatusDetailHolder(
        val binding: MaxItemStatusDetailBinding,
        clickPlayButtonCallback: () -> Unit,
        clickTouchCallback: () -> Unit,
    ) : ViewHolder(binding.rootView) {
        init {
            // Turning off the built-in controls leaves pcvController as the only control surface.
            // RESIZE_MODE_ZOOM fills the view and crops video whose aspect ratio differs from it.
            binding.pvVideo.useController = false
            binding.pvVideo.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            // Both callbacks come from the adapter and act on currentSelectedVideoHolder, which
            // need not be this holder.
            binding.pcvController.setPlayButtonClickListener {
                clickPlayButtonCallback.invoke()
            }
            binding.pcvController.setOnTouchListener(ClickTouchListener {
                clickTouchCallback.invoke()
            })
        }

        fun setPlayButtonStatus(status: PlayButtonStatus) {
            binding.pcvController.setPlayButtonStatus(status)
        }
    }

    // Common base so that both holder kinds share one type, built on either the layout root view
    // or a plain View.
    internal abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Blank placeholder for formats other than VIDEO and IMAGE, which onBindViewHolder leaves
    // untouched.
    internal class EmptyHolder(context: Context): ViewHolder(View(context))

    // Returns null instead of throwing for positions outside the current list
    private fun getItemOrNull(position: Int) : StatusInfo? = if(position in 0 until itemCount) {
        /**
         * The range check rejects a layoutPosition of -1 (RecyclerView.NO_POSITION), and the catch
         * turns any remaining getItem failure into null as well.
         */
        try {
            getItem(position)
        }catch (e: Exception){
            null
        }
    }else{
        null
    }
}
