/*
 * Reads scanned QR records through the repository's database and maps them to QrcodeHistoryItem
 * values. It reports the outcome on statusFlow as Loading, then NoHistory or Histories.
 */
package com.elneren.browser.core.feature.qrcode.history

import com.elneren.browser.core.base.BaseViewModel
import com.elneren.browser.core.domain.repository.QrcodeRepository
import com.elneren.browser.core.feature.qrcode.QrcodeHistoryItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class QrcodeHistoryViewModel(val qrcodeRepository: QrcodeRepository) : BaseViewModel() {

    sealed class LoadResult {
        object Loading: LoadResult()
        object NoHistory: LoadResult()
        data class Histories(val histories: List<QrcodeHistoryItem>): LoadResult()
    }

    /**
     * Starts as NoHistory, so observers see the empty state until a load runs.
     */
    private val _statusFlow = MutableStateFlow<LoadResult>(LoadResult.NoHistory)
    val statusFlow = _statusFlow.asStateFlow()

    fun loadHistories() = launchIO {
        launchUI {
            _statusFlow.value = LoadResult.Loading
        }

        // Favorites first, newest first within each group, at most 500 entries
        val histories = qrcodeRepository.database.qrcodeScannedCacheDao().query().map{
            // The two sorts are stable. For A (favorite, date 1), B (date 3) and C (favorite, date
            // 2), the date sort gives B, C, A and the favorite sort then gives C, A, B.
            QrcodeHistoryItem(it.id, it.content, it.date, it.isFavorite)
        }.sortedByDescending{ it.date }.sortedByDescending{ it.isFavorite }.take(500)

        launchUI {
            // An empty result becomes NoHistory, so Histories never holds an empty list.
            _statusFlow.value = if (histories.isEmpty()) LoadResult.NoHistory else LoadResult.Histories(histories)
        }
    }
}
