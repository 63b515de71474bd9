/*
 * Keeps the inflated banner image binding so StatusBannerAdapter can fill each carousel page.
 */
package com.elneren.browser.core.feature.status.list

import androidx.recyclerview.widget.RecyclerView

import com.elneren.browser.core.databinding.MaxItemStickerBannerImageBinding

class BannerViewHolder(val binding: MaxItemStickerBannerImageBinding) :
    RecyclerView.ViewHolder(binding.root)
