/*
 * Supplies the reusable SQL that deletes the qrcode_scanned_cache row whose id equals parameter 1,
 * which the DAO binds before each run.
 */
package com.elneren.browser.core.data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.elneren.browser.core.data.local.AppDatabase;

public final class QrcodeScannedDeleteStatement extends SharedSQLiteStatement {
    public QrcodeScannedDeleteStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM qrcode_scanned_cache WHERE id = ?";
    }
}
