/*
 * Room database over three tables (PDF cache, status info and scanned QR code history) that hands
 * out one DAO per table. Callers read and write those tables only through these abstract
 * accessors, which Room implements.
 */
package com.elneren.browser.core.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.elneren.browser.core.data.local.dao.PdfCacheDao
import com.elneren.browser.core.data.local.dao.QrcodeScannedCacheDao
import com.elneren.browser.core.data.local.dao.StatusInfoDao
import com.elneren.browser.core.data.local.entities.PdfCacheEntity
import com.elneren.browser.core.data.local.entities.QrcodeScannedHistoryEntity
import com.elneren.browser.core.data.local.entities.StatusInfoEntity

/**
 * exportSchema = false stops Room from writing a schema JSON file at build time; the version
 * number has to change whenever an entity's columns change.
 */
@Database(
    entities = [PdfCacheEntity::class, StatusInfoEntity::class, QrcodeScannedHistoryEntity::class],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase(){
    abstract fun pdfCacheDao(): PdfCacheDao
    abstract fun statusInfoDao(): StatusInfoDao
    abstract fun qrcodeScannedCacheDao(): QrcodeScannedCacheDao
}
