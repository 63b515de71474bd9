package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.status.StatusInfo

class ObserveDataLambda9Subscribe8(
    private val block: ShareStatusEventAction
) : Function1<Any?, Unit> {
    /**
     * A null or non-StatusInfo value throws before reaching the block.
     */
    override fun invoke(p1: Any?) = block.invoke(p1 as StatusInfo)
}
