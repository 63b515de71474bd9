/*
 * Handles a tap on the download button. Before Android R it first needs storage write permission.
 * It then branches on the view model's fab state. Only NORMAL starts work: it reports the click,
 * parses video info for the current tab's URL (after any prefetch job), and switches the fab to
 * CONVERTING, so later taps get a wait toast.
 */
package org.mozilla.fenix.browser

import android.Manifest
import android.os.Build
import android.widget.RelativeLayout

import com.elneren.browser.downloader.report.DownloaderReporter
import com.elneren.browser.R
import com.elneren.browser.downloader.ui.home.FabStatus
import com.elneren.browser.downloader.util.createCacheInfo
import com.elneren.browser.downloader.util.hasWritePermission
import com.elneren.browser.downloader.util.toast

import mozilla.components.support.base.log.logger.Logger

class DownloadClickHandler(private val baseFragment: BaseBrowserFragment, layout: RelativeLayout) : () -> Unit {

    override fun invoke() {
        // If permission is missing, this tap ends after launching the request and starts no
        // download.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (!baseFragment.requireContext().hasWritePermission()) {
                baseFragment.requestWritePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                return
            }
        }
        when (baseFragment.viewModel._fabState) {
            FabStatus.CONVERTING -> {
                baseFragment.toast(R.string.toast_is_converting_please_wait)
            }
            FabStatus.DOWNLOADING -> {
                // Nothing to do while a download is running
            }
            FabStatus.NORMAL -> {
                DownloaderReporter.reportDownloadFlow("click", "download", "")
                // With no current tab or URL it returns silently, after the click was already
                // reported and with the fab state unchanged.
                val url = baseFragment.getCurrentTab()?.content?.url ?: return
                Logger.info("get url: $url")
                val prefetchVideoJob = baseFragment.prefetchVideoJob
                if (prefetchVideoJob != null) {
                    // Parse the video only once the prefetch has finished
                    prefetchVideoJob.invokeOnCompletion {
                        // The completion callback may run after the fragment detaches, so parsing
                        // is skipped once it is no longer added.
                        if (baseFragment.isAdded) {
                            baseFragment.parseVideoJob = baseFragment.viewModel.getVideoInfo(
                                url,
                                createCacheInfo(baseFragment.requireActivity(), url),
                                true,
                            )
                        }
                    }
                } else {
                    baseFragment.parseVideoJob = baseFragment.viewModel.getVideoInfo(
                        url,
                        createCacheInfo(baseFragment.requireActivity(), url),
                        true,
                    )
                }
                // Set immediately, even when parsing waits for the prefetch to complete.
                baseFragment.setFabState(FabStatus.CONVERTING)
            }
            else -> {}
        }
    }
}
