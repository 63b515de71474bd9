package com.elneren.browser.core.feature.status.detail

class ObserveDataLambda9Subscribe4(
    private val block: ObserveData1Lambda4
) : Function1<Any?, Unit> {
    /**
     * No cast here, so the value reaches the block unchanged.
     */
    override fun invoke(p1: Any?) = block.invoke(p1)
}
