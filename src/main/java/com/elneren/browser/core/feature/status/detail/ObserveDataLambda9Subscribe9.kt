package com.elneren.browser.core.feature.status.detail

class ObserveDataLambda9Subscribe9(
    private val block: LoadingVisibilityAction
) : Function1<Any?, Unit> {
    /**
     * A null or non-Boolean value throws here before reaching the block.
     */
    override fun invoke(p1: Any?) = block.invoke(p1 as Boolean)
}
