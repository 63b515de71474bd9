package com.elneren.browser.core.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached copy of an opened PDF, keyed by the md5 of its content.
 */
@Entity(tableName = "pdf_cache")
data class PdfCacheEntity(
    @PrimaryKey
    @ColumnInfo(name = "md5")
    val md5: String?,
    @ColumnInfo(name = "source_file_name")
    val sourceFileName: String?,
    @ColumnInfo(name = "source_uri")
    val sourceUri: String?,
    @ColumnInfo(name = "created_date")
    val createdDate: Long,
    @ColumnInfo(name = "last_opened_date")
    val lastOpenedDate: Long,
)
