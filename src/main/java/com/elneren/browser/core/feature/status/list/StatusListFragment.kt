/*
 * Shows a two-column grid of statuses for one list type, either WhatsApp statuses or downloaded
 * ones, and that list type is read from arguments and used throughout to branch behavior. The list
 * comes from StatusListViewModel, which is created with those arguments, and each statusList
 * emission is pushed to StatusListAdapter. The adapter's callbacks route taps to detail
 * navigation, downloads, sharing or opening a URL. A StatusViewModel shared with the activity
 * carries cross-fragment events such as refresh requests, scroll commands, download progress and
 * activity resumes. checkPermissionUI toggles the storage permission banners per SDK level, and
 * the list is reloaded whenever access changes.
 */
package com.elneren.browser.core.feature.status.list

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.browser.core.MaxBrowserConstant
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseFragment
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.databinding.MaxFragmentStatusListBinding
import com.elneren.browser.core.ext.beginTransaction
import com.elneren.browser.core.ext.isPermissionGranted
import com.elneren.browser.core.ext.navigateSafely
import com.elneren.browser.core.ext.openApplicationDetailsSettings
import com.elneren.browser.core.ext.setOnClickListenerWithThrottleFirst
import com.elneren.browser.core.feature.status.ArgsCreator
import com.elneren.browser.core.feature.status.BundleArgs
import com.elneren.browser.core.feature.status.StatusInfo
import com.elneren.browser.core.feature.status.detail.DownloadingDialog
import com.elneren.browser.core.feature.status.detail.StatusDetailArgs
import com.elneren.browser.core.feature.status.dialog.SaveStatusDialog
import com.elneren.browser.core.feature.status.status.StatusFragmentDirections
import com.elneren.browser.core.feature.status.status.StatusViewModel
import com.elneren.browser.core.widget.list.MarginItemDecoration
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File
import kotlin.reflect.full.createInstance

class StatusListFragment : BaseFragment() {

    /**
     * Caches the parsed args in its value field, so the bundle is parsed only once per fragment
     * instance.
     */
    private val argsCreator = ArgsCreator<StatusListArgs>(StatusListArgs::class)
    /**
     * Returns the cached args, or creates them from the fragment and caches them. If creation
     * throws, a no-argument instance of the class is built by reflection instead. If that
     * reflective creation throws IllegalArgumentException, the original creation error is
     * rethrown; other reflection failures propagate as they are.
     */
    private val args: StatusListArgs
        get() {
            // cached args, falling back to a default instance when they cannot be created
            val value: BundleArgs = try {
                argsCreator.value ?: argsCreator.createArgs(this).also { argsCreator.value = it }
            } catch (e: Exception) {
                try {
                    argsCreator.kClass.createInstance() as BundleArgs
                } catch (e1: IllegalArgumentException) {
                    throw e
                }
            }
            return value as StatusListArgs
        }

