/*
 * Shows an already downloaded status. It reuses the parent's binding and click wiring, then always
 * shows the date and send button while hiding the share count, WhatsApp badge and download icon.
 */
package com.elneren.browser.core.feature.status.list.holder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.elneren.browser.core.databinding.MaxItemStatusBinding
import com.elneren.browser.core.feature.status.StatusInfo
import java.text.SimpleDateFormat
import java.util.Date

class StatusDownloadedViewHolder(
    binding: MaxItemStatusBinding,
    detailCallback: ((StatusInfo, Int) -> Unit),
    downloadCallback: ((StatusInfo, Int) -> Unit),
    sendCallback: ((StatusInfo, Int) -> Unit)
) : StatusWhatsAppViewHolder(binding, detailCallback, downloadCallback, sendCallback) {

    override fun bind(info: StatusInfo, position: Int) {
        // The parent sets listeners, the date and the image first, and makes the download icon
        // visible; the changes below must come after it so they override those settings.
        super.bind(info, position)

        binding.tvDate.apply {
            text = SimpleDateFormat("yyyy/MM/dd").format(Date(info.lastModify))
            isVisible = true
        }
        binding.tvShareCount.isGone = true
        binding.ivWa.isGone = true
        binding.ivSendToWa.isVisible = true
        binding.ivDownload.isGone = true
    }
}
