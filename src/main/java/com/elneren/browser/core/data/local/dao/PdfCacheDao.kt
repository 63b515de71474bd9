/*
 * Room access to pdf_cache: insert replaces a row whose key conflicts, the md5 lookup blocks the
 * calling thread and returns null when nothing matches, and listing all rows suspends.
 */
package com.elneren.browser.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elneren.browser.core.data.local.entities.PdfCacheEntity

@Dao
interface PdfCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(pdfCacheEntity: PdfCacheEntity)

    @Query("SELECT * FROM pdf_cache WHERE md5 = :md5")
    fun query(md5: String?): PdfCacheEntity?

    @Query("SELECT * FROM pdf_cache")
    suspend fun query(): List<PdfCacheEntity>

}
