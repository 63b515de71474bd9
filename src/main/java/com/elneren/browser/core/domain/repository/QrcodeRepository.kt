package com.elneren.browser.core.domain.repository

import com.elneren.browser.core.data.local.AppDatabase
import com.elneren.browser.core.data.local.entities.QrcodeScannedHistoryEntity
import com.elneren.browser.core.ext.createUuid

class QrcodeRepository(
    val database: AppDatabase,
) {
    /**
     * Stores the content as a new, not-favourite history entry scanned now, and returns it.
     */
    suspend fun saveScannedHistory(content: String): QrcodeScannedHistoryEntity =
        QrcodeScannedHistoryEntity(createUuid(), content, System.currentTimeMillis(), false).also {
            database.qrcodeScannedCacheDao().insert(it)
        }
}
