/*
 * Handles each BrowsingUiState event for the browser fragment, working only on the fragment's own
 * fields and jobs and keeping no state of its own. A LoadingUrl state for a URL other than
 * owner.prefetchVideoUrl cancels the earlier prefetch and parse jobs. It then records the URL as
 * currentWebUrl, shows or hides the download and convert buttons, and starts a getVideoInfo
 * prefetch when the page is downloadable. The result states that follow refresh the FAB, open the
 * video format bottom sheet, or show a toast.
 */
package org.mozilla.fenix.browser

import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.elneren.browser.downloader.report.DownloaderReporter
import com.elneren.browser.downloader.ui.home.BrowsingUiState
import com.elneren.browser.downloader.ui.home.FabStatus
import com.elneren.browser.downloader.util.Event
import com.elneren.browser.downloader.util.createCacheInfo
import com.elneren.browser.downloader.util.safeNavigate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mozilla.components.support.base.log.logger.Logger

import org.mozilla.fenix.NavGraphDirections

import timber.log.Timber

class BaseBrowserFragmentUiStateObserver(owner: BaseBrowserFragment) :
    (Event<BrowsingUiState>) -> Unit {

    private val owner: BaseBrowserFragment

    init {
        this.owner = owner
    }

    override fun invoke(event: Event<BrowsingUiState>) {
        // Take the content only once; later deliveries of the same event yield null.
        val state = if (event.hasBeenHandled) {
            null
        } else {
            event.hasBeenHandled = true
            event.content
        }
        state?.let {
            if (it is BrowsingUiState.LoadingUrl) {
                val url = it.url
                Logger.info("prefetchVideoUrl:${owner.prefetchVideoUrl}, url:$url")
                // prefetchVideoUrl is still the previously prefetched URL here, so this branch
                // runs whenever the page differs from the last prefetch. Reloading the same
                // prefetched URL skips the cancelling and reporting.
                if (owner.prefetchVideoUrl != url) {
                    owner.viewModel
                        .killPreviousJob()

                    owner.prefetchVideoJob?.cancel()

                    owner.parseVideoJob?.cancel()

                    // Launched without being awaited, so the steps below go on at once on the
                    // current thread.
                    owner.lifecycleScope.launch(Dispatchers.IO) {
                        // 在這裡執行 checkDlpLibraryState() 確認完成
                        owner.checkDlpLibraryState()
                    }


                    // The "show" event is reported only for a new URL whose download button will
                    // be displayed.
                    if (owner.isDownloadButtonEnabled(url)) {
                        DownloaderReporter.reportDownloadFlow("show", "download", "")
                    }
                    owner.setFabState()
                }
                // Set for every LoadingUrl, downloadable or not, because GetVideoInfoOk compares
                // its result against this value.
                owner.currentWebUrl = url
                if (owner.isDownloadButtonEnabled(url)) {
                    Timber.d("checkUrlDownloadable prefetchVideoUrl:${owner.prefetchVideoUrl}, url:$url")
                    owner._binding!!.fabDownload.setVisibility(View.VISIBLE)
                    val downloadButtonTooltipContext = owner.requireContext()
                    val sharePrefForDownloadButton = owner.vdDownloaderPref

                    // The tooltip is shown only while this flag reads false, and false is also the
                    // default when the key is missing.
                    if (!sharePrefForDownloadButton.pref
                            .getBoolean("IS_DOWNLOAD_BUTTON_TOOLTIP_SHOWN", false)
                    ) {
                        owner.lifecycleScope.launch(Dispatchers.IO) {
                            owner.showDownloadTip(downloadButtonTooltipContext)
                        }
                    }

                    // This is the same test as above, repeated because prefetchVideoUrl is only
                    // updated for downloadable pages. The stored job is what the next new URL
                    // cancels.
                    if (owner.prefetchVideoUrl != url) {
                        owner.prefetchVideoUrl = url
                        val viewModel = owner.viewModel
                        owner.prefetchVideoJob = viewModel
                            .getVideoInfo(
                                url, createCacheInfo(
                                    owner.requireActivity(),
                                    url
                                ), false
                            )
                    }
                } else {
                    // On pages that are not downloadable, both the download and the convert
                    // buttons are hidden.
                    owner._binding!!.fabDownload.setVisibility(View.GONE)
                    owner._binding!!.btnConvert.setVisibility(View.GONE)
                }
            } else if (it is BrowsingUiState.GetVideoInfoOk) {
                Logger.info("GetVideoInfoOk")
                owner.setFabState()
                Logger.info("it.url:${it.url}, currentWebUrl:${owner.currentWebUrl}")
                // Drops stale results. If page A's info arrives after page B has loaded,
                // currentWebUrl is B, so no sheet opens and the result is only logged.
                if (it.url == owner.currentWebUrl) {
                    val navController = owner.findNavController()
                    val videoInfo = it.videoInfo
                    navController.safeNavigate(
                        NavGraphDirections.actionGlobalOpenBottomsheetVideoformat(videoInfo)
                    )
                }
                Logger.info("getVideoInfo!: ${it.videoInfo}")
            } else if (it is BrowsingUiState.GetVideoInfoError) {
                Logger.info("GetVideoInfoError")
                owner.setFabState()
                Toast.makeText(
                    owner.requireActivity(),
                    com.elneren.browser.R.string.toast_no_video_to_download,
                    Toast.LENGTH_SHORT
                ).show()
            } else if (it == BrowsingUiState.GetVideoOk) {
                Logger.info("GetVideoOk")
            } else if (it == BrowsingUiState.GetVideoError) {
                Logger.info("GetVideoError")
                Toast.makeText(
                    owner.requireActivity(),
                    com.elneren.browser.R.string.toast_error,
                    Toast.LENGTH_SHORT
                ).show()
            } else if (it == BrowsingUiState.Downloading) {
                // Downloading and Converting pass an explicit FAB status, while the other states
                // call setFabState with no argument.
                owner.setFabState(FabStatus.DOWNLOADING)
            } else if (it == BrowsingUiState.Converting) {
                owner.setFabState(FabStatus.CONVERTING)
            }
        }
    }
}
