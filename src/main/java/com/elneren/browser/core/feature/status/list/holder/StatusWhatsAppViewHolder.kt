/*
 * Binds one status item in a list. Taps on the card, download area and send area pass the item and
 * its current layout position to the matching callback. The item's local file is loaded into the
 * image, sized to half the screen width. Subclasses override bind, call it first and then change
 * which icons show.
 */
package com.elneren.browser.core.feature.status.list.holder

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elneren.browser.core.base.list.BaseViewHolder
import com.elneren.browser.core.databinding.MaxItemStatusBinding
import com.elneren.browser.core.feature.status.StatusFormat
import com.elneren.browser.core.feature.status.StatusInfo
import java.text.SimpleDateFormat
import java.util.Date

open class StatusWhatsAppViewHolder(
    val binding: MaxItemStatusBinding,
    val detailCallback: ((StatusInfo, Int) -> Unit),
    val downloadCallback: ((StatusInfo, Int) -> Unit),
    val sendCallback: ((StatusInfo, Int) -> Unit)
) : BaseViewHolder(binding.rootView) {

    open fun bind(info: StatusInfo, position: Int) {
        // layoutPosition is read when the tap happens, not taken from the position argument, so an
        // item that has moved since binding reports where it is now.
        binding.vCard.setOnClickListener { detailCallback(info, layoutPosition) }
        binding.vDownload.setOnClickListener { downloadCallback(info, layoutPosition) }
        binding.vSendToWa.setOnClickListener { sendCallback(info, layoutPosition) }

        val context = itemView.context
        val date = SimpleDateFormat("yyyy/MM/dd").format(Date(info.lastModify))
        // Only the VIDEO format shows the play icon; every other format hides it.
        val isVideo = StatusFormat.VIDEO == info.format
        binding.ivPlayIcon.isVisible = isVideo

        binding.tvDate.apply {
            text = date
            isVisible = date.isNotBlank()
        }
        binding.ivWa.isGone = true
        binding.ivDownload.isVisible = true
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = DisplayMetrics().apply { windowManager.defaultDisplay.getMetrics(this) }
        val width = point.widthPixels
        // Glide decodes to half the display width, so a 1080 px wide screen gives a 540 px target
        // and the bitmap stays smaller than full width.
        val requestOptions = RequestOptions()
            .override(width / 2)
        Glide.with(context)
            .load(info.localSource)
            .apply(requestOptions)
            .into(binding.ivImage)
    }
}
