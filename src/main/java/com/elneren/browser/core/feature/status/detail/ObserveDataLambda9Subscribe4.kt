package com.elneren.browser.core.feature.status.detail

internal class ObserveDataLambda9Subscribe4(
    private val block: MaxVideoTimeAction
) : Function1<Any?, Unit> {
    /**
     * No cast here, so the value reaches the block unchanged.
     */
    override fun invoke(p1: Any?) = block.invoke(p1)
}
