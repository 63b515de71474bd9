/*
 * A list row holder that keeps the item it is bound to. When its row view is tapped, it calls the
 * given callback with that item and the holder's current layout position.
 */
package com.elneren.browser.core.widget.wapopspinner

import androidx.lifecycle.LifecycleOwner
import com.elneren.browser.core.base.list.BaseViewHolder
import com.elneren.browser.core.databinding.MaxItemWhatsappPopSpinnerBinding

open class WhatsappPopSpinnerHolder(
    val binding: MaxItemWhatsappPopSpinnerBinding,
    val lifecycleOwner: LifecycleOwner,
    val itemClickCallback: (PopSpinnerWhatsapp, Int) -> Unit
) : BaseViewHolder(binding.root) {

    var item: PopSpinnerWhatsapp? = null

    init {
        // Adds this holder as an observer of the owner's lifecycle.
        lifecycleOwner.lifecycle?.addObserver(this)
        with(binding) {
            vItem.setOnClickListener {
                // Until the adapter binds an item, item is null and taps do nothing.
                item?.let { item ->
                    itemClickCallback.let { itemClickCallback ->
                        itemClickCallback(item, layoutPosition)
                    }
                }
            }
        }
    }
}
