/*
 * Holds one QR history row: it registers itself as an observer of the given lifecycle and passes
 * row clicks, with the bound item and its layout position, to detailCallback.
 */
package com.elneren.browser.core.feature.qrcode.history

import androidx.lifecycle.LifecycleOwner

import com.elneren.browser.core.base.list.BaseViewHolder
import com.elneren.browser.core.databinding.MaxItemQrcodeHistoryBinding
import com.elneren.browser.core.feature.qrcode.QrcodeHistoryItem

open class QrcodeHistoryItemHolder(val binding: MaxItemQrcodeHistoryBinding,
                                   val lifecycleOwner: LifecycleOwner,
                                   val detailCallback: (item: QrcodeHistoryItem, position: Int) -> Unit): BaseViewHolder(binding.root) {

    init {
        lifecycleOwner.lifecycle?.addObserver(this)

        // Clicks that come before an item is bound are ignored.
        binding.vItem.setOnClickListener {
            item?.run {
                detailCallback(this, layoutPosition)
            }
        }
    }

    var item: QrcodeHistoryItem? = null
}
