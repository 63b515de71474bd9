/*
 * Plays audio handed to the app by a send or view intent, using one ExoPlayer with a custom play
 * button and seek bar. onAfterCheckingSplash reads the intent and asks AudioReaderViewModel to
 * open the audio. The view model publishes an OpenResult on statusFlow, which onCreate collects to
 * build a progressive or HLS media source for play. Player callbacks feed playing state and
 * duration back into the view model, whose LiveData drives the button, the time labels and the
 * ObserveSeekBarHandler ticks that refresh the seek bar. onPause, onResume and onDestroy pause,
 * resume or release the player and report how long the screen stayed open.
 */
package com.elneren.browser.core.feature.reader.audio

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseActivity
import com.elneren.browser.core.databinding.MaxActivityAudioReaderBinding
import com.elneren.browser.core.ext.convertPlayerTimeString
import com.elneren.browser.core.ext.getMimeType
import com.elneren.browser.core.ext.getTAG
import com.elneren.browser.core.ext.isPermissionGranted
import com.elneren.browser.core.feature.splash.SplashState
import com.elneren.browser.core.feature.status.detail.ObserveSeekBarHandler
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AudioReaderActivity : BaseActivity() {
    override val pageName: String get() {
        return "audio_reader"
    }


    private val audioReaderViewModel: AudioReaderViewModel by viewModel()
    /**
     * Built lazily, but onCreate touches it while wiring the views, so it exists from then on.
     * onDestroy releases it, and this same released instance is what any later access returns.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this@AudioReaderActivity).build()
    }

    private val observeSeekBarHandler: ObserveSeekBarHandler by lazy {
        ObserveSeekBarHandler()
    }

    private lateinit var binding: MaxActivityAudioReaderBinding

    /**
     * Set only at the very end of onCreate. If onCreate never got that far it stays 0, and
     * onDestroy then skips the duration report.
     */
    private var activityStartTime: Long = 0L
    /**
     * True only after the user pauses with the play button. onPause pauses the player without
     * touching this flag, so onResume can tell a lifecycle pause from one the user asked for.
     */
    private var pauseManually: Boolean = false
    /**
     * Routes the intent by action, and opens it only when the MIME type starts with "audio/";
     * other types are ignored without feedback. Each branch only asks the view model to open the
     * audio, and the result reaches the player later through statusFlow.
     */
    override fun onAfterCheckingSplash(intent: Intent) {
        val action = intent.action
        val type = intent.type
        val scheme = intent.scheme
        val data = intent.data
        Log.i(getTAG(), "action $action")
        Log.i(getTAG(), "type $type")
        Log.i(getTAG(), "scheme $scheme")
        Log.i(getTAG(), "data(uri) ${intent.data}")
        Log.i(getTAG(), "dataString ${intent.dataString}")

        // Only action, type and scheme are reported; the data URI is logged above but never
        // reported.
        ReportManager.instance.report(
            Bundle().apply {
                putString("action", action)
                putString("type", type)
                putString("scheme", scheme)
            },
            "audio_reader_read_info"
        )

        when (action) {
            Intent.ACTION_SEND -> {
                if (type?.startsWith("audio/") == true) {
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                    })?.let { uri ->
                        audioReaderViewModel.openAudio(
                            context = this@AudioReaderActivity,
                            uri = uri,
                            type = type
                        )
                    }
                }
            }
            Intent.ACTION_VIEW -> {
                if (type?.startsWith("audio/") == true && data != null) {
                    // Audio handed over by the downloader: no download button
                    val isFromDlp = intent.getBooleanExtra("key_from_dlp",false)
                    if(isFromDlp){
                        Log.i("Robin","Robin file uri:$data")
                        binding.ivDownload.visibility = View.GONE
                        audioReaderViewModel.openAudioByDlp(this@AudioReaderActivity,data)
                    }else{
                        audioReaderViewModel.openAudio(
                            context = this@AudioReaderActivity,
                            uri = data,
                            type = type
                        )
                    }
                }
            }
            Intent.ACTION_SEND_MULTIPLE -> {
                if (type?.startsWith("audio/") == true) {
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM)
                    })?.let { list ->
                        // Only the first shared audio is opened
                        list[0]?.let { uri ->
                            audioReaderViewModel.openAudio(
                                context = this@AudioReaderActivity,
                                uri = uri,
                                type = type
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Wires every view to the player and the view model before any media exists; the first media
     * source only arrives once statusFlow emits a File or Url.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Like every report call in this class, this throws IllegalAccessException when
        // ReportManager.singleton is null, so ReportManager must be set up before the activity
        // starts.
        ReportManager.singleton?.screenView("audio_reader", "AudioReaderActivity")
            ?: throw IllegalAccessException("please init ReportManager")

        binding = MaxActivityAudioReaderBinding.inflate(layoutInflater).apply {
            setContentView(root)

            // The PlayerView's own controls are hidden; pcvController and acsbSeekBar drive
            // playback instead.
            pvVideo.useController = false
            acsbSeekBar.apply {
                // The range stays 0..0 until the first handler tick copies the player's duration
                // into max.
                max = 0
                progress = 0
            }
            pcvController.apply {
                setPlayIconResourceID(R.drawable.max_ic_ffffff_play)
                setPauseIconResourceID(R.drawable.max_ic_ffffff_pause)
            }

            // add listener
            player.apply {
                // playWhenReady starts playback as soon as prepare finishes, and REPEAT_MODE_ALL
                // loops the loaded item.
                playWhenReady = true
                repeatMode = Player.REPEAT_MODE_ALL
            }
            pvVideo.player = player
            ivClose.setOnClickListener {
                onBackPressed()
            }
            pcvController.setPlayButtonClickListener {
                if (player.isPlaying) {
                    pauseManually = true
                    player.pause()
                } else {
                    pauseManually = false
                    player.play()
                }
            }

            player.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    audioReaderViewModel.setPlaying(isPlaying)
                }

                override fun onPlaybackStateChanged(state: Int) {
                    when(state){
                        Player.STATE_READY -> {
                            // Read only in STATE_READY because ExoPlayer reports an unset duration
                            // until the media is prepared.
                            val duration = player.duration
                            audioReaderViewModel.setMaxTime(duration)
                        }
                    }
                }
            })
            acsbSeekBar.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar, progress: Int, fromUser: Boolean
                    ) {
                        // Without the fromUser check, the handler's own progress updates would
                        // seek the player to its current position on every tick. Progress is in
                        // milliseconds: dragging to 30000 seeks to 30 s.
                        if (fromUser) {
                            val currentTime = progress.toLong()
                            player.seekTo(currentTime)
                            audioReaderViewModel.setCurrentTime(currentTime)
                        }
                    }

                    // Pausing during the drag keeps ticks from moving the thumb under the finger.
                    // On release the player seeks to the final progress and plays again, and
                    // pauseManually is left unchanged.
                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                        player.pause()
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        player.seekTo(seekBar.progress.toLong())
                        player.play()
                    }
                }
            )
            ivShare.setOnClickListener {
                // Uses whatever statusFlow holds at the moment of the tap.
                audioReaderViewModel.statusFlow.value.let { openResult ->
                    if (openResult is AudioReaderViewModel.OpenResult.File) {
                        // The URI path is used as a local file path. When no MIME type is found,
                        // the extension is used instead: "song.flac" gives "audio/flac".
                        val file = File(openResult.uri.path)
                        val type = file.getMimeType()
                        startActivity(
                            Intent.createChooser(
                                createShareMediaIntent(file.absolutePath,
                                    if (type.isNullOrBlank()) {
                                        "audio/${file.extension}"
                                    } else {
                                        type
                                    }
                                ), "Share Audio"
                            )
                        )
                        ReportManager.singleton?.report(
                            Bundle().apply { putString("extension", file.extension) },
                            "audio_reader_share"
                        ) ?: throw IllegalAccessException("please init ReportManager")
                    } else if (openResult is AudioReaderViewModel.OpenResult.Url) {
                        TODO("text url can not share")
                    }
                }
            }
            ivDownload.setOnClickListener {
                audioReaderViewModel.statusFlow.value.let { openResult ->
                    if (openResult is AudioReaderViewModel.OpenResult.File) {
                        val file = File(openResult.uri.path)
                        ReportManager.singleton?.report(
                            Bundle().apply { putString("extension", file.extension) },
                            "audio_reader_download"
                        )
                            ?: throw IllegalAccessException("please init ReportManager")
                        // Up to Android 10 (Q), writing needs WRITE_EXTERNAL_STORAGE. When it is
                        // missing, this listener only requests it and does not start the download.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                            if (this@AudioReaderActivity.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                audioReaderViewModel.download(this@AudioReaderActivity)
                            } else {
                                this@AudioReaderActivity.requestWritePermission()
                            }
                        } else {
                            audioReaderViewModel.download(this@AudioReaderActivity)
                        }
                    }
                }
            }

            // repeatOnLifecycle(CREATED) keeps collecting until the activity is destroyed, so a
            // result that arrives while the screen is stopped is still loaded. Each File or Url
            // emission replaces the current media source through play.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    audioReaderViewModel.statusFlow.collect { openResult: AudioReaderViewModel.OpenResult ->
                        if(openResult is AudioReaderViewModel.OpenResult.File){
                            Log.i(this@AudioReaderActivity.getTAG(), "OpenResult Success File $openResult")
                            val mediaItem: MediaItem = MediaItem.Builder().apply {
                                setUri(openResult.uri)
                            }.build()
                            // DefaultDataSource can read both file and content URIs, so local and
                            // shared audio both go through this progressive source.
                            val mediaSource =
                                ProgressiveMediaSource.Factory(
                                    DefaultDataSource.Factory(this@AudioReaderActivity),
                                    DefaultExtractorsFactory()
                                ).createMediaSource(mediaItem)
                            play(mediaSource)
                            binding.tvTitle.text = openResult.title
                            binding.tvArtist.text = openResult.artist
                        }else if(openResult is AudioReaderViewModel.OpenResult.Url){
                            Log.i(this@AudioReaderActivity.getTAG(), "OpenResult Success Url $openResult")
                            val mediaItem: MediaItem = MediaItem.fromUri(openResult.url)
                            // URL results are always treated as HLS over plain HTTP, and the title
                            // and artist are cleared because none are known.
                            val mediaSource =
                                HlsMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(mediaItem)
                            play(mediaSource)
                            binding.tvTitle.text = null
                            binding.tvArtist.text = null
                        }else if(openResult is AudioReaderViewModel.OpenResult.Error){
                            Log.e(this@AudioReaderActivity.getTAG(), "OpenResult Error")
                            Toast.makeText(
                                this@AudioReaderActivity,
                                openResult.exception.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }else{
                            Log.i(this@AudioReaderActivity.getTAG(), "OpenResult Init")
                        }
                    }
                }
            }
            // Message 0 is the seek-bar tick. It is sent only while playing and removed on pause,
            // so the seek bar only refreshes while audio moves.
            audioReaderViewModel.isPlaying.observe(this@AudioReaderActivity) { isPlaying ->
                if (isPlaying) {
                    observeSeekBarHandler.sendEmptyMessage(0)
                } else {
                    observeSeekBarHandler.removeMessages(0)
                }
            }

            // When the audio has embedded artwork, the PlayerView shows it; otherwise the app logo
            // is shown.
            audioReaderViewModel.hasEmbeddedPicture.observe(this@AudioReaderActivity) { hasEmbeddedPicture ->
                pvVideo.visibility = if (hasEmbeddedPicture) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                ivLogo.visibility = if (!hasEmbeddedPicture) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            audioReaderViewModel.playButtonStatus.observe(this@AudioReaderActivity) { status ->
                pcvController.setPlayButtonStatus(status)
            }

            audioReaderViewModel.isToolbarShown.observe(this@AudioReaderActivity) { isShown: Boolean ->
                clToolBarLayout.visibility = if (isShown) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            audioReaderViewModel.currentTime.observe(this@AudioReaderActivity) { currentTime ->
                tvCurrentTime.text = convertPlayerTimeString(currentTime)
            }
            audioReaderViewModel.maxTime.observe(this@AudioReaderActivity) { maxTime ->
                tvMaxTime.text = convertPlayerTimeString(maxTime)
            }
            // Only Downloading and DownloadSuccess change the UI; any other state leaves the
            // button as it is.
            audioReaderViewModel.downloadStats.observe(this@AudioReaderActivity) { status: AudioReaderViewModel.DownloadStats ->
                when (status) {
                    AudioReaderViewModel.DownloadStats.Downloading -> {
                        binding.ivDownload.isEnabled = false
                    }
                    AudioReaderViewModel.DownloadStats.DownloadSuccess -> {
                        binding.ivDownload.isEnabled = true
                        Toast.makeText(
                            this@AudioReaderActivity,
                            getString(R.string.max_download_success),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> {}
                }
            }
            observeSeekBarHandler.updateSeekBar.observe(this@AudioReaderActivity) {
                // Millisecond values are narrowed to Int, which holds positions up to about 24.8
                // days.
                acsbSeekBar.max = player.duration.toInt()
                acsbSeekBar.progress = player.currentPosition.toInt()
                val currentPosition = player.currentPosition
                // Keeps the view model's time current, so play can resume from it after a new
                // source is set.
                audioReaderViewModel.setCurrentTime(currentPosition)
            }

            ReportManager.singleton?.report("mp3_play_show")
                ?: throw IllegalAccessException("please init ReportManager")
            activityStartTime = System.currentTimeMillis()
        }

    }

    /**
     * Releases the player and drops any pending tick so the handler does no further seek-bar
     * updates. The reported duration is in milliseconds: opened at 1000 and destroyed at 61000, it
     * reports 60000.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
        //remove handler
        observeSeekBarHandler.removeMessages(0)

        //report play duration
        if (activityStartTime != 0L) {
            val duration = System.currentTimeMillis() - activityStartTime
            ReportManager.singleton?.report(
                Bundle().apply { putLong("duration", duration) },
                "mp3_play_duration"
            )
                ?: throw IllegalAccessException("please init ReportManager")
        }
    }

    /**
     * pauseManually is not set here, so onResume can tell this pause apart from one the user
     * chose.
     */
    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resume playback unless the user paused it
        if(splashState !is SplashState.Init && hasAfterCheckingSplashCalled){
            if(!pauseManually){
                player.play()
            }else{
                player.pause()
            }
        }
    }

    /**
     * The new source starts at the view model's stored time rather than at zero. With currentTime
     * at 42000, playback starts at 42 s, and with no value it starts at 0. prepare must follow
     * setMediaSource, or the player never loads the source.
     */
    private fun play(mediaSource: BaseMediaSource) {
        player.setMediaSource(mediaSource)
        player.seekTo(audioReaderViewModel.currentTime.value ?: 0L)
        player.playWhenReady = true
        player.prepare()
    }
}
