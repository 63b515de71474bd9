/*
 * Maps a StatusInfoEntity onto the md5 and content_string columns of downloaded_status_infos; Room
 * compiles createQuery once and calls bind for each entity before running it.
 */
package com.elneren.browser.core.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elneren.browser.core.data.local.AppDatabase;
import com.elneren.browser.core.data.local.entities.StatusInfoEntity;

public final class StatusInfoInsertionAdapter extends EntityInsertionAdapter<StatusInfoEntity> {
    public StatusInfoInsertionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, inserting an md5 that is already stored replaces its content_string
        // instead of failing on the key conflict.
        return "INSERT OR REPLACE INTO `downloaded_status_infos` (`md5`,`content_string`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, StatusInfoEntity statusInfoEntity) {
        // Both fields may be null; each one binds NULL, because bindString cannot take a null
        // value.
        if (statusInfoEntity.getMd5() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, statusInfoEntity.getMd5());
        }
        if (statusInfoEntity.getContentString() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, statusInfoEntity.getContentString());
        }
    }
}
