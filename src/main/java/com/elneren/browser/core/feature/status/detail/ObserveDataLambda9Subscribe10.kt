package com.elneren.browser.core.feature.status.detail

internal class ObserveDataLambda9Subscribe10(
    private val block: ObserveStatusListAction
) : Function1<Any?, Unit> {
    /**
     * No cast here, so the value reaches the block unchanged.
     */
    override fun invoke(p1: Any?) = block.invoke(p1)
}
