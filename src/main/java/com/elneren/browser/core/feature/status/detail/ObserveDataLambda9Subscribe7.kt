package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.status.StatusInfo

class ObserveDataLambda9Subscribe7(
    private val block: SendStatusEventAction
) : Function1<Any?, Unit> {
    /**
     * A null or non-StatusInfo value throws before reaching the block.
     */
    override fun invoke(p1: Any?) = block.invoke(p1 as StatusInfo)
}
