package com.elneren.browser.core.feature.status.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseFragment
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.databinding.MaxFragmentStatusDetailBinding
import com.elneren.browser.core.ext.beginTransaction
import com.elneren.browser.core.ext.formatDuration
import com.elneren.browser.core.ext.postDelayedSafely
import com.elneren.browser.core.ext.registerPageChangeListener
import com.elneren.browser.core.ext.setOnClickListenerWithThrottleFirst
import com.elneren.browser.core.feature.status.StatusInfo
import com.elneren.browser.core.feature.status.dialog.SaveStatusDialog
import com.elneren.browser.core.feature.status.list.StatusListType
import com.elneren.browser.core.feature.status.status.StatusViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StatusDetailFragment : BaseFragment() {

    override fun getScreenName(): String {
        val prefix = "status_detail"
        // One screen name per list type; the when is exhaustive, so a new type must be added here.
        val screenName = when (statusDetailFragmentArgs.args.listType) {
            StatusListType.WHATSAPP -> {
                "${prefix}_whatsapp"
            }
            StatusListType.DOWNLOADED -> {
                "${prefix}_downloaded"
            }
        }
        return screenName
    }

    private lateinit var binding: MaxFragmentStatusDetailBinding

    /**
     * Built on first use, which needs an attached context and activity.
     */
    val adapter: StatusDetailAdapter by lazy {
        StatusDetailAdapter(
            ExoPlayer.Builder(requireContext()).buildSimpleExoPlayer(),
            requireActivity().lifecycle,
            singleListener = { holder, _ ->
                if (holder.binding.pvVideo.isControllerVisible) {
                    holder.binding.pvVideo.hideController()
                } else {
                    holder.binding.pvVideo.showController()
                }
            },
            doubleListener = { holder, position ->
                statusDetailViewModel.launchUI {
                    // Double tap toggles the favorite icon for the tapped item.
                    statusDetailViewModel.swapIconFavoriteVisibility(holder, adapter.currentList[position])
                }
            },
            playbackEndedListener = {
            }
        )
    }

    val statusDetailFragmentArgs by navArgs<StatusDetailFragmentArgs>()

    val statusViewModel by sharedViewModel<StatusViewModel>()

    val statusDetailViewModel: StatusDetailViewModel by viewModel {
        parametersOf(statusDetailFragmentArgs.args)
    }

    /**
     * Stays true until the pager reports its first page selection.
     */
    private var isInitializing = true

    private var isOnResumeFirstTime: Boolean = true

    private var observeSeekBarHandler: ObserveSeekBarHandler? = null

    private var needToDownloadCurrentStatus = false

    private var downloadingDialog: DownloadingDialog? = null

    private var lastReportStatusMd5 = ""

    private var isFirstTimeToSetCurrentPagePosition = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MaxFragmentStatusDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending seek-bar updates are dropped so none run against a destroyed view.
        observeSeekBarHandler?.apply {
            removeCallbacksAndMessages(null)
        }
        observeSeekBarHandler = null
        downloadingDialog?.dismissAllowingStateLoss()
        downloadingDialog = null
        adapter.apply {
            // The adapter was given the activity lifecycle, which outlives this view, so it must
            // be unregistered here.
            requireActivity().lifecycle.removeObserver(this)
            // The player is released together with the view that shows it.
            this.player.release()
            this.currentSelectedVideoHolder = null
        }
    }

    // Moves the pager to the current status once, or again when forced.
    private fun checkToSetCurrentStatusPosition(force: Boolean) {
        // The one-time flag is cleared even when the current status is null or absent from the
        // list, so later submits retry only when forced.
        if (isFirstTimeToSetCurrentPagePosition || force) {
            isFirstTimeToSetCurrentPagePosition = false
            val statuses = statusDetailViewModel.statuses
            val currentStatus = statusDetailViewModel.currentStatus.value ?: return
            // Matched by md5 rather than index, so reordering the list still finds the same
            // status; a miss gives -1 and is dropped.
            statuses.indexOfFirst { it.md5 == currentStatus.md5 }
                .takeIf { it >= 0 }
                ?.let { position ->
                    if (binding.vp2Status.currentItem != position) {
                        // Jumps without the scroll animation.
                        binding.vp2Status.setCurrentItem(position, false)
                    }
                }
        }
    }

    private fun shareStatus(statusInfo: StatusInfo) {
        // No chooser and no report when no share intent can be built.
        val intent = createShareStatusIntent(statusInfo.localSource) ?: return
        startActivity(Intent.createChooser(intent, "Share Status"))
        // Thrown after the chooser has already started, so sharing still happens when reporting is
        // not set up.
        val reportManager = ReportManager.singleton
            ?: throw IllegalAccessException("please init ReportManager")
        reportManager.report(Bundle().apply {
            putString("format", statusInfo.format.name)
            putString("data_type", statusInfo.dataType.name)
        }, "share_status")
    }

    fun onPageSelected(position: Int) {
        // A position of -1 means "the page the pager is on now"; onResume and the list-submit
        // callback pass it.
        val finalPosition = if (position == -1) {
            binding.vp2Status.currentItem
        } else position
        // findViewHolderForAdapterPosition returns null for a page not yet laid out, so the lookup
        // waits briefly after the selection.
        postDelayedSafely(50) {
            adapter.apply {
                getItem(finalPosition)?.let {
                    statusDetailViewModel.onStatusSelected(it)
                }
                // Max is zeroed first so the currentVideoTime observer ignores stale times until
                // STATE_READY sets the new video's duration.
                binding.acsbSeekBar.max = 0
                statusDetailViewModel.setMaxVideoTime(0L)
                binding.acsbSeekBar.progress = 0
                statusDetailViewModel.setCurrentVideoTime(0L)

                // ViewPager2 keeps its pages in an inner RecyclerView as child 0; holders are
                // looked up there by adapter position.
                val recyclerView = binding.vp2Status[0] as RecyclerView
                val currentViewHolder = recyclerView.findViewHolderForAdapterPosition(finalPosition)
                // Playback is only started while resumed; a delayed call that lands after pausing
                // leaves the player idle.
                if (currentViewHolder is StatusDetailAdapter.StatusDetailHolder &&
                    lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                ) {
                    val status = currentList[finalPosition]
                    currentSelectedVideoHolder = currentViewHolder
                    // One player is shared by all pages, so it is detached from the old view,
                    // reloaded, and attached to this page's view last.
                    currentViewHolder.binding.pvVideo.player = null
                    player.stop()
                    val context = currentViewHolder.itemView.context
                    val userAgent = Util.getUserAgent(context, context.packageName)
                    player.setMediaSource(
                        ProgressiveMediaSource.Factory(
                            DefaultDataSourceFactory(context, userAgent),
                            DefaultExtractorsFactory()
                        ).createMediaSource(MediaItem.fromUri(status.localSource))
                    )
                    player.seekTo(0L)
                    player.prepare()
                    player.playWhenReady = true
                    currentViewHolder.binding.pvVideo.player = player
                }

                // Rebind the holders around the selected page.
                ((finalPosition - 3)..(finalPosition + 3))
                    .mapNotNull { recyclerView.findViewHolderForAdapterPosition(it) }
                    .forEach { viewHolder ->
                        if (viewHolder is StatusDetailAdapter.StatusDetailHolder) {
                            onBindVideoHolder(
                                holder = viewHolder,
                                itemPosition = viewHolder.layoutPosition
                            )
                        }
                    }
            }
        }
    }

    override fun onRequestWritePermissionResult(isGranted: Boolean) {
        super.onRequestWritePermissionResult(isGranted)
        if (isGranted) {
            checkToShowChooseSaveStatusDirectoryDialog()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.max_need_permission_to_work),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped; later resumes replay the current page only while no
        // page-selected callback has fired yet.
        if (!isOnResumeFirstTime && isInitializing) {
            onPageSelected(-1)
        }
        if (isOnResumeFirstTime) {
            isOnResumeFirstTime = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Three pages each side stay bound, which is the range rebound in onPageSelected.
        binding.vp2Status.offscreenPageLimit = 3
        binding.vp2Status.adapter = adapter
        binding.vp2Status.setPageTransformer(pageTransformer())
        observeSeekBarHandler = ObserveSeekBarHandler()

        binding.tvSend.isVisible =
            BaseFragment.getFirstInstalledWhatsappPackageName(requireContext()) != null

        binding.tvSave.isVisible = statusDetailFragmentArgs.args.listType == StatusListType.WHATSAPP
        binding.tvDelete.isVisible = statusDetailFragmentArgs.args.listType == StatusListType.DOWNLOADED


        binding.vToolBar.ivBack.setOnClickListenerWithThrottleFirst(this) {
            findNavController().navigateUp()
        }

        binding.vp2Status.registerPageChangeListener(
            pageSelectedListener = {
                isInitializing = false
                onPageSelected(position = it)
            },
            pageScrolledListener = { _, _, _ ->
            })

        binding.bSend.setOnClickListenerWithThrottleFirst(this) {
            statusDetailViewModel.currentStatus.value?.let {
                statusDetailViewModel.sendStatus.value = it
            }
        }
        binding.bShare.setOnClickListenerWithThrottleFirst(this) {
            statusDetailViewModel.currentStatus.value?.let {
                statusDetailViewModel.shareStatus.value = it
            }
        }
        binding.bSave.setOnClickListenerWithThrottleFirst(this) {
            checkToShowChooseSaveStatusDirectoryDialog()
        }
        binding.bDelete.setOnClickListenerWithThrottleFirst(this) {
            statusDetailViewModel.currentStatus.value?.let {
                statusDetailViewModel.removeStatus(
                    requireContext(),
                    it,
                    statusDetailFragmentArgs.args.listType
                )
            }
        }
        binding.acsbSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, fromUser: Boolean) {
                // Progress set from the observers is not user input and must not seek, or every
                // update would seek the player again.
                if (!fromUser) {
                    return
                }
                // The pager may have no child yet; nothing is sought then.
                binding.vp2Status.getChildAt(0)?.let { currentView ->
                    (currentView as RecyclerView).findViewHolderForAdapterPosition(
                        binding.vp2Status.currentItem
                    )?.let { statusViewHolder ->
                        if (statusViewHolder is StatusDetailAdapter.StatusDetailHolder) {
                            // Progress is in milliseconds because the bar's max comes from
                            // player.duration.
                            statusViewHolder.binding.pvVideo.player?.seekTo(p1.toLong())
                            statusDetailViewModel.setCurrentVideoTime(p1.toLong())
                        }
                    }
                }
            }

            // Updates from the handler are paused while dragging so they do not move the thumb
            // away from the finger.
            override fun onStartTrackingTouch(p0: SeekBar?) {
                observeSeekBarHandler?.pauseObserving()
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                observeSeekBarHandler?.resumeObserving()
            }
        })
        binding.clTour.setOnClickListenerWithThrottleFirst(this) {
            binding.apply {
                clTour.isVisible = false
            }
        }
        adapter.apply {
            player.addListener(object : Player.EventListener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // The duration is known only once the player is ready.
                    if (playbackState == Player.STATE_READY) {
                        statusDetailViewModel.setMaxVideoTime(player.duration)
                        postDelayedSafely(250) {
                            observeSeekBarHandler?.startObserving()
                        }
                    } else if (playbackState == Player.STATE_ENDED) {
                        statusDetailViewModel.setCurrentVideoTime(
                            statusDetailViewModel.currentVideoTime.value ?: 0L
                        )
                    }
                }
            })
        }
        statusDetailViewModel.currentStatus.observe(viewLifecycleOwner) { status ->

        }
        statusDetailViewModel.statusList.observe(viewLifecycleOwner) { currentListStatuses ->
            adapter.submitList(currentListStatuses) {
                checkToSetCurrentStatusPosition(false)
                // Only the downloaded list selects its first page from here.
                if (statusDetailFragmentArgs.args.listType == StatusListType.DOWNLOADED) {
                    postDelayedSafely(250) {
                        // A newer submit has changed the list during the delay, so this stale
                        // callback does nothing.
                        if (currentListStatuses.size != adapter.itemCount) {
                            return@postDelayedSafely
                        }
                        if (isInitializing) {
                            onPageSelected(-1)
                        }
                    }
                }
            }
        }
        statusDetailViewModel.currentVideoTime.observe(viewLifecycleOwner) {
            binding.apply {
                if (it == null) {
                    return@observe
                }
                // Times are ignored until a duration is known, so the bar does not jump against a
                // max of 0.
                if (acsbSeekBar.max == 0) {
                    return@observe
                }
                tvCurrentVideoTime.text = it.formatDuration()
                acsbSeekBar.progress = it.toInt()
            }
        }
        statusDetailViewModel.maxVideoTime.observe(viewLifecycleOwner) {
            binding.apply {
                if (it == null) {
                    return@observe
                }
                tvMaxVideoTime.text = it.formatDuration()
                acsbSeekBar.max = it.toInt()
            }
        }
        statusDetailViewModel.showTour.observe(viewLifecycleOwner) {
            binding.clTour.isVisible = it == true
        }
        statusDetailViewModel.removeSuccess.observe(viewLifecycleOwner) {
            if (it == false) {
                return@observe
            }
            adapter.apply {
                currentList.toMutableList().apply {
                    // Removes the page the pager shows, assuming the adapter list is in pager
                    // order.
                    removeAt(binding.vp2Status.currentItem)
                    submitList(this, null)
                }
            }
        }
        statusDetailViewModel.sendStatus.observe(viewLifecycleOwner) { status ->
            val intent = createShareStatusIntent(status.localSource) ?: return@observe
            // Limits the intent to the first installed WhatsApp package; null leaves it
            // unrestricted.
            intent.setPackage(BaseFragment.getFirstInstalledWhatsappPackageName(requireContext()))
            startActivity(intent)
        }
        statusDetailViewModel.shareStatus.observe(viewLifecycleOwner) { status ->
            shareStatus(status)
        }
        statusDetailViewModel.isRefreshing.observe(viewLifecycleOwner) {
            binding.lavLoading.isVisible = it == true
        }
        statusDetailViewModel.tikTokStatusListFromTag.observe(viewLifecycleOwner) { tiktokList ->
            if (tiktokList == null) {
                return@observe
            }
            adapter.submitList(tiktokList)
        }

        statusDetailViewModel.tryToSelectCurrentPage.observe(viewLifecycleOwner) {
            checkToSetCurrentStatusPosition(true)
        }

        statusViewModel.isDownloading
            .observe(viewLifecycleOwner) {
                if (it == true) {
                    // One dialog instance is reused across downloads.
                    if (downloadingDialog == null) {
                        downloadingDialog = DownloadingDialog()
                    }
                    downloadingDialog?.let { dialog ->
                        childFragmentManager.beginTransaction(dialog)
                    }
                } else {
                    downloadingDialog?.dismissAllowingStateLoss()
                }
            }

        observeSeekBarHandler?.updateSeekBar?.observe(viewLifecycleOwner) {
            binding.apply {
                it.apply {
                    // Handler updates carry both max and current in milliseconds.
                    acsbSeekBar.max = max.toInt()
                    acsbSeekBar.progress = current.toInt()
                    tvCurrentVideoTime.text = current.formatDuration()
                    tvMaxVideoTime.text = max.formatDuration()
                }
            }
        }

        when (statusDetailFragmentArgs.args.action) {
            DetailAction.REFRESH -> {
                statusDetailViewModel.checkToShowTour()
                // The refresh indicator is cleared about 5.5 s after the view is created (500 ms
                // plus 5000 ms).
                postDelayedSafely(500) {
                    postDelayedSafely(5000) {
                        statusDetailViewModel.launchUI {
                            updateIsRefreshingState(false)
                        }
                    }
                }
            }

            DetailAction.DOWNLOAD -> {
                needToDownloadCurrentStatus = true
                // Waits 500 ms before asking where to save the status opened for download.
                postDelayedSafely(500) {
                    checkToShowChooseSaveStatusDirectoryDialog()
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    fun checkToShowChooseSaveStatusDirectoryDialog() {
        statusDetailViewModel.currentStatus.value?.let { status ->
            val savedFolder =
                MaxBrowserSettings.instance.savedScannedStatusDirectoryName
            // An empty folder name means no folder has been chosen yet, so the user is asked
            // first; otherwise the status downloads at once.
            if (savedFolder == "") {
                childFragmentManager.beginTransaction(SaveStatusDialog.newInstance(
                    onYesButtonClick = {
                        statusDetailViewModel.launchUI {
                            // The downloading state is only driven when the screen was opened with
                            // the DOWNLOAD action.
                            if (needToDownloadCurrentStatus) {
                                statusViewModel.updateIsDownloadingState(true)
                            }
                            statusViewModel.updateNotShowDownloadFolderDialogState()
                            statusViewModel.updateSavedScannedStatusDirectoryState()
                            statusViewModel.downloadStatus(
                                context = requireContext(),
                                downloadedFolderName = MaxBrowserSettings.instance.savedScannedStatusDirectoryName,
                                status = status
                            )
                        }
                    },
                    onNoButtonClick = {
                        statusViewModel.launchUI {
                            if (needToDownloadCurrentStatus) {
                                statusViewModel.updateIsDownloadingState(false)
                            }
                            statusViewModel.updateNotShowDownloadFolderDialogState()
                        }
                    }))
            } else {
                statusViewModel.downloadStatus(
                    context = requireContext(),
                    downloadedFolderName = savedFolder,
                    status = status
                )
            }
        }
    }
}