    /**
     * Scoped to the activity, so sibling fragments for other list types receive the same events;
     * several observers below therefore compare the event's list type with args.listType before
     * acting.
     */
    private val statusViewModel by sharedViewModel<StatusViewModel>()
    /**
     * The view model receives args as its constructor parameter, so its first access also forces
     * the args getter.
     */
    private val statusListViewModel by viewModel<StatusListViewModel> {
        parametersOf(
            args
        )
    }
    /**
     * Created lazily, so requireActivity runs only on first use, which is in onViewCreated when
     * the grid is configured.
     */
    private val statusListAdapter by lazy {
        StatusListAdapter(
            requireActivity(),
            detailCallback = { statusInfo, check ->
                findNavController().navigateSafely(
                    R.id.status_dest,
                    StatusFragmentDirections.statusDestToStatusDetail(
                        StatusDetailArgs(args.listType, statusInfo, statusListViewModel.statusInfoCache, 1)
                    )
                )
                val reportManager = ReportManager.singleton
                    ?: throw IllegalAccessException("please init ReportManager")
                reportManager.report(
                    bundleOf(
                        "format" to statusInfo.format.name,
                        "data_type" to statusInfo.dataType.name,
                        "list_type" to args.listType.toString()
                    ), "click_status"
                )
            },
            downloadCallback = { statusInfo, check ->
                if (!requireContext().isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Stores the pending item so onRequestWritePermissionResult can resume the
                    // download once access is granted; write permission is requested only below
                    // Android Q, and only when it is not yet granted.
                    statusListViewModel.statusInfoToDownload = statusInfo
                    requestWritePermission()
                } else {
                    // Reached when write access is granted or the device is on Q or above, where
                    // this permission is not checked, so the flow goes straight to choosing the
                    // directory.
                    checkToShowChooseSaveStatusDirectoryDialog(statusInfo)
                }
            },
            sendCallback = { statusInfo, check ->
                sendStatus(statusInfo)
            },
            openUrlCallback = { originalUrl ->
                if (originalUrl.isNotBlank()) {
                    // Hands a non-blank source URL to whichever app handles ACTION_VIEW for it;
                    // blank URLs are ignored.
                    val viewIntent = Intent(Intent.ACTION_VIEW)
                    viewIntent.data = originalUrl.toUri()
                    startActivity(viewIntent)
                }
            }
        )
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MaxFragmentStatusListBinding
    /**
     * Holds the progress dialog currently shown, so a later isDownloading emission can dismiss it;
     * it is null when no dialog is shown.
     */
    private var downloadingDialog: DownloadingDialog? = null
    /**
     * The placeholder inflated from the ViewStub, set once in onViewCreated; which layout it uses
     * depends on the list type.
     */
    private lateinit var vEmpty: View

    /**
     * Lets the first onActivityResume event pass without a reload, because onViewCreated already
     * loads once; each later event reloads the WhatsApp list.
     */
    private var isFirstTimeActivityOnResume = true

    /**
     * Above Q only the media-directory banner can appear, and it is hidden once mediaDirectoryUri
     * is non-empty. On Q both that banner and the read-permission banner are evaluated. Below Q
     * only the read-permission banner can appear, and it is hidden once READ_EXTERNAL_STORAGE is
     * granted.
     */
    private fun checkPermissionUI() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            binding.vManageExternalStoragePermission.needPermissionRoot.isGone =
                mediaDirectoryUri != ""
            binding.vPermission.needPermissionRoot.isGone = true
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q){
            binding.vManageExternalStoragePermission.needPermissionRoot.isGone =
                mediaDirectoryUri != ""
            binding.vPermission.needPermissionRoot.isGone =
                requireContext().isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            binding.vManageExternalStoragePermission.needPermissionRoot.isGone = true
            binding.vPermission.needPermissionRoot.isGone =
                requireContext().isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val v = inflater.inflate(R.layout.max_fragment_status_list, container, false)
        binding = MaxFragmentStatusListBinding.bind(v)
        return binding.root
    }

    /**
     * Downloads with the saved directory profile when one exists. When the saved value is empty,
     * it shows SaveStatusDialog instead, whose two callbacks download with "download" or "gallery"
     * as the profile.
     */
    private fun checkToShowChooseSaveStatusDirectoryDialog(originalStatus: StatusInfo) {
        val settings = MaxBrowserSettings.getInstance()
        val savedProfile = settings.savedScannedStatusDirectoryName

        if (savedProfile == "") {
            childFragmentManager.beginTransaction(
                SaveStatusDialog.newInstance({
                    statusViewModel.downloadStatus(requireContext(), "download", originalStatus)
                }, {
                    statusViewModel.downloadStatus(requireContext(), "gallery", originalStatus)
                })
            )
        } else {
            statusViewModel.downloadStatus(requireContext(), savedProfile, originalStatus)
        }
    }

    /**
     * Built as status_list plus a suffix for the list type, for example status_list_whatsapp for
     * WHATSAPP and status_list_downloaded for DOWNLOADED.
     */
    override val screenName: String get() {
        return StringBuilder().run {
            append("status_list")
            when (args.listType) {
                StatusListType.WHATSAPP -> {
                    append("_whatsapp")
                }
                StatusListType.DOWNLOADED -> {
                    append("_downloaded")
                }
            }
        }.toString()
    }

    /**
     * After the media directory is picked, the banners are re-evaluated and the list is reloaded
     * so newly reachable statuses appear.
     */
    override fun onGetAndroidMediaDirectoryUri(uri: Uri) {
        super.onGetAndroidMediaDirectoryUri(uri)
        checkPermissionUI()
        statusListViewModel.refreshOriginalStatuses(requireContext())
    }

