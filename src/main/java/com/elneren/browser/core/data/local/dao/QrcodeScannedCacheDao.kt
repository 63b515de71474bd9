/*
 * Room access to qrcode_scanned_cache: insert replaces a row whose key conflicts, query returns
 * every row, and delete removes the rows whose id equals the given string. Every call suspends.
 */
package com.elneren.browser.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elneren.browser.core.data.local.entities.QrcodeScannedHistoryEntity

@Dao
interface QrcodeScannedCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(qrcodeCacheDownLoadEntity: QrcodeScannedHistoryEntity)

    @Query("SELECT * FROM qrcode_scanned_cache")
    suspend fun query() : List<QrcodeScannedHistoryEntity>

    @Query("DELETE FROM qrcode_scanned_cache WHERE id = :id")
    suspend fun delete(id: String)
}
