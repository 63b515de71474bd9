/*
 * Drives the status list. Each StatusListItem's type picks the row kind, and onCreateViewHolder
 * builds the matching holder with the caller's callbacks. onBindViewHolder then casts the item's
 * payload to what that holder expects. Banner rows take a List of BannerInfo, which goes to a
 * nested StatusBannerAdapter, and status rows take a StatusInfo. An item's payload must match its
 * type code for these casts to hold.
 */
package com.elneren.browser.core.feature.status.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.elneren.browser.core.base.list.BaseListAdapter
import com.elneren.browser.core.base.list.BaseViewHolder
import com.elneren.browser.core.databinding.MaxItemBannerBinding
import com.elneren.browser.core.databinding.MaxItemStatusBinding
import com.elneren.browser.core.feature.status.StatusInfo
import com.elneren.browser.core.feature.status.list.holder.StatusBannerViewHolder
import com.elneren.browser.core.feature.status.list.holder.StatusDownloadedViewHolder
import com.elneren.browser.core.feature.status.list.holder.StatusWhatsAppViewHolder
import com.elneren.browser.core.widget.list.EmptyViewHolder
import com.youth.banner.indicator.CircleIndicator

class StatusListAdapter(
    activity: FragmentActivity,
    val detailCallback: (StatusInfo, Int) -> Unit,
    val downloadCallback: (StatusInfo, Int) -> Unit,
    val sendCallback: (StatusInfo, Int) -> Unit,
    val openUrlCallback: (String) -> Unit,
) : BaseListAdapter<StatusListItem>(activity) {

    /**
     * The item's own type code is returned unchanged, so it must be one of the codes
     * onCreateViewHolder handles.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is StatusBannerViewHolder -> {
                with(holder) {
                    // Each bind of this row builds a new StatusBannerAdapter and a new
                    // CircleIndicator from this item's list, replacing what the banner widget had.
                    binding.bBanner.setAdapter(
                        StatusBannerAdapter(getItem(position).item as List<BannerInfo>, openUrlCallback),
                        true
                    ).setIndicator(CircleIndicator(holder.itemView.context))
                }
            }

            is StatusDownloadedViewHolder -> {
                with(holder) {
                    bind(getItem(position).item as StatusInfo, position)
                }
            }

            is StatusWhatsAppViewHolder -> {
                with(holder) {
                    bind(getItem(position).item as StatusInfo, position)
                }
            }
        }
    }

    // View types: 0 = WhatsApp status, 1 = downloaded status, 2 = banner
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = MaxItemStatusBinding.inflate(inflater, parent, false)
                // WhatsApp and downloaded rows share MaxItemStatusBinding and the same three
                // callbacks; only the holder class tells them apart at bind time.
                StatusWhatsAppViewHolder(binding, detailCallback, downloadCallback, sendCallback)
            }

            1 -> {
                val binding = MaxItemStatusBinding.inflate(inflater, parent, false)
                StatusDownloadedViewHolder(binding, detailCallback, downloadCallback, sendCallback)
            }

            2 -> {
                val binding = MaxItemBannerBinding.inflate(inflater, parent, false)
                // Only the banner holder receives lifecycleOwner, which comes from BaseListAdapter
                // rather than from this class.
                StatusBannerViewHolder(binding, lifecycleOwner, openUrlCallback)
            }

            else -> EmptyViewHolder(parent.context)
        }
    }
}
