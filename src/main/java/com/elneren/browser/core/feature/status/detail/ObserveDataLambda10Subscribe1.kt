package com.elneren.browser.core.feature.status.detail

class ObserveDataLambda10Subscribe1(private val block: DownloadingDialogVisibilityAction) :
    Function1<Any?, Unit> {
    /**
     * A null or non-Boolean value throws here before reaching the block.
     */
    override fun invoke(p1: Any?) = block.invoke(p1 as Boolean)
}
