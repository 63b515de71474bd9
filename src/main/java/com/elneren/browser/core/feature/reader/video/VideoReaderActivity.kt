/*
 * Plays a shared or opened video in a custom on-screen player with share, download, rotate and
 * send actions. The incoming Intent is turned into a ViewModel open request, and the ViewModel's
 * status flow feeds either a local-file or an HLS media source into one shared ExoPlayer. Playing
 * state, times, toolbar visibility and download state come back from the ViewModel as observed
 * values that drive the views. While the player is playing, ObserveSeekBarHandler keeps posting
 * updates that copy the player position into the seek bar and the time label. onCreate must run
 * before onAfterCheckingSplash, because the intent handling writes to binding.
 */
package com.elneren.browser.core.feature.reader.video

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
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
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseActivity
import com.elneren.browser.core.databinding.MaxActivityVideoReaderBinding
import com.elneren.browser.core.ext.TAG
import com.elneren.browser.core.ext.convertPlayerTimeString
import com.elneren.browser.core.ext.getInstalledWhatsapps
import com.elneren.browser.core.ext.getMimeType
import com.elneren.browser.core.ext.isPermissionGranted
import com.elneren.browser.core.ext.shareMediaToWa
import com.elneren.browser.core.feature.splash.SplashState
import com.elneren.browser.core.feature.status.detail.ObserveSeekBarHandler
import com.elneren.browser.core.widget.ClickTouchListener
import com.elneren.browser.core.widget.popspinner.PopSpinner
import com.elneren.browser.core.widget.wapopspinner.PopSpinnerWhatsapp
import com.elneren.browser.core.widget.wapopspinner.WhatsappPopSpinnerAdapter

import java.io.File

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.mozilla.fenix.HomeActivityClickListener

class VideoReaderActivity : BaseActivity() {

    internal val videoReaderViewModel by viewModel<VideoReaderViewModel>()

    lateinit var binding: MaxActivityVideoReaderBinding

    /**
     * Set only by the play button, so onResume can tell a pause the user chose from the automatic
     * pause in onPause and keep the video paused when the activity returns.
     */
    private var pauseManually = false

    /**
     * Built on first access and released in onDestroy; every screen callback and play() share this
     * single instance.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build()
    }

    /**
     * lateinit: it must be assigned before an item in whatsappAdapter is tapped, or the close()
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var whatsappPopSpinner: PopSpinner<PopSpinnerWhatsapp>

    override val pageName: String
        get() = "video_reader"

    val observeSeekBarHandler by lazy { ObserveSeekBarHandler() }

    /**
     * Built on first use from the apps returned by getInstalledWhatsapps; tapping an entry shares
     * the current file to that package and then closes the spinner.
     */
    val whatsappAdapter by lazy {
        WhatsappPopSpinnerAdapter(this) { whatsapp, it ->
            shareMediaToWa(whatsapp.packageName)
            whatsappPopSpinner.close()
        }.apply {
            submitList(getInstalledWhatsapps().map { (icon, label) ->
                PopSpinnerWhatsapp(icon, label)
            })
        }
    }

