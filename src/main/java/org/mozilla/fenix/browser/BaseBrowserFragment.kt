/*
 * Runs the browser screen for one tab: the tab named by the activeSessionId argument or, when that
 * is absent, the store's selected tab. onCreateView reads the id and inflates the binding.
 * onViewCreated wires the download button, builds the toolbar and browser features when a tab
 * exists, and follows tab selection. Each page change (new tab id or URL) updates the toolbar, the
 * secure-window flag and the view model's UI state, and starts the download-state polling that
 * onPause cancels and onResume restarts. Per-tab download results are kept in the activity-scoped
 * SharedViewModel, so they outlive this view and can be shown again.
 */
package org.mozilla.fenix.browser

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cl.jesualex.stooltip.Tooltip
import com.elneren.browser.R
import com.elneren.browser.core.delegate.browser.fragment.MaxBrowserFragmentDelegate
import com.elneren.browser.downloader.checkDownloaderInit
import com.elneren.browser.downloader.repository.SharedPreferencesRepository
import com.elneren.browser.downloader.ui.home.BrowsingUiState
import com.elneren.browser.downloader.ui.home.FabStatus
import com.elneren.browser.downloader.ui.home.WebViewViewModel
import com.elneren.browser.downloader.util.Event
import com.elneren.browser.downloader.util.checkLibraryIsInitialized
import com.elneren.browser.downloader.util.isDownloadableWebsite
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import mozilla.components.browser.state.selector.findCustomTabOrSelectedTab
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.SessionState
import mozilla.components.browser.state.state.content.DownloadState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.feature.downloads.DownloadsFeature
import mozilla.components.feature.app.links.AppLinksFeature
import mozilla.components.feature.session.FullScreenFeature
import mozilla.components.support.ktx.kotlin.getOrigin
import org.mozilla.fenix.components.toolbar.BrowserToolbarView
import org.mozilla.fenix.databinding.FragmentBrowserBinding
import org.mozilla.fenix.downloads.DynamicDownloadDialog
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.hideToolbar
import org.mozilla.fenix.ext.requireComponents
import org.mozilla.fenix.ext.settings

/**
 * The browser screen: the selected tab's page with its toolbar, the video download button and the
 * download result bar.
 */
abstract class BaseBrowserFragment : Fragment() {
    /**
     * Non-null only from onCreateView to onDestroyView. binding throws outside that window, so
     * code that may run after the view is gone reads _binding instead, as setFabState does.
     */
    var _binding: FragmentBrowserBinding? = null
    val binding get() = _binding!!
    /**
     * Also cleared in onDestroyView; every use goes through ?. so calls after that do nothing.
     */
    var _browserToolbarView: BrowserToolbarView? = null

    val viewModel: WebViewViewModel by lazy(WebViewViewModelProvider(this, ViewModelOwnerProvider(this)))
    /**
     * The three producers scope the model to the activity, so fragments of the same activity share
     * one SharedViewModel. Each producer calls requireActivity, so the first read must happen
     * while the fragment is attached.
     */
    val sharedViewModel: SharedViewModel by createViewModelLazy(
        SharedViewModel::class,
        ActivityViewModelStoreProducer(this),
        ActivityCreationExtrasProducer(this),
        ActivityViewModelFactoryProducer(this),
    )
    val vdDownloaderPref: SharedPreferencesRepository by lazy(SharedPreferencesRepositoryProvider(this))
    private val maxBrowserFragmentDelegate = MaxBrowserFragmentDelegate(this)

    var prefetchVideoUrl: String? = null
    var prefetchVideoJob: Job? = null
    var parseVideoJob: Job? = null
    var currentWebUrl = ""
    var tooltip: Tooltip? = null
    /**
     * True only once initializeUI has run for the current view; onDestroyView resets it.
     */
    var browserInitialized = false
    var currentStartDownloadDialog: Dialog? = null
    private var checkDownloadingJob: Job? = null
    private var customTabSessionId: String? = null

