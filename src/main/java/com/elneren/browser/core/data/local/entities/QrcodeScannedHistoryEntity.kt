package com.elneren.browser.core.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One scanned QR code content with the time it was scanned and its favourite mark.
 */
@Entity(tableName = "qrcode_scanned_cache")
data class QrcodeScannedHistoryEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "content")
    val content: String,
    @ColumnInfo(name = "date")
    val date: Long,
    @ColumnInfo(name = "is_favorite")
    val isFavorite: Boolean,
)
