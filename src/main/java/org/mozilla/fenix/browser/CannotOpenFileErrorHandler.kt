/*
 * Adapts a download-state callback into the fragment's cannot-open-file snackbar error. It
 * requires the fragment's view binding to exist when invoked.
 */
package org.mozilla.fenix.browser

import android.content.Context

import mozilla.components.browser.state.state.content.DownloadState

class CannotOpenFileErrorHandler(private val baseFragment: BaseBrowserFragment, private val context: Context) : (DownloadState) -> Unit {

    override fun invoke(download: DownloadState) {
        baseFragment.showCannotOpenFileError(baseFragment._binding!!.dynamicSnackbarContainer, context, download)
    }
}
