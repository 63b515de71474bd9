package com.elneren.browser.core.feature.status.detail

class ObserveDataLambda9Subscribe6(
    private val block: DownloadedListRefreshAction
) : Function1<Any?, Unit> {
    /**
     * Any value other than Unit, including null, throws here.
     */
    override fun invoke(p1: Any?) = block.invoke(p1 as Unit)
}
