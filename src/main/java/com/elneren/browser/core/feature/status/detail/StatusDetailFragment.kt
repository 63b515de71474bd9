/*
 * Shows a pager of statuses in which one ExoPlayer, owned by the adapter, plays the video on the
 * selected page. The view model holds the status list and the current status. Observers registered
 * in onViewCreated push its changes to the pager, seek bar, tour, dialogs and loading state. Page
 * changes go through onPageSelected, which tells the view model, resets the timing and loads the
 * selected video into the shared player. The player listener is removed and the player stopped in
 * onDestroyView, but the player is released only in onDestroy, so it outlives each recreated view.
 */
package com.elneren.browser.core.feature.status.detail

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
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
import com.elneren.browser.core.ext.postDelayedSafely
import com.elneren.browser.core.ext.registerPageChangeListener
import com.elneren.browser.core.ext.setOnClickListenerWithThrottleFirst
import com.elneren.browser.core.feature.status.StatusInfo
import com.elneren.browser.core.feature.status.dialog.SaveStatusDialog
import com.elneren.browser.core.feature.status.list.StatusListType

class StatusDetailFragment : BaseFragment() {

    /**
     * Built from the list type, so a WHATSAPP list reports "status_detail_whatsapp" and a
     * DOWNLOADED list reports "status_detail_downloaded".
     */
    override val screenName: String get() {
        val prefix = "status_detail"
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

    lateinit var binding: MaxFragmentStatusDetailBinding

    /**
     * Lazy on the fragment, so the adapter and its ExoPlayer are created on first access and then
     * reused across view recreations until onDestroy. Because it calls requireContext and
     * requireActivity, the first access must happen while the fragment is attached.
     */
    internal val adapter: StatusDetailAdapter by lazy {
        StatusDetailAdapter(
            ExoPlayer.Builder(requireContext()).build(),
            requireActivity().lifecycle,
            StatusDetailPlayToggle(this),
            StatusDetailToolbarToggle(this),
            StatusDetailPlayingSetter(this)
        )
    }

    val statusDetailFragmentArgs by NavArgsLazy(
        StatusDetailFragmentArgs::class, StatusDetailFragmentArgumentsProvider(this)
    )

    val statusViewModel by lazy(SharedStatusViewModelProvider(this, FragmentActivityProvider(this)))

    val statusDetailViewModel: StatusDetailViewModel by lazy(
        StatusDetailViewModelProvider(
            this, FragmentSelfProvider(this), StatusDetailParametersProvider(this)
        )
    )

    /**
     * Stays true until the pager's select callback first runs. Until then, onResume re-runs page
     * selection itself.
     */
    var isInitializing = true

    /**
     * Lets onResume skip its first call, since onViewCreated has just set everything up.
     */
    private var isOnResumeFirstTime: Boolean = true

    var observeSeekBarHandler: ObserveSeekBarHandler? = null

    var needToDownloadCurrentStatus = false

    var downloadingDialog: DownloadingDialog? = null

    var lastReportStatusMd5 = ""

    /**
     * Cleared on the first call to checkToSetCurrentStatusPosition, so later calls move the pager
     * only when forced.
     */
    private var isFirstTimeToSetCurrentPagePosition = true

    /**
     * Kept so that onDestroyView removes the same listener instance that onViewCreated added.
     */
    private var playerListener: StatusDetailPlayerListener? = null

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
        // Pending seek-bar updates are dropped so none runs against a view that no longer exists.
        observeSeekBarHandler?.apply {
            removeCallbacksAndMessages(null)
        }
        observeSeekBarHandler = null
        downloadingDialog?.dismissAllowingStateLoss()
        downloadingDialog = null
        adapter.apply {
            // Undoes the addObserver call in onViewCreated, so the adapter gets no activity
            // lifecycle events while there is no view.
            requireActivity().lifecycle.removeObserver(this)
            // The player is stopped with the view that shows it and released with the fragment.
            playerListener?.let { this.player.removeListener(it) }
            playerListener = null
            this.player.stop()
            this.currentSelectedVideoHolder = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.player.release()
    }

    // Moves the pager to the current status once, or again when forced.
    fun checkToSetCurrentStatusPosition(force: Boolean) {
        // The flag is cleared before the null check. If the current status is still null, a later
        // unforced call will not retry. Example: statuses [a, b, c] with current md5 equal to b's
        // md5 gives position 1. The pager jumps there without animation unless it is already on 1.
        // If no md5 matches, indexOfFirst gives -1 and nothing moves.
        if (isFirstTimeToSetCurrentPagePosition || force) {
            isFirstTimeToSetCurrentPagePosition = false
            val statuses = statusDetailViewModel.statuses
            val currentStatus = statusDetailViewModel.currentStatus.value ?: return
            statuses.indexOfFirst { it.md5 == currentStatus.md5 }
                .takeIf { it >= 0 }
                ?.let { position ->
                    if (binding.vp2Status.currentItem != position) {
                        binding.vp2Status.setCurrentItem(position, false)
                    }
                }
        }
    }

    fun shareStatus(statusInfo: StatusInfo) {
        // When no intent can be built, the method returns quietly and nothing is reported.
        val intent = createShareStatusIntent(statusInfo.localSource) ?: return
        startActivity(Intent.createChooser(intent, "Share Status"))
        // ReportManager must already be initialised. Otherwise this throws after the chooser has
        // already been started.
        val reportManager = ReportManager.singleton
            ?: throw IllegalAccessException("please init ReportManager")
        reportManager.report(Bundle().apply {
            putString("format", statusInfo.format.name)
            putString("data_type", statusInfo.dataType.name)
        }, "share_status")
    }

    fun onPageSelected(position: Int) {
        // onResume passes -1 to mean whatever page the pager is showing now.
        val finalPosition = if (position == -1) {
            binding.vp2Status.currentItem
        } else position
        // finalPosition is captured now, and the work runs 50 ms later. A page change in between
        // does not alter which position is handled.
        postDelayedSafely(50) {
            adapter.apply {
                // getOrNull skips the view model update when the position is outside the current
                // list.
                currentList.getOrNull(finalPosition)?.let {
                    statusDetailViewModel.onStatusSelected(it)
                }
                // The seek bar and both times go back to 0 before the new video reports its own
                // duration.
                binding.acsbSeekBar.max = 0
                statusDetailViewModel.setMaxVideoTime(0L)
                binding.acsbSeekBar.progress = 0
                statusDetailViewModel.setCurrentVideoTime(0L)

                // ViewPager2's first child is its internal RecyclerView, which the holder lookups
                // need.
                val recyclerView = binding.vp2Status[0] as RecyclerView
                val currentViewHolder = recyclerView.findViewHolderForAdapterPosition(finalPosition)
                // The player is switched only for a laid-out video holder while the fragment is
                // resumed. In any other case, the player keeps whatever it had.
                if (currentViewHolder is StatusDetailAdapter.StatusDetailHolder &&
                    lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                ) {
                    // Indexing directly is safe here because a holder was just found at this
                    // adapter position.
                    val status = currentList[finalPosition]
                    currentSelectedVideoHolder = currentViewHolder
                    // The player is detached from this view before stop and reattached after
                    // prepare, so only the selected page's view shows it.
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
                    // Playback starts from the beginning, and playWhenReady starts it once the
                    // media is prepared.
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
                            // For finalPosition 5 the range is 2 through 8, the same reach as
                            // offscreenPageLimit 3. Positions with no laid-out holder, negatives
                            // included, drop out in mapNotNull. Each holder is rebound at its
                            // layoutPosition, which can differ from its adapter position while an
                            // update is pending.
                            onBindVideoHolder(
                                holder = viewHolder,
                                position = viewHolder.layoutPosition
                            )
                        }
                    }
            }
        }
    }

