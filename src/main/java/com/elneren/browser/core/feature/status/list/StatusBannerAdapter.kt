/*
 * Feeds a banner carousel. onCreateHolder inflates one image layout per page. onBindView loads
 * that banner's image and wires its button to the caller's URL callback. The list goes to the
 * BannerAdapter base, which supplies the BannerInfo for each bind.
 */
package com.elneren.browser.core.feature.status.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.elneren.browser.core.databinding.MaxItemStickerBannerImageBinding
import com.youth.banner.adapter.BannerAdapter

class StatusBannerAdapter(
    list: List<BannerInfo>,
    val openUrlCallback: (String) -> Unit
) : BannerAdapter<BannerInfo, BannerViewHolder>(list) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = MaxItemStickerBannerImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BannerViewHolder(binding)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerInfo, position: Int, size: Int) {
        val binding = holder.binding
        // The image is center-cropped and cross-fades in over 300 ms into the holder's image view.
        Glide.with(binding.root.context)
            .load(data.imageUrl)
            .transform(CenterCrop())
            .transition(
                DrawableTransitionOptions.with(
                    DrawableCrossFadeFactory.Builder(300).build()
                )
            )
            .into(binding.ivImage)
        // A blank actionUrl hides the button, so an empty link is never offered. This includes the
        // empty default.
        binding.bBanner.isVisible = data.actionUrl.isNotBlank()
        // The listener is set again on every bind, so a reused holder opens only the current
        // banner's link.
        binding.bBanner.setOnClickListener {
            openUrlCallback.invoke(data.actionUrl)
        }
    }
}
