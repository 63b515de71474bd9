/*
 * Holds one server row's views and adds itself as an observer of the owner's lifecycle. A tap on
 * the row sends the bound entry and the row's layout position to the callback.
 */
package com.elneren.browser.core.feature.vpn.server

import androidx.lifecycle.LifecycleOwner
import com.elneren.browser.core.base.list.BaseViewHolder
import com.elneren.browser.core.databinding.MaxItemVpnServerBinding

open class VpnServerItemHolder(
    val binding: MaxItemVpnServerBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val itemClickCallback: (VpnServer, Int) -> Unit
): BaseViewHolder(binding.root) {

    var item: VpnServer? = null

    init {
        lifecycleOwner.lifecycle?.addObserver(this)

        binding.vItem.setOnClickListener {
            // If the row has not been bound yet, item is null and the tap does nothing.
            itemClickCallback.invoke(item ?: return@setOnClickListener, layoutPosition)
        }
    }
}
