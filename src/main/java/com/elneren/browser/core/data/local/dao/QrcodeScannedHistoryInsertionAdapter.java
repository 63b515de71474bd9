/*
 * Maps a QrcodeScannedHistoryEntity onto the four columns of qrcode_scanned_cache for insertion;
 * Room compiles createQuery once and calls bind per entity to fill the placeholders in column
 * order.
 */
package com.elneren.browser.core.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elneren.browser.core.data.local.AppDatabase;
import com.elneren.browser.core.data.local.entities.QrcodeScannedHistoryEntity;

public final class QrcodeScannedHistoryInsertionAdapter extends EntityInsertionAdapter<QrcodeScannedHistoryEntity> {
    public QrcodeScannedHistoryInsertionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes the insert an upsert: a row with a conflicting key is removed and the
        // new one written, so re-saving a scan updates it.
        return "INSERT OR REPLACE INTO `qrcode_scanned_cache` (`id`,`content`,`date`,`is_favorite`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, QrcodeScannedHistoryEntity qrcodeScannedHistoryEntity) {
        // Nullable strings bind NULL explicitly, because bindString needs a non-null value.
        if (qrcodeScannedHistoryEntity.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, qrcodeScannedHistoryEntity.getId());
        }
        if (qrcodeScannedHistoryEntity.getContent() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, qrcodeScannedHistoryEntity.getContent());
        }
        supportSQLiteStatement.bindLong(3, qrcodeScannedHistoryEntity.getDate());
        // SQLite has no boolean type, so the flag is stored as 1 or 0, which the DAO's read turns
        // back into a boolean with != 0.
        supportSQLiteStatement.bindLong(4, qrcodeScannedHistoryEntity.isFavorite() ? 1L : 0L);
    }
}