    override fun onRequestReadPermissionResult(isGranted: Boolean) {
        super.onRequestReadPermissionResult(isGranted)
        if (!isGranted) {
            Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.max_need_permission_to_work),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * On grant, resumes the download that the adapter's download callback stored in
     * statusInfoToDownload; if nothing was stored, nothing happens.
     */
    override fun onRequestWritePermissionResult(isGranted: Boolean) {
        super.onRequestWritePermissionResult(isGranted)
        if (isGranted) {
            statusListViewModel.statusInfoToDownload?.run {
                checkToShowChooseSaveStatusDirectoryDialog(this)
            }
        } else {
            Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.max_need_permission_to_work),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The downloaded list is reloaded on every resume so files saved elsewhere show up; the
     * WhatsApp list relies on onActivityResume events instead.
     */
    override fun onResume() {
        super.onResume()
        if (args.listType == StatusListType.DOWNLOADED) {
            statusListViewModel.refreshOriginalStatuses(requireContext())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vToolBar.tvTitle.text = "Status Saver"

        // Sets up a two-column grid in which items of type 2 span both columns and all others take
        // one; positions outside the list count as one column.
        binding.rvStatus.layoutManager =
            GridLayoutManager(binding.rvStatus.context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val item =
                            if (position in 0 until statusListAdapter.itemCount)
                                // Any exception from the lookup becomes a null item, so the span
                                // falls back to 1.
                                kotlin.runCatching {
                                    statusListAdapter.currentList[position]
                                }.getOrNull()
                            else null
                        return when (item?.type) {
                            2 -> {
                                2
                            }
                            else -> {
                                1
                            }
                        }
                    }
                }
            }
        // Converts a 6 dp margin to pixels with the system density; for example, density 2.75
        // gives 16.5, which is truncated to 16 px.
        binding.rvStatus.addItemDecoration(
            MarginItemDecoration((6 * Resources.getSystem().displayMetrics.density).toInt())
        )
        // Keeps up to 10 off-screen item views bound, so scrolling back to them needs no
        // rebinding.
        binding.rvStatus.setItemViewCacheSize(10)
        // disable animation
        binding.rvStatus.itemAnimator = null
        // Uses a fresh pool owned by this list, holding up to 10 recycled views of view type 0.
        binding.rvStatus.setRecycledViewPool(
            RecyclerView.RecycledViewPool().apply {
                setMaxRecycledViews(0, 10)
            }
        )
        binding.rvStatus.adapter = this.statusListAdapter

        // Both list types show the tab strip; only the empty-state layout differs.
        when (args.listType) {
            StatusListType.WHATSAPP -> {
                binding.sTab.isVisible = true
                binding.vsEmpty.layoutResource = R.layout.max_view_how_to_download
            }
            StatusListType.DOWNLOADED -> {
                binding.sTab.isVisible = true
                binding.vsEmpty.layoutResource = R.layout.max_view_no_downloaded
            }
        }
        // A ViewStub can be inflated only once, so the result is kept in vEmpty. It starts hidden,
        // and the statusList observer toggles it later.
        vEmpty = binding.vsEmpty.inflate().apply {
            // The button may be absent, hence the nullable lookup. Each WhatsApp package is tried
            // in list order, and the handler returns at the first successful launch; runCatching
            // absorbs any failure so the next package is tried.
            findViewById<View?>(R.id.b_go_to_wa)?.setOnClickListener {
                for (packageName in MaxBrowserConstant.WHATSAPP_INFO_LIST.map { it.second }) {
                    kotlin.runCatching {
                        val intent = requireContext().packageManager.getLaunchIntentForPackage(
                            packageName
                        )
                        startActivity(intent)
                    }.onSuccess {
                        return@setOnClickListener
                    }
                }
            }
            isGone = true
            // For the WhatsApp list, tapping anywhere on the placeholder opens the how-to screen.
            if (args.listType == StatusListType.WHATSAPP) {
                setOnClickListener { findNavController().navigate(R.id.status_dest_to_how_to_download) }
            }
        }

        binding.vToolBar.ivBack.setOnClickListener {
            requireActivity().finish()
        }

        // Reloads on pull-to-refresh; the spinner itself is driven by the isListRefreshing
        // observer.
        binding.srlStatus.setOnRefreshListener {
            statusListViewModel.refreshOriginalStatuses(requireContext())
        }

        // Throttled so rapid taps do not open the directory grant dialog repeatedly.
        binding.vManageExternalStoragePermission.bPermission.setOnClickListenerWithThrottleFirst(
            this
        ) {
            checkToShowGrantStatusesDirectoryPermissionDialog()
        }
        // Requires ReportManager to be initialized, otherwise the tap throws
        // IllegalAccessException. After an earlier rejection, the app settings page is opened
        // instead of the system prompt. Otherwise the launcher requests read permission and the
        // result arrives in onRequestReadPermissionResult.
        binding.vPermission.bPermission.setOnClickListenerWithThrottleFirst(this) {
            val reportManager = ReportManager.singleton
                ?: throw IllegalAccessException("please init ReportManager")
            reportManager.report("request_read_external_permission")
            if (hasRejectedReadPermission)
                requireContext().openApplicationDetailsSettings()
            else
                requestReadPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // control back to top button
        binding.rvStatus.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Shows the back-to-top icon whenever the first fully visible item is not position
                // 0; NO_POSITION (-1), returned when no item is fully visible, also shows it.
                val firstItemPosition = (binding.rvStatus.layoutManager as GridLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
                binding.ivDownToTop.isVisible = firstItemPosition != 0
                if (statusListViewModel.statusInfoCache.size > 2 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastItemPosition = (binding.rvStatus.layoutManager as GridLayoutManager)
                        .findLastCompletelyVisibleItemPosition()
                    val totalItemCount = statusListAdapter.itemCount
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

            }
        })
        // Jumps straight to the top without smooth scrolling.
        binding.bDownToTop.setOnClickListener {
            binding.rvStatus.scrollToPosition(0)
        }

        // observe events on StatusViewModel
        statusViewModel.scrollStatusListToBottom.observe(viewLifecycleOwner) {
            // Acts only when the event names this fragment's list type and the list is non-empty;
            // for example, 5 items scroll to position 4, while 0 items give -1 and nothing
            // happens.
            val lastItemPosition = statusListAdapter.itemCount - 1
            if (it == args.listType && lastItemPosition >= 0) {
                binding.rvStatus.scrollToPosition(lastItemPosition)
            }
        }

        // Dismisses any existing dialog before showing a new one, so at most one DownloadingDialog
        // from this fragment is on screen; dismissAllowingStateLoss also allows dismissal after
        // state has been saved.
        statusViewModel.isDownloading.observe(viewLifecycleOwner) {
            if (it) {
                downloadingDialog?.dismissAllowingStateLoss()
                downloadingDialog = null
                DownloadingDialog().also {
                    downloadingDialog = it
                    childFragmentManager.beginTransaction(it)
                }
            } else {
                downloadingDialog?.dismissAllowingStateLoss()
                downloadingDialog = null
            }
        }

        statusListViewModel.statusList.observe(viewLifecycleOwner) { statusList ->
            statusListAdapter.submitList(statusList)
            // Shows the placeholder when no entry wraps a StatusInfo, so a list holding only other
            // kinds of item still counts as empty.
            vEmpty.isVisible = !statusList.any { it.item is StatusInfo }
            if (args.listType == StatusListType.WHATSAPP) {
                if (!binding.vPermission.needPermissionRoot.isVisible &&
                    !binding.vManageExternalStoragePermission.needPermissionRoot.isVisible
                ) {
                    for (index in 1 until statusListViewModel.statusInfoCache.size) {
                    }
                }
            }
            if (args.listType == StatusListType.WHATSAPP) {
                // Matches a pending file path by its file name against each cached status's
                // originalSource; for example, /a/b/x.jpg matches on x.jpg. On a match the detail
                // screen opens and the path is cleared so it does not open again on the next
                // emission; without a match the path is kept for a later emission.
                statusViewModel.statusFilePathToDownload?.let {
                    val fileName = File(it).name
                    statusListViewModel.statusInfoCache.firstOrNull {
                        it.originalSource.contains(fileName)
                    }?.let {
                        findNavController().navigateSafely(
                            R.id.status_dest,
                            StatusFragmentDirections.statusDestToStatusDetail(
                                StatusDetailArgs(args.listType, it, statusListViewModel.statusInfoCache, 2)
                            )
                        )
                        statusViewModel.statusFilePathToDownload = null
                    }
                }
            }
        }
        statusListViewModel.isListRefreshing.observe(viewLifecycleOwner) {
            binding.srlStatus.isRefreshing = it
        }

        // Reloads only when the refresh event names this fragment's list type.
        statusViewModel.refreshStatusList.observe(viewLifecycleOwner) {
            if (args.listType == it) {
                statusListViewModel.refreshOriginalStatuses(requireContext())
            }
        }
        // Scrolls every list to the top, whatever its type.
        statusViewModel.scrollListToTop.observe(viewLifecycleOwner) {
            binding.rvStatus.scrollToPosition(0)
        }
        // A DOWNLOADED list only clears the flag here, because its reloads come from onResume.
        statusViewModel.onActivityResume.observe(viewLifecycleOwner) {
            if (args.listType == StatusListType.WHATSAPP &&
                !isFirstTimeActivityOnResume
            ) {
                checkPermissionUI()
                statusListViewModel.refreshOriginalStatuses(requireContext())
            } else {
                isFirstTimeActivityOnResume = false
            }
        }

        // The first load runs before the permission banners are evaluated.
        statusListViewModel.refreshOriginalStatuses(requireContext())
        when (args.listType) {
            StatusListType.WHATSAPP -> {
                checkPermissionUI()
                // On Q and above, with a WhatsApp package installed, the directory grant dialog
                // opens automatically unless the setting says it has already been shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && BaseFragment.getFirstInstalledWhatsappPackageName(
                        requireContext()
                    ) != null) {
                    val settings = MaxBrowserSettings.getInstance()
                    if (!settings.hasGrantStatusDirectoryPermissionDialogShownFirstTime) {
                        checkToShowGrantStatusesDirectoryPermissionDialog()
                    }
                }
            }
            else -> {}
        }
    }
}
