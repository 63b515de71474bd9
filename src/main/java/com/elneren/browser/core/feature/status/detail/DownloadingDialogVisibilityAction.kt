/*
 * Shows or hides the fragment's downloading dialog according to a Boolean flag, keeping the
 * fragment's dialog reference in step with what is on screen.
 */
package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.ext.beginTransaction

class DownloadingDialogVisibilityAction(
    private val fragment: StatusDetailFragment
) : Function1<Boolean, Unit> {
    private fun block(it: Boolean) {
        if (it) {
            // Any existing dialog is dismissed first, so repeated true events leave only one
            // dialog referenced by the fragment.
            fragment.downloadingDialog?.dismissAllowingStateLoss()
            fragment.downloadingDialog = null
            fragment.downloadingDialog = DownloadingDialog().apply {
                fragment.childFragmentManager.beginTransaction(this)
            }
        } else {
            // dismissAllowingStateLoss avoids an exception if the fragment state is already saved.
            fragment.downloadingDialog?.dismissAllowingStateLoss()
            fragment.downloadingDialog = null
            fragment.statusDetailFragmentArgs.args
        }
    }

    override fun invoke(downloading: Boolean) = block(downloading)
}
