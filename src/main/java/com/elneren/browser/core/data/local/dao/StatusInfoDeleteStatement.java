/*
 * Supplies the reusable SQL that deletes the downloaded_status_infos row whose md5 equals
 * parameter 1, which the DAO binds.
 */
package com.elneren.browser.core.data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.elneren.browser.core.data.local.AppDatabase;

public final class StatusInfoDeleteStatement extends SharedSQLiteStatement {
    public StatusInfoDeleteStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM downloaded_status_infos WHERE md5 = ?";
    }
}
