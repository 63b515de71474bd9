/*
 * Adapts a QrcodeScannedHistoryEntity to a delete from qrcode_scanned_cache keyed on its id alone;
 * the other fields play no part in which row matches. Room calls bind once per entity before
 * running createQuery's statement.
 */
package com.elneren.browser.core.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elneren.browser.core.data.local.AppDatabase;
import com.elneren.browser.core.data.local.entities.QrcodeScannedHistoryEntity;

public final class QrcodeScannedHistoryDeletionAdapter extends EntityDeletionOrUpdateAdapter<QrcodeScannedHistoryEntity> {
    public QrcodeScannedHistoryDeletionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `qrcode_scanned_cache` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, QrcodeScannedHistoryEntity qrcodeScannedHistoryEntity) {
        // A null id binds SQL NULL, and `id` = NULL never matches, so such an entity deletes
        // nothing.
        if (qrcodeScannedHistoryEntity.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, qrcodeScannedHistoryEntity.getId());
        }
    }
}
