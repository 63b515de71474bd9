/*
 * Feeds a banner carousel with subscription intro pages. Each VpnBannerItem supplies an image
 * resource plus title and description string resources, which onBindView sets on a view holder
 * inflated from the item binding layout.
 */
package com.elneren.browser.core.feature.vpn

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elneren.browser.core.databinding.MaxItemSubscriptionBannerBinding
import com.youth.banner.adapter.BannerAdapter

class SubscriptionBannerPagerAdapter(
    datas: List<VpnBannerItem>
) : BannerAdapter<VpnBannerItem, SubscriptionBannerPagerAdapter.BannerViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = MaxItemSubscriptionBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    /**
     * Texts are resolved through the item view's resources, so they follow that view's
     * configuration.
     */
    override fun onBindView(holder: BannerViewHolder, data: VpnBannerItem, position: Int, size: Int) {
        holder.itemView.apply {
            holder.image.setImageResource(data.imgId)
            holder.textTitle.text = resources.getText(data.title)
            holder.textContext.text = resources.getText(data.description)
        }
    }

    /**
     * Holds the three views from the binding, so each bind sets them without looking them up
     * again.
     */
    class BannerViewHolder(
        binding: MaxItemSubscriptionBannerBinding
    ) : RecyclerView.ViewHolder(binding.rootView) {
        val image: ImageView = binding.ivImageBanner
        val textTitle: TextView = binding.tvIntroductionTitle
        val textContext: TextView = binding.tvIntroductionDesc
    }
}