    override fun onAfterCheckingSplash(intent: Intent) {
        val action = intent.action
        val type = intent.type
        val scheme = intent.scheme
        Log.i(TAG, "action $action")
        Log.i(TAG, "type $type")
        Log.i(TAG, "scheme $scheme")
        Log.i(TAG, "data(uri) ${intent.data}")
        Log.i(TAG, "dataString ${intent.dataString}")

        // The raw action, type and scheme are reported before any branch runs, so intents that are
        // later ignored are still counted.
        ReportManager.getInstance().report(Bundle().also {
            it.putString("action", action)
            it.putString("type", type)
            it.putString("scheme", scheme)
        }, "video_reader_read_info")

        when (action) {
            Intent.ACTION_SEND -> {
                if (type?.startsWith("video/") == true) {
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                    } else {
                        @Suppress("DEPRECATION") (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)
                    })?.let {
                        videoReaderViewModel.openVideo(this@VideoReaderActivity, it, type)
                    }
                }
            }
            Intent.ACTION_VIEW -> {
                if (type?.startsWith("video/") == true) {
                    intent.data?.let {
                        // Intents flagged with key_from_dlp take a separate ViewModel path and
                        // hide the download button.
                        val isFromDlp = intent.getBooleanExtra("key_from_dlp", false)
                        if (isFromDlp) {
                            Log.i("Robin", "Robin file uri:$it")
                            binding.ivDownload.visibility = View.GONE
                            videoReaderViewModel.openVideoByDlp(
                                this@VideoReaderActivity, it
                            )
                        } else {
                            videoReaderViewModel.openVideo(this@VideoReaderActivity, it, type)
                        }
                    }
                }
            }
            Intent.ACTION_SEND_MULTIPLE -> {
                if (type?.startsWith("video/") == true) {
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
                    } else {
                        @Suppress("DEPRECATION") intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                    })?.get(0)?.let {
                        videoReaderViewModel.openVideo(this@VideoReaderActivity, it, type)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback is touched only once the splash check is done and onAfterCheckingSplash has
        // run, so nothing starts before the intent is handled.
        if (splashState !is SplashState.Init && hasAfterCheckingSplashCalled) {
            if (!pauseManually) {
                player.play()
            } else {
                player.pause()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
        // Clears pending what-0 messages so the handler stops posting seek-bar updates after the
        // player is released.
        observeSeekBarHandler.removeMessages(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast with IllegalAccessException if ReportManager was not set up; the other report
        // calls in this class guard it the same way.
        val screenReportManager = ReportManager.singleton
            ?: throw IllegalAccessException("please init ReportManager")
        screenReportManager.screenView(pageName, "VideoReaderActivity")

        binding = MaxActivityVideoReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The built-in controller is off; pcvController and the seek bar below take its place.
        binding.pvVideo.useController = false
        // Max 0 keeps the bar empty until the first handler update supplies the real duration.
        binding.acsbSeekBar.max = 0
        binding.acsbSeekBar.progress = 0

        player.playWhenReady = true
        // REPEAT_MODE_ALL loops the video, so it never reaches an ended state by itself.
        player.repeatMode = Player.REPEAT_MODE_ALL
        binding.pvVideo.player = player
        binding.pcvController.setPlayButtonClickListener {
            if (player.isPlaying) {
                pauseManually = true
                player.pause()
            } else {
                pauseManually = false
                player.play()
            }
        }
        binding.pcvController.setOnTouchListener(ClickTouchListener {
            videoReaderViewModel.clickTouchPlayerControlView()
        })
        // The listener forwards playing changes to the ViewModel, which in turn starts or stops
        // the seek-bar handler through the isPlaying observer below. The duration is read only at
        // STATE_READY, because before that it is not yet known.
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                videoReaderViewModel.setPlaying(isPlaying)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (Player.STATE_READY == playbackState) {
                    videoReaderViewModel.setMaxVideoTime(player.duration)
                }
            }
        })
        binding.acsbSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek; progress changes set by the handler update would
                // otherwise seek back into the player on each tick.
                if (fromUser) {
                    player.seekTo(progress.toLong())
                    videoReaderViewModel.setCurrentVideoTime(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                player.pause()
            }

            // Seeks to the final drag position and resumes playback when the finger is lifted.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player.seekTo(seekBar.progress.toLong())
                player.play()
            }
        })
        binding.ivShare.setOnClickListener {
            when (val result = videoReaderViewModel.statusFlow.value) {
                is VideoReaderViewModel.OpenResult.File -> {
                    // The file comes from the uri path. The MIME type falls back to video/ plus
                    // the extension when the lookup is null or blank, so clip.mp4 is shared as
                    // video/mp4.
                    val file = File(result.uri.path)
                    val mediaType = file.getMimeType()
                        ?.ifBlank { null } ?: "video/${file.extension}"
                    startActivity(
                        Intent.createChooser(
                            createShareMediaIntent(
                                file.absolutePath,
                                mediaType
                            ), "Share Video"
                        )
                    )
                    val reportManager = ReportManager.singleton
                        ?: throw IllegalAccessException("please init ReportManager")
                    reportManager.report(Bundle().also {
                        it.putString("extension", file.extension)
                    }, "video_reader_share")
                }
                is VideoReaderViewModel.OpenResult.Url -> {
                    // A streamed video has no file to share: the tap is ignored, as Download does.
                }
                else -> {}
            }
        }
        binding.ivDownload.setOnClickListener {
            when (val result = videoReaderViewModel.statusFlow.value) {
                is VideoReaderViewModel.OpenResult.File -> {
                    val file = File(result.uri.path)
                    val reportManager = ReportManager.singleton
                        ?: throw IllegalAccessException("please init ReportManager")
                    reportManager.report(Bundle().also {
                        it.putString("extension", file.extension)
                    }, "video_reader_download")
                    // WRITE_EXTERNAL_STORAGE is checked only up to API 29; on newer releases
                    // download is called without it. The tap is reported before the check, even if
                    // permission is then requested.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            videoReaderViewModel.download(this)
                        } else {
                            requestWritePermission()
                        }
                    } else {
                        videoReaderViewModel.download(this)
                    }
                }
                else -> {}
            }
        }
        binding.ivRotate.setOnClickListener {
            // Toggles between landscape and unspecified. Any orientation other than landscape,
            // including the default, goes to landscape, so the first tap always rotates.
            val rotationName = when (requestedOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> "unspecified".also {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
                else -> "landscape".also {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
            val reportManager = ReportManager.singleton
                ?: throw IllegalAccessException("please init ReportManager")
            reportManager.report(Bundle().also {
                it.putString("orientation", rotationName)
            }, "video_reader_rotate")
        }
        binding.ivSend.setOnClickListener(HomeActivityClickListener(this, 1))
        lifecycleScope.launch {
            // The collector runs while the activity is at least CREATED and restarts if it is
            // recreated, so each status the ViewModel emits replaces the player's source.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                videoReaderViewModel.statusFlow.collect {
                    when (it) {
                        is VideoReaderViewModel.OpenResult.File -> {
                            Log.i(TAG, "OpenResult Success File $it")
                            play(
                                ProgressiveMediaSource.Factory(DefaultDataSource.Factory(this@VideoReaderActivity))
                                    .createMediaSource(MediaItem.fromUri(it.uri))
                            )
                        }
                        is VideoReaderViewModel.OpenResult.Url -> {
                            Log.i(TAG, "OpenResult Success Url $it")
                            play(
                                HlsMediaSource.Factory(DefaultHttpDataSource.Factory())
                                    .createMediaSource(MediaItem.fromUri(it.url))
                            )
                        }
                        is VideoReaderViewModel.OpenResult.Error -> {
                            Log.e(TAG, "OpenResult Error")
                            Toast.makeText(
                                this@VideoReaderActivity,
                                it.exception.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        else -> Log.i(TAG, "OpenResult Init")
                    }
                }
            }
        }
        videoReaderViewModel.isPlaying.observe(this) {
            if (it) {
                // Message what 0 starts the handler's update loop, and removing it stops the loop,
                // so position polling runs only while the video plays.
                observeSeekBarHandler.sendEmptyMessage(0)
            } else {
                observeSeekBarHandler.removeMessages(0)
            }
        }
        videoReaderViewModel.playButtonStatus.observe(this) {
            binding.pcvController.setPlayButtonStatus(it)
        }
        videoReaderViewModel.isToolbarShown.observe(this) {
            binding.clToolBarLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        videoReaderViewModel.currentVideoTime.observe(this) {
            binding.tvCurrentVideoTime.text = convertPlayerTimeString(it)
        }
        videoReaderViewModel.maxVideoTime.observe(this) {
            binding.tvMaxVideoTime.text = convertPlayerTimeString(it)
        }
        videoReaderViewModel.downloadStats.observe(this) {
            when (it) {
                // The button is disabled while downloading and enabled again only on success;
                // other states leave it as it is.
                VideoReaderViewModel.DownloadStats.Downloading -> {
                    binding.ivDownload.isEnabled = false
                }
                VideoReaderViewModel.DownloadStats.DownloadSuccess -> {
                    binding.ivDownload.isEnabled = true
                    Toast.makeText(
                        this@VideoReaderActivity,
                        getString(R.string.max_download_success),
                        Toast.LENGTH_LONG
                    ).show()
                }
                else -> {}
            }
        }
        // Each tick copies the duration and position (milliseconds, cast to Int) into the bar, so
        // both are measured in ms. For example, at 65,000 ms the progress is 65000 and the label
        // shows the ViewModel's formatted time.
        observeSeekBarHandler.updateSeekBar.observe(this) {
            binding.acsbSeekBar.max = player.duration.toInt()
            binding.acsbSeekBar.progress = player.currentPosition.toInt()

            videoReaderViewModel.setCurrentVideoTime(player.currentPosition)
        }
    }

    fun shareMediaToWa(packageName: String) {
        (videoReaderViewModel.statusFlow.value as? VideoReaderViewModel.OpenResult.File)?.uri?.apply {
            shareMediaToWa(
                packageName,
                File(this.path).absolutePath,
                "video/*",
            )
        }
    }

    /**
     * Seeks to the ViewModel's last current time, or 0 if it has none, before prepare. A source
     * set again during the same session therefore continues from the saved position instead of
     * restarting.
     */
    fun play(source: BaseMediaSource) {
        player.setMediaSource(source)
        player.seekTo(videoReaderViewModel.currentVideoTime.value ?: 0L)
        player.playWhenReady = true
        player.prepare()
    }

}
