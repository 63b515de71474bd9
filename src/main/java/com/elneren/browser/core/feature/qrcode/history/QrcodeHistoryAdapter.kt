/*
 * Turns the list of scanned QR history items into rows. Each row is a QrcodeHistoryItemHolder
 * built from the inflated item binding, the adapter's lifecycle owner and detailCallback. When a
 * row is bound, the item's content picks its text and icon, and its favorite flag shows or hides
 * the star.
 */
package com.elneren.browser.core.feature.qrcode.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elneren.browser.core.R
import com.elneren.browser.core.base.list.BaseListAdapter
import com.elneren.browser.core.base.list.BaseViewHolder
import com.elneren.browser.core.databinding.MaxItemQrcodeHistoryBinding
import com.elneren.browser.core.ext.isURLLike
import com.elneren.browser.core.ext.toDisplayUrl
import com.elneren.browser.core.feature.qrcode.QrcodeHistoryItem
import com.elneren.browser.core.widget.list.EmptyViewHolder

class QrcodeHistoryAdapter(
    lifecycleOwner: QrcodeHistoryFragment,
    val detailCallback: (item: QrcodeHistoryItem, position: Int) -> Unit
) : BaseListAdapter<QrcodeHistoryItem>(lifecycleOwner) {

    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                val binding = MaxItemQrcodeHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                QrcodeHistoryItemHolder(binding, lifecycleOwner, detailCallback)
            }
            else -> EmptyViewHolder(parent.context)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.run {
            // Holders of other types are left as they are. The item is stored on the holder so
            // that its click listener can pass it on.
            if (holder is QrcodeHistoryItemHolder) {
                val item = getItem(position)
                holder.item = item
                holder.binding.run {
                    // URL-like content is shown through toDisplayUrl with the logo icon; any other
                    // content is shown as it is, with the text icon.
                    if (isURLLike(item.content)) {
                        tvContent.text = item.content.toDisplayUrl()
                        ivIcon.setImageResource(R.drawable.max_ic_666666_max_logo)
                    } else {
                        tvContent.text = item.content
                        ivIcon.setImageResource(R.drawable.max_ic_666666_text)
                    }
                    // This is set on every bind because a recycled holder keeps the previous row's
                    // visibility.
                    ivFavorite.visibility = if (item.isFavorite) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