    override fun onRequestWritePermissionResult(isGranted: Boolean) {
        super.onRequestWritePermissionResult(isGranted)
        // Once permission is granted, the flow goes straight on to choosing a save directory.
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
        // Only on a later resume, and only while no page callback has run yet. The -1 makes
        // onPageSelected use the pager's current item.
        if (!isOnResumeFirstTime && isInitializing) {
            onPageSelected(-1)
        }
        if (isOnResumeFirstTime) {
            isOnResumeFirstTime = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps three pages laid out on each side, which is why the ±3 rebind range in
        // onPageSelected finds holders.
        binding.vp2Status.offscreenPageLimit = 3
        binding.vp2Status.adapter = adapter
        // Paired with the removeObserver call in onDestroyView.
        requireActivity().lifecycle.addObserver(adapter)
        binding.vp2Status.setPageTransformer(StatusDetailPageTransformer())
        observeSeekBarHandler = ObserveSeekBarHandler()

        // Send is offered only when some WhatsApp package is installed.
        binding.tvSend.isVisible =
            BaseFragment.getFirstInstalledWhatsappPackageName(requireContext()) != null

        // Save appears only on the WhatsApp list, and Delete only on the downloaded list.
        binding.tvSave.isVisible = statusDetailFragmentArgs.args.listType == StatusListType.WHATSAPP
        binding.tvDelete.isVisible = statusDetailFragmentArgs.args.listType == StatusListType.DOWNLOADED


        binding.vToolBar.ivBack.setOnClickListenerWithThrottleFirst(this, BackClickAction(this))

        // The select callback clears isInitializing before delegating, which stops onResume from
        // selecting the page again.
        registerPageChangeListener(
            binding.vp2Status,
            selectCallbackWithoutFirstTime = LastPageSelectAction(this),
            selectCallback = {
                isInitializing = false
                PageSelectedAction(this).invoke(it)
            })

        binding.bSend.setOnClickListenerWithThrottleFirst(this, SendStatusAction(this))
        binding.bShare.setOnClickListenerWithThrottleFirst(this, ShareStatusAction(this))
        binding.bSave.setOnClickListenerWithThrottleFirst(this, SaveStatusAction(this))
        binding.bDelete.setOnClickListenerWithThrottleFirst(this, DeleteStatusAction(this))
        binding.acsbSeekBar.setOnSeekBarChangeListener(ProgressSeekBarListener(this))
        binding.clTour.setOnClickListenerWithThrottleFirst(this, HideTourAction(binding))
        // A new listener is made for each view and stored, so onDestroyView can remove exactly
        // this one.
        playerListener = StatusDetailPlayerListener(this)
        adapter.player.addListener(playerListener!!)
        statusDetailViewModel.currentStatus.observe(
            viewLifecycleOwner, CurrentStatusObserver(ObserveStatusInfoAction(this))
        )
        statusDetailViewModel.statusList.observe(
            viewLifecycleOwner, StatusListObserver(StatusListUpdateAction(this))
        )
        statusDetailViewModel.currentVideoTime.observe(
            viewLifecycleOwner, CurrentVideoTimeObserver(CurrentVideoTimeAction(this))
        )
        statusDetailViewModel.maxVideoTime.observe(
            viewLifecycleOwner, MaxVideoTimeObserver(MaxVideoTimeAction(this))
        )
        statusDetailViewModel.showTour.observe(
            viewLifecycleOwner, ShowTourObserver(TourVisibilityAction(this))
        )
        statusDetailViewModel.removeSuccess.observe(viewLifecycleOwner) {
            RemoveSuccessObserver(DownloadedListRefreshAction(this)).invoke(it)
            adapter.apply {
                // currentList is read-only, so a copy is edited. The removed item is whichever
                // page the pager shows, which assumes the deleted status is the current one.
                currentList.toMutableList().apply {
                    removeAt(binding.vp2Status.currentItem)
                    submitList(this, null)
                }
            }
        }
        statusDetailViewModel.sendStatus.observe(
            viewLifecycleOwner, SendStatusObserver(SendStatusEventAction(this))
        )
        statusDetailViewModel.shareStatus.observe(
            viewLifecycleOwner, ShareStatusObserver(ShareStatusEventAction(this))
        )
        statusDetailViewModel.isRefreshing.observe(
            viewLifecycleOwner, IsRefreshingObserver(LoadingVisibilityAction(this))
        )
        statusDetailViewModel.tikTokStatusListFromTag.observe(
            viewLifecycleOwner, TikTokStatusListObserver(ObserveStatusListAction(this))
        )

        statusDetailViewModel.tryToSelectCurrentPage.observe(viewLifecycleOwner) {
            // The pager is forced to the current status first, and only then does the reset action
            // run.
            checkToSetCurrentStatusPosition(true)
            TryToSelectCurrentPageObserver(PageSelectionResetAction(this)).invoke(it)
        }

        statusViewModel.isDownloading.observe(
            viewLifecycleOwner, IsDownloadingObserver(DownloadingDialogVisibilityAction(this))
        )

        // The handler is always set a few lines above, so this observer is registered on every
        // view creation.
        observeSeekBarHandler?.updateSeekBar?.observe(
            viewLifecycleOwner, UpdateSeekBarObserver(SeekBarUpdateAction(this))
        )

        // The list load is requested before the action below is handled.
        ArgLoadStatusListAction(this).invoke()
        when (statusDetailFragmentArgs.args.action) {
            DetailAction.REFRESH -> {
                statusDetailViewModel.checkToShowTour()
                // After 500 ms plus 5000 ms, about 5.5 s, the refreshing state is cleared. If the
                // list is still empty at that point, the load is retried once.
                postDelayedSafely(500) {
                    postDelayedSafely(5000) {
                        statusDetailViewModel.updateIsRefreshingState(false)
                        if (statusDetailViewModel.statuses.isEmpty()) {
                            ArgLoadStatusListRetryAction(this).invoke()
                        }
                    }
                }
            }

            DetailAction.DOWNLOAD -> {
                // ObserveStatusInfoAction asks where to save once the status is shown.
                needToDownloadCurrentStatus = true
            }
            else -> {
                // do nothing
            }
        }
    }

    fun checkToShowChooseSaveStatusDirectoryDialog() {
        // Nothing happens without a current status. When the stored directory name is empty, the
        // dialog offers a directory or the gallery. Otherwise, the status downloads straight into
        // the stored folder.
        statusDetailViewModel.currentStatus.value?.let { status ->
            val savedFolder =
                MaxBrowserSettings.instance.savedScannedStatusDirectoryName
            if (savedFolder == "") {
                childFragmentManager.beginTransaction(SaveStatusDialog.newInstance(
                    StatusDetailDownloadAction(this, status),
                    StatusDetailGalleryDownloadAction(this, status)
                ))
            } else {
                statusViewModel.downloadStatus(requireContext(), savedFolder, status)
            }
        }
    }

    fun deleteStatus(status: StatusInfo) {
        // Calls the delete listener as though its positive button had been pressed, so no
        // confirmation is shown.
        StatusDetailDeleteListener(this, status).onClick(null, DialogInterface.BUTTON_POSITIVE)
    }
}
