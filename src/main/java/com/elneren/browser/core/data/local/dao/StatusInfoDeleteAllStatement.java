/*
 * Supplies reusable SQL that deletes every row in downloaded_status_infos; it has no parameters to
 * bind.
 */
package com.elneren.browser.core.data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.elneren.browser.core.data.local.AppDatabase;

public final class StatusInfoDeleteAllStatement extends SharedSQLiteStatement {
    public StatusInfoDeleteAllStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM downloaded_status_infos";
    }
}