    /**
     * Registration has to happen before the fragment is created, hence a field initializer. The
     * result callback is empty, so the grant or denial is not handled here.
     */
    val requestWritePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read before any getCurrentTab call; null means the screen follows the store's selected
        // tab.
        customTabSessionId = arguments?.getString("activeSessionId")
        _binding = FragmentBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, Observer(BaseBrowserFragmentUiStateObserver(this)))
        binding.fabDownload.setOnClickListener {
            // The tooltip is closed before the download flow starts, so it does not stay over the
            // button.
            tooltip?.closeNow()
            requireContext().checkLibraryIsInitialized(
                DownloadClickHandler(this, binding.fabDownload),
                InitializingDialogNavigation(this),
            )
        }
        // With no tab yet, the toolbar and features are not built and browserInitialized stays
        // false.
        browserInitialized = getCurrentTab()?.let {
            initializeUI(view, it)
            true
        } ?: false
        viewLifecycleOwner.lifecycleScope.launch {
            // Null selections are dropped, and distinctUntilChangedBy id emits only when a
            // different tab becomes selected, not on each state change of the same tab.
            requireComponents.core.store.flow.mapNotNull { it.selectedTab }
                .distinctUntilChangedBy { it.id }
                .collect(TabSelectionCollector(this@BaseBrowserFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        hideToolbar()
        // Restarts the polling cancelled in onPause; it is a no-op while a job is still active.
        monitorButtonState(currentWebUrl)
    }

    override fun onPause() {
        super.onPause()
        checkDownloadingJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; coroutines on viewLifecycleOwner's scope are already
        // cancelled by this point.
        _binding = null
        _browserToolbarView = null
        browserInitialized = false
    }

    fun getCurrentTab(): SessionState? =
        requireComponents.core.store.state.findCustomTabOrSelectedTab(customTabSessionId)

    fun initializeUI(view: View, tab: SessionState) {
        val context = requireContext()
        val store = context.components.core.store
        _browserToolbarView = BrowserToolbarView(
            view.findViewById(R.id.browser_toolbar),
            onUrlEntered = { context.components.useCases.sessionUseCases.loadUrl(it, getCurrentTab()?.id) },
            onHomeClick = {
                ReportBrowserHome()
                BrowserAnimator(
                    WeakReference(this),
                    WeakReference(binding.engineView),
                    WeakReference(binding.swipeRefresh),
                    WeakReference(viewLifecycleOwner.lifecycleScope),
                ).captureEngineViewAndDrawStatically { findNavController().navigate(R.id.action_global_home) }
            },
            onSiteInfoClick = {
                getCurrentTab()?.let { viewLifecycleOwner.lifecycleScope.launch { showQuickSettingsDialog(it) } }
            },
            onCloseTabClick = {
                getCurrentTab()?.let {
                    // The handler gets the tab before removeTab, while the tab still exists in the
                    // store.
                    ClosedSessionHandler(store, this)(it)
                    context.components.useCases.tabsUseCases.removeTab(it.id)
                }
            },
        )

        val downloadsFeature = DownloadsFeature(store, customTabSessionId)
        // The result is stored by session id before the bar is shown, so resumeDownloadDialogState
        // can show it again. For example, a FAILED status stores (download, true).
        downloadsFeature.onDownloadStopped = { download, _, status ->
            val didFail = status == DownloadState.Status.FAILED
            sharedViewModel.downloadDialogState[download.sessionId] = download to didFail
            DynamicDownloadDialog(
                binding.viewDynamicDownloadDialog,
                download,
                didFail,
                TryAgainAction(downloadsFeature),
                CannotOpenFileErrorHandler(this, context),
                DownloadCompletedHandler(download, this),
            ).show()
            _browserToolbarView?.expand()
        }
        // Every feature here starts on the view lifecycle scope, so each stops with the view.
        downloadsFeature.start(viewLifecycleOwner.lifecycleScope)
        FullScreenFeature(store, customTabSessionId, ViewportFitListener(this), FullScreenChangeListener(this))
            .start(viewLifecycleOwner.lifecycleScope)
        AppLinksFeature(context, store, customTabSessionId, OpenLinksInExternalAppSetting(context))
            .start(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            // Emits when the tab id or the URL changes. The same tab going from one URL to another
            // emits; a change that leaves both equal does not.
            store.flow.mapNotNull { it.findCustomTabOrSelectedTab(customTabSessionId) }
                .distinctUntilChanged { old, new -> old.id == new.id && old.content.url == new.content.url }
                .collect { onPageChanged(it) }
        }
    }

    private fun onPageChanged(session: SessionState) {
        _browserToolbarView?.update(session.content.url)
        val window = requireActivity().window
        // The flag is set or cleared on every page change, following what the filter returns for
        // this session under the current screenshot setting.
        if (ScreenshotPrivateModeFilter(requireContext().settings.allowScreenshotsInPrivateMode)(session)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        viewModel.uiState.value = Event(BrowsingUiState.LoadingUrl(session.content.url))
        monitorButtonState(session.content.url)
    }

    suspend fun checkDlpLibraryState() {
        // context is null once detached, and then nothing is checked.
        context?.let { checkDownloaderInit(it) }
    }

    fun isDownloadButtonEnabled(url: String): Boolean = url.isDownloadableWebsite()

    /**
     * Shows the download button or, while a video is converted or downloaded, the state text; both
     * stay hidden on pages that cannot be downloaded.
     */
    fun setFabState(state: FabStatus = FabStatus.NORMAL) {
        // Returns once the view is gone; the local binding shadows the throwing getter.
        val binding = _binding ?: return
        if (isDownloadButtonEnabled(currentWebUrl)) {
            // The state is recorded only on downloadable pages. Any non-NORMAL state other than
            // DOWNLOADING shows the converting text.
            viewModel._fabState = state
            binding.fabDownload.isVisible = state == FabStatus.NORMAL
            binding.btnConvert.isVisible = state != FabStatus.NORMAL
            binding.btnConvert.setText(if (state == FabStatus.DOWNLOADING) R.string.downloading else R.string.converting)
        } else {
            binding.fabDownload.isVisible = false
            binding.btnConvert.isVisible = false
        }
    }

    /**
     * Polls once a second whether the page's video is downloading, while the page can be
     * downloaded and the screen is shown.
     */
    fun monitorButtonState(url: String) {
        // Keeps at most one job: it returns if one is running or the URL cannot be downloaded. The
        // job runs on the fragment's scope, not the view's, so onPause cancels it.
        if (checkDownloadingJob?.isActive == true || !isDownloadButtonEnabled(url)) return
        checkDownloadingJob = lifecycleScope.launch(Dispatchers.IO, block = RepeatingCheckJob(this))
    }

    fun showCannotOpenFileError(container: View, context: Context, download: DownloadState) {
        // The type is the file extension: "clip.mp4" gives "mp4", a name with no dot gives "". A
        // null name falls back to the content type, or "" when that is null too.
        val type = download.fileName?.substringAfterLast('.', "") ?: download.contentType.orEmpty()
        Snackbar.make(container, context.getString(R.string.download_cannot_open_file, type), Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Shows the page's origin with the permissions saved for it.
     */
    fun navToQuickSettingsSheet(tab: SessionState, sitePermissions: SitePermissions?) {
        // The title is the origin, or the full URL when getOrigin returns null; null permissions
        // show the fallback string.
        AlertDialog.Builder(requireContext())
            .setTitle(tab.content.url.getOrigin() ?: tab.content.url)
            .setMessage(
                sitePermissions?.run {
                    "Camera: $camera\nMicrophone: $microphone\nLocation: $location\nNotification: $notification"
                } ?: getString(R.string.quick_settings_no_permissions),
            )
            .show()
    }

    fun fullScreenChanged(inFullScreen: Boolean) {
        val window = requireActivity().window
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Entering full screen collapses the toolbar and hides the status and navigation bars;
        // leaving restores both.
        if (inFullScreen) {
            _browserToolbarView?.collapse()
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            _browserToolbarView?.expand()
            insetsController.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    fun viewportFitChange(viewportFit: Int) {
        // layoutInDisplayCutoutMode exists only from API 28 (P); older versions leave the window
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val window = requireActivity().window
            window.attributes = window.attributes.apply { layoutInDisplayCutoutMode = viewportFit }
        }
    }

    /**
     * Shows again the download result the tab had when it was last shown.
     */
    fun resumeDownloadDialogState(sessionId: String?, store: BrowserStore, context: Context, toolbarHeight: Int) {
        val savedDownloadState = sharedViewModel.downloadDialogState[sessionId]
        // With nothing saved for the tab, or no session id, the bar is hidden so a previous tab's
        // result does not stay on screen.
        if (savedDownloadState == null || sessionId == null) {
            binding.viewDynamicDownloadDialog.root.visibility = View.GONE
            return
        }
        // onDismiss removes the entry, so a dismissed result is not shown again when the tab
        // returns.
        DynamicDownloadDialog(
            binding.viewDynamicDownloadDialog,
            savedDownloadState.first,
            savedDownloadState.second,
            OnTryAgainHandler(savedDownloadState, store, sessionId),
            CannotOpenFileErrorHandler(this, context),
            onDismiss = { sharedViewModel.downloadDialogState.remove(sessionId) },
        ).show()
        _browserToolbarView?.expand()
    }
}
