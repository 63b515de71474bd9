/*
 * Backs the QR code detail screen. qrcodeHistoryItem holds the item that is shown, and both click
 * handlers do nothing while it is null. Delete reports the content, removes the row by id, then
 * signals deleteSuccess. Favorite stores a copy with the flag flipped, publishes it, then reports.
 */
package com.elneren.browser.core.feature.qrcode.detail

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseViewModel
import com.elneren.browser.core.data.local.entities.QrcodeScannedHistoryEntity
import com.elneren.browser.core.domain.repository.QrcodeRepository
import com.elneren.browser.core.feature.qrcode.QrcodeHistoryItem

class QrcodeDetailViewModel constructor(val qrcodeRepository: QrcodeRepository) : BaseViewModel() {
    val qrcodeHistoryItem = MutableLiveData<QrcodeHistoryItem?>(null)
    val deleteSuccess = MutableLiveData<Unit>()

    fun clickDelete() {
        launchUI {
            val item = qrcodeHistoryItem.value ?: return@launchUI
            val reportManager = ReportManager.singleton
                ?: throw IllegalAccessException("please init ReportManager")
            reportManager.report(Bundle().apply {
                putString("result", item.content)
            }, "qrcode_detail_delete")
            qrcodeRepository.database.qrcodeScannedCacheDao().delete(item.id)
            // deleteSuccess is set only after the delete call has returned.
            launchUI {
                deleteSuccess.value = Unit
            }
        }
    }

    fun clickFavorite() {
        launchUI {
            val item = qrcodeHistoryItem.value ?: return@launchUI
            // For example, isFavorite true becomes false, while the id, content and date are
            // copied unchanged.
            val toggledItem = QrcodeHistoryItem(item.id, item.content, item.date, !item.isFavorite)
            qrcodeRepository.database.qrcodeScannedCacheDao()
                .insert(QrcodeScannedHistoryEntity(toggledItem.id, toggledItem.content, toggledItem.date, toggledItem.isFavorite))
            // Publishing the toggled copy means that the next click flips the new state rather
            // than the old one.
            qrcodeHistoryItem.postValue(toggledItem)
            val reportManager = ReportManager.singleton
                ?: throw IllegalAccessException("please init ReportManager")
            reportManager.report(Bundle().apply {
                putString("result", toggledItem.content)
                putString("enable", toggledItem.isFavorite.toString())
            }, "qrcode_detail_favorite")
        }
    }
}
