/*
 * Room access to downloaded_status_infos, matched by md5: insert replaces on a key conflict, query
 * returns the matching row or null, and delete removes matching rows. Every call suspends, and a
 * null md5 lookup matches nothing.
 */
package com.elneren.browser.core.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elneren.browser.core.data.local.entities.StatusInfoEntity

@Dao
interface StatusInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(statusInfoEntity: StatusInfoEntity)

    @Query("SELECT * FROM downloaded_status_infos WHERE md5 = :md5")
    suspend fun query(md5: String?): StatusInfoEntity?

    @Query("DELETE FROM downloaded_status_infos WHERE md5 = :md5")
    suspend fun delete(md5: String)

}
