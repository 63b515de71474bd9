/*
 * Shows a list of VpnServer entries as rows. onCreateViewHolder inflates a VpnServerItemHolder,
 * and onBindViewHolder puts the entry and its label into that holder, so a tap on the row reports
 * the entry to itemClickCallback.
 */
package com.elneren.browser.core.feature.vpn.server

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elneren.browser.core.base.list.BaseListAdapter
import com.elneren.browser.core.base.list.BaseViewHolder
import com.elneren.browser.core.databinding.MaxItemVpnServerBinding
import com.elneren.browser.core.feature.vpn.VpnActivity
import com.elneren.browser.core.widget.list.EmptyViewHolder

class VpnServerAdapter(
    lifecycleOwner: VpnActivity,
    private val itemClickCallback: (VpnServer, Int) -> Unit
): BaseListAdapter<VpnServer>(lifecycleOwner) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewHolder = holder

        // Only server rows are bound. An EmptyViewHolder gets no data here.
        if(viewHolder is VpnServerItemHolder) {
            val item = getItem(position) as VpnServer
            // Holders are recycled, so replacing item on each bind keeps taps tied to the entry
            // the row currently shows.
            viewHolder.item = item
            viewHolder.binding.tvItem.text = item.displayContent
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater  = LayoutInflater.from(parent.context)

        return when(viewType) {
            0 -> VpnServerItemHolder(MaxItemVpnServerBinding.inflate(layoutInflater, parent, false), lifecycleOwner, itemClickCallback)
            else -> EmptyViewHolder(parent.context)
        }
    }

    /**
     * The type is fixed at 0, so every row is built as a server row and the EmptyViewHolder branch
     * is never reached.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
