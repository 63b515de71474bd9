/*
 * Shows a banner list item whose carousel is configured once, at construction, to advance
 * automatically every five seconds and to follow the given lifecycle owner.
 */
package com.elneren.browser.core.feature.status.list.holder

import androidx.lifecycle.LifecycleOwner
import com.elneren.browser.core.base.list.BaseViewHolder
import com.elneren.browser.core.databinding.MaxItemBannerBinding

open class StatusBannerViewHolder(
    val binding: MaxItemBannerBinding,
    val lifecycleOwner: LifecycleOwner,
    val openUrlCallback: (String) -> Unit
) : BaseViewHolder(binding.rootView) {

    init {
        binding.bBanner.apply {
            setLoopTime(5000L)
            isAutoLoop(true)
            addBannerLifecycleObserver(lifecycleOwner)
        }
    }
}
