/*
 * Saves and loads StatusInfo history as a JSON string keyed by the object's md5, using Gson in
 * both directions.
 */
package com.elneren.browser.core.domain.repository

import com.google.gson.Gson
import com.elneren.browser.core.data.local.AppDatabase
import com.elneren.browser.core.data.local.entities.StatusInfoEntity
import com.elneren.browser.core.feature.status.StatusInfo

class StatusRepository(
    val database: AppDatabase,
) {
    /**
     * A missing row gives null, and a found row is parsed back from its JSON text.
     */
    suspend fun getDownloadedStatusInfoHistory(md5: String?): StatusInfo? =
        database.statusInfoDao().query(md5)?.run {
            Gson().fromJson(contentString, StatusInfo::class.java)
        }

    suspend fun saveDownloadedStatusInfoHistory(
        statusInfo: StatusInfo
    ) {
        database.statusInfoDao().insert(
            StatusInfoEntity(
                md5 = statusInfo.md5,
                contentString = Gson().toJson(statusInfo, StatusInfo::class.java)
            )
        )
    }
}
