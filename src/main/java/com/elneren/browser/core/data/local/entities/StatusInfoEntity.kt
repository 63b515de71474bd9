package com.elneren.browser.core.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A downloaded status, stored as its StatusInfo JSON under the md5 of the file.
 */
@Entity(tableName = "downloaded_status_infos")
data class StatusInfoEntity(
    @PrimaryKey
    @ColumnInfo(name = "md5")
    val md5: String,
    @ColumnInfo(name = "content_string")
    val contentString: String?,
)
