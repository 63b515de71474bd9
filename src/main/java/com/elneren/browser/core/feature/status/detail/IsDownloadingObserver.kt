/*
 * Casts each observed value to Boolean and passes it to DownloadingDialogVisibilityAction.
 */
package com.elneren.browser.core.feature.status.detail

class IsDownloadingObserver(private val block: DownloadingDialogVisibilityAction) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) = block.invoke(value as Boolean)
}
