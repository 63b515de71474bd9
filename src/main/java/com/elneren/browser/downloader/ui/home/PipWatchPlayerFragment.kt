/*
 * Shows a web page from a navigation argument in a WebView and offers a floating download button
 * on pages that pass isDownloadableWebsite. Each URL the WebView records in its history is posted
 * to the shared view model as a LoadingUrl event. The uiState observer then cancels stale jobs,
 * toggles the button, shows a one-time tooltip and starts a background getVideoInfo prefetch.
 * Tapping the button repeats the request with the last flag true, after any prefetch job finishes,
 * and a GetVideoInfoOk for the page still shown navigates to the format screen. While resumed, a
 * coroutine polls the download-record DAO once a second, and in this file only setFabState writes
 * viewModel._fabState and swaps the button for the status label.
 */
package com.elneren.browser.downloader.ui.home

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cl.jesualex.stooltip.Position
import cl.jesualex.stooltip.Tooltip
import com.elneren.browser.downloader.repository.SharedPreferencesRepository
import com.elneren.browser.downloader.util.Event
import com.elneren.browser.downloader.util.checkLibraryIsInitialized
import com.elneren.browser.downloader.util.clickWithDebounce
import com.elneren.browser.downloader.util.createCacheInfo
import com.elneren.browser.downloader.util.dp2px
import com.elneren.browser.downloader.util.hasWritePermission
import com.elneren.browser.downloader.util.isDownloadableWebsite
import com.elneren.browser.downloader.util.safeNavigate
import com.elneren.browser.downloader.util.showRequestPermissionDialog
import com.elneren.browser.downloader.util.toast
import com.elneren.browser.videodownloader.DownloaderNavigationDirections
import com.elneren.browser.videodownloader.R
import com.elneren.browser.videodownloader.databinding.FragmentPipWatchPlayerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class PipWatchPlayerFragment : Fragment(R.layout.fragment_pip_watch_player) {

    /**
     * Backing field for the view binding; it is null outside the view's lifetime and is cleared in
     * onDestroyView so the fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentPipWatchPlayerBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding get() = _binding!!
    /**
     * pipLink is the first URL loaded; later URLs arrive through LoadingUrl events.
     */
    private val args: PipWatchPlayerFragmentArgs by navArgs()
    /**
     * Resolved on first use and then cached for this fragment instance, so the fragment must
     * already sit inside a NavHost when it is first read.
     */
    private val navController by lazy {
        findNavController()
    }
    private val viewModel: WebViewViewModel by viewModel()
    private val pref: SharedPreferencesRepository by inject()

    /**
     * The polling coroutine started by monitorButtonState; onPause cancels it.
     */
    private var checkDownloadingJob: Job? = null
    /**
     * True while a poller runs, so repeated doUpdateVisitedHistory and onResume calls never start
     * a second one; onPause resets it so the next onResume can start a new poller.
     */
    private var hasStartRepeatCheck = false

    /**
     * Last URL for which a background info fetch was started. LoadingUrl events for "a", "a", "b"
     * start one prefetch for "a", skip the repeat, then cancel it and start one for "b".
     */
    private var prefetchVideoUrl = ""
    /**
     * URL that setFabState checks to decide whether any download control may be shown; it is
     * updated on every LoadingUrl event.
     */
    private var currentWebUrl = ""
    /**
     * Starts as pipLink and then follows each LoadingUrl event; onResume hands it to
     * monitorButtonState.
     */
    private var webUrl = ""
    /**
     * Job of the info request started by a tap, which passes true as the last argument.
     */
    private var parseVideoJob: Job? = null
    /**
     * Job of the background info request started on page load; the tap handler waits for it to
     * complete before starting its own request.
     */
    private var prefetchVideoJob: Job? = null
    /**
     * Kept so a tap on the button can close the tooltip before its timeout.
     */
    private var tooltip: Tooltip? = null

    /**
     * Registered in a property initializer so it exists before the fragment is created. The
     * granted flag is ignored: the callback checks the permission again and calls
     * showRequestPermissionDialog if it is still missing.
     */
    private val requestWritePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (!viewModel.getApplication<Application>().hasWritePermission()) {
                showRequestPermissionDialog(requireContext())
            }
        }

    /**
     * Starts at most one poller. Each pass reads the WebView URL on the main thread, queries the
     * DAO on IO, then updates the button on main. The loop ends when the job is cancelled or the
     * fragment is detached.
     */
    private fun monitorButtonState(url: String) {
        Timber.d("monitorButtonState url:" + url)
        Timber.d("Morgan hasStartRepeatCheck:" + hasStartRepeatCheck)
        if (!hasStartRepeatCheck) {
            // A non-downloadable URL leaves the flag false, so a later downloadable URL can still
            // start the poller.
            if (!url.isDownloadableWebsite()) return
            hasStartRepeatCheck = true
            checkDownloadingJob = lifecycleScope.launch(Dispatchers.IO) {
                while (isActive && isAdded) {
                    // Goes through view?.findViewById instead of binding, so after onDestroyView
                    // the null view gives an empty string rather than throwing.
                    val currentUrl = withContext(Dispatchers.Main) {
                        view?.findViewById<WebView>(R.id.webView)?.url.orEmpty()
                    }
                    // Any count above zero means a download record for this exact URL is in
                    // progress.
                    val downloadingCount =
                        viewModel.repoDownloadRecord.downloadRecordDao.isUrlDownloading(currentUrl)
                    withContext(Dispatchers.Main) {
                        // CONVERTING is left alone so the poller does not overwrite the state a
                        // tap set while the info request runs; GetVideoInfoOk or GetVideoInfoError
                        // reset it to NORMAL.
                        if (viewModel._fabState != FabStatus.CONVERTING) {
                            if (downloadingCount > 0) { // is downloading
                                setFabState(FabStatus.DOWNLOADING)
                            } else {
                                setFabState(FabStatus.NORMAL)
                            }
                        }

                    }
                    // One DAO query per second; the delay is also where cancellation from onPause
                    // takes effect.
                    delay(1000)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentPipWatchPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView")
        // The WebView is cleared and destroyed before _binding is nulled, since binding throws
        // once the field is null.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.removeAllViews()
        binding.webView.destroy()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Be sure that WebView is always in the "onPause" state
        binding.webView.onPause()
        // Resetting the flag together with cancelling the job lets onResume start a fresh poller.
        hasStartRepeatCheck = false
        checkDownloadingJob?.takeIf { it.isActive }?.cancel()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()

        // onViewCreated runs before the first onResume, so webUrl already holds pipLink here.
        monitorButtonState(webUrl)
    }

    /**
     * Wires the event observer, the WebView client, the initial load and the button handlers;
     * marked for API 26 and above.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webUrl = args.pipLink

        // Each event is consumed at most once by setting hasBeenHandled; an event delivered a
        // second time, for example to a new view's observer, gives null and is ignored.
        viewModel.uiState.observe(viewLifecycleOwner) { event ->
            // Handle each event only once
            val content = if (event.hasBeenHandled) {
                null
            } else {
                event.hasBeenHandled = true
                event.content
            }
            content?.let {
                when (it) {
                    is BrowsingUiState.LoadingUrl -> {
                        webUrl = it.url

                        Timber.d("Morgan prefetchVideoUrl:" + prefetchVideoUrl + ", url:" + webUrl)
                        // Only a new URL cancels the view model's previous job and both local jobs
                        // and resets the button; a reload of the same URL keeps the running fetch.
                        if (prefetchVideoUrl != webUrl) {
                            viewModel.killPreviousJob()
                            prefetchVideoJob?.cancel()
                            parseVideoJob?.cancel()
                            setFabState(FabStatus.NORMAL)
                        }
                        currentWebUrl = webUrl
                        val isDownloadable = webUrl.isDownloadableWebsite()
                        if (isDownloadable) {
                            Timber.d("checkUrlDownloadable prefetchVideoUrl:" + prefetchVideoUrl + ", url:" + webUrl)

                            binding.fabDownload.isVisible = true
                            val context = requireContext()
                            // This preference flag makes the tooltip appear on the first
                            // downloadable page only.
                            val isTooltipShowed =
                                pref.pref.getBoolean("IS_DOWNLOAD_BUTTON_TOOLTIP_SHOWN", false)

                            // Show tooltip once
                            if (!isTooltipShowed) {
                                // Waits 2 seconds off the main thread and then shows the tooltip
                                // on main; the view lifecycle scope cancels this if the view is
                                // destroyed during the delay.
                                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                    delay(2000)
                                    withContext(Dispatchers.Main) {
                                        val fabDownload = binding.fabDownload
                                        val tipString =
                                            resources.getString(R.string.tooltip_tap_to_download)
                                        try {
                                            tooltip = Tooltip.on(fabDownload)
                                                .text(tipString) // the text on tooltip view
                                                .textColor(
                                                    ContextCompat.getColor(
                                                        context,
                                                        R.color.turquoise
                                                    )
                                                )
                                                .padding(
                                                    12.dp2px(),
                                                    20.dp2px(),
                                                    12.dp2px(),
                                                    20.dp2px()
                                                )
                                                .color(
                                                    ContextCompat.getColor(
                                                        context,
                                                        R.color.alabaster
                                                    )
                                                ) // the background color of tooltip
                                                .clickToHide(true) // The tooltipView will be hidden when the user touches tooltipView
                                                .corner(10.dp2px()) // the corner's radius
                                                .arrowSize(10.dp2px(), 10.dp2px()) // height and width of the arrow
                                                .position(Position.START) // position of the arrow
                                                .show(5000) // calls show()
                                            // The flag is saved only after the tooltip was built;
                                            // if building throws, the error is logged, the flag
                                            // stays false and the next downloadable page tries
                                            // again.
                                            pref.pref.edit()
                                                .putBoolean("IS_DOWNLOAD_BUTTON_TOOLTIP_SHOWN", true)
                                                .apply()
                                        } catch (e: Exception) {
                                            Timber.e(e)
                                        }
                                    }
                                }
                            }

                            // The prefetch passes false as the last argument, and its returned Job
                            // is kept so a later tap can wait for it.
                            if (prefetchVideoUrl != webUrl) {
                                prefetchVideoUrl = webUrl
                                prefetchVideoJob = viewModel.getVideoInfo(
                                    url = webUrl,
                                    cacheInfo = createCacheInfo(requireActivity(), webUrl),
                                    false
                                )
                            }
                        } else {
                            binding.fabDownload.isVisible = false
                        }
                    }
                    is BrowsingUiState.GetVideoInfoOk -> {
                        Timber.d("GetVideoInfoOk")
                        // Resets the CONVERTING state set by a tap before deciding whether to
                        // navigate.
                        setFabState(FabStatus.NORMAL)

                        // Only navigate when the info belongs to the page currently shown
                        if (it.url == binding.webView.url) {
                            navController.safeNavigate(
                                DownloaderNavigationDirections.actionGlobalDlpVideoFormat(
                                    it.videoInfo
                                )
                            )
                        }
                        Timber.d("getVideoInfo!: ${it.videoInfo}")
                    }
                    is BrowsingUiState.GetVideoInfoError -> {
                        Timber.d("GetVideoInfoError")
                        // Resets the button first so the user can tap again after the toast.
                        setFabState(FabStatus.NORMAL)
                        Toast.makeText(
                            requireActivity(),
                            R.string.toast_no_video_to_download,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    BrowsingUiState.GetVideoOk -> {
                        Timber.d("GetVideoOk")
                    }
                    BrowsingUiState.GetVideoError -> {
                        Timber.d("GetVideoError")
                        Toast.makeText(requireActivity(), R.string.toast_error, Toast.LENGTH_SHORT)
                            .show()
                    }
                    // These two states come from the view model and drive the same label that the
                    // poller updates.
                    BrowsingUiState.Downloading -> {
                        setFabState(FabStatus.DOWNLOADING)
                    }
                    BrowsingUiState.Converting -> {
                        setFabState(FabStatus.CONVERTING)
                    }

                    else -> {
                    }
                }
            }
        }
        binding.webView.settings.apply {
            // JavaScript and DOM storage are turned on for the loaded pages.
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(
                view: WebView?,
                url: String,
                isReload: Boolean
            ) {

                // postValue delivers the event to the observer later on the main thread. Until it
                // runs, currentWebUrl still holds the previous page's URL.
                viewModel._uiState.postValue(Event(BrowsingUiState.LoadingUrl(url)))

                Timber.d("doUpdateVisitedHistory url:" + url)
                // The poller is started directly with the history URL and does not wait for the
                // posted event.
                monitorButtonState(url)

                super.doUpdateVisitedHistory(view, url, isReload)
            }


            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Timber.d("onPageFinished url:" + url)
                // The loading overlay is hidden only once the WebView reports progress 100, not on
                // every onPageFinished call.
                if (binding.webView.progress == 100) {
                    binding.layoutProgress.visibility = View.GONE
                }
            }
        }
        Timber.d("loadUrl webUrl:" + webUrl)
        // Loads pipLink; the history callback above then raises the first LoadingUrl event.
        binding.webView.loadUrl(webUrl)

        // show the download title in the action bar
        (activity as? AppCompatActivity)?.apply {
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.setTitle(R.string.download)
        }

        // setup button triggered event
        with(binding.fabDownload) {
            // The debounce wrapper drops rapid repeated taps on the button.
            clickWithDebounce {
                Timber.d("click fabDownload btn")
                // Any tooltip still showing is closed when the button is tapped.
                this@PipWatchPlayerFragment.tooltip?.closeNow()

                // isInited runs when the library is ready; otherwise the function block only shows
                // a toast and the tap does nothing else.
                context.checkLibraryIsInitialized(
                    isInited = {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            if (!requireContext().hasWritePermission()) {
                                requestWritePermissionLauncher.launch(WRITE_EXTERNAL_STORAGE)
                                return@checkLibraryIsInitialized
                            }
                        }
                        // Determine fab state for next icon display.
                        when (viewModel._fabState) {
                            FabStatus.CONVERTING -> {
                            }
                            FabStatus.DOWNLOADING -> {
                            }
                            FabStatus.NORMAL -> {
                                val currentUrl = binding.webView.url
                                if (currentUrl != null) {
                                    Timber.d("get url: " + currentUrl)
                                    // With a prefetch job the request waits for it to end, even by
                                    // cancellation, and the handler runs at once if it already
                                    // ended. isAdded guards against a detached fragment; without a
                                    // prefetch job the request starts now.
                                    prefetchVideoJob?.apply {
                                        invokeOnCompletion {
                                            if (isAdded) {
                                                parseVideoJob = viewModel.getVideoInfo(
                                                    url = currentUrl,
                                                    cacheInfo = createCacheInfo(
                                                        requireActivity(),
                                                        currentUrl
                                                    ),
                                                    true
                                                )
                                            }
                                        }
                                    } ?: let {
                                        parseVideoJob = viewModel.getVideoInfo(
                                            url = currentUrl,
                                            cacheInfo = createCacheInfo(
                                                requireActivity(),
                                                currentUrl
                                            ),
                                            true
                                        )
                                    }
                                    // CONVERTING is set as soon as the request is scheduled,
                                    // hiding the button until GetVideoInfoOk or GetVideoInfoError
                                    // resets it.
                                    setFabState(FabStatus.CONVERTING)
                                }
                            }
                        }
                    },
                    function = {
                        toast(requireContext(), "plugin is downloading, wait.")
                    }
                )
            }
        }
        // Intentionally empty: swallows clicks
        binding.layoutButtonDownload.setOnClickListener {
        }
        // Both click listeners are empty, so taps on these views have no effect.
        binding.btnConvert.setOnClickListener {
        }
    }

    /**
     * Does nothing when the fragment is detached. For a downloadable currentWebUrl it records the
     * state and updates the views; otherwise it hides both controls without recording the state,
     * so DOWNLOADING on such a page leaves _fabState unchanged.
     */
    private fun setFabState(state: FabStatus) {
        if (!isAdded) return
        if (currentWebUrl.isDownloadableWebsite()) {
            viewModel._fabState = state
            // Launching on Main lets background coroutines call this, though the view change then
            // runs a moment later.
            lifecycleScope.launch(Dispatchers.Main) {
                when (state) {
                    FabStatus.CONVERTING -> {
                        binding.fabDownload.isVisible = false
                        binding.btnConvert.isVisible = true
                        binding.btnConvert.setText(R.string.converting)

                    }
                    FabStatus.DOWNLOADING -> {
                        binding.fabDownload.isVisible = false
                        binding.btnConvert.isVisible = true
                        binding.btnConvert.setText(R.string.downloading)
                    }
                    FabStatus.NORMAL -> {
                        binding.fabDownload.isVisible = true
                        binding.btnConvert.isVisible = false
                        binding.btnConvert.setText(R.string.download)

                    }
                }
            }
        } else {
            // Unlike the branch above, this hides both controls immediately on the calling thread.
            binding.fabDownload.isVisible = false
            binding.btnConvert.isVisible = false
        }
    }
}
