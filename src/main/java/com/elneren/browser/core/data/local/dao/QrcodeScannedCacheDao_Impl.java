/*
 * Implements the DAO for scanned QR code history on the Room database and exposes insert,
 * delete-by-id and list-all as suspend calls that return through a Continuation. Each call wraps
 * its SQL in a Callable that CoroutinesRoom.execute runs off the caller's thread. Writes run
 * inside an explicit transaction. Insertion goes through the insertion adapter. Deletion borrows
 * the shared prepared DELETE statement and gives it back afterwards. Reads map every cursor row to
 * a QrcodeScannedHistoryEntity by looking up column indexes by name.
 */
package com.elneren.browser.core.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elneren.browser.core.data.local.AppDatabase;
import com.elneren.browser.core.data.local.entities.QrcodeScannedHistoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class QrcodeScannedCacheDao_Impl implements QrcodeScannedCacheDao {
    /**
     * Database that every call begins and ends transactions on and runs queries against.
     */
    public final RoomDatabase __db;
    /**
     * Binds an entity to an INSERT OR REPLACE, so inserting an id that already exists replaces
     * that row.
     */
    public final QrcodeScannedHistoryInsertionAdapter __insertionAdapterOfQrcodeScannedHistoryEntity;
    /**
     * Shared DELETE-by-id statement; each use must acquire it and then release it.
     */
    public final QrcodeScannedDeleteStatement __preparedStmtOfDelete;

    public QrcodeScannedCacheDao_Impl(AppDatabase appDatabase) {
        this.__db = appDatabase;
        this.__insertionAdapterOfQrcodeScannedHistoryEntity = new QrcodeScannedHistoryInsertionAdapter(appDatabase);
        new QrcodeScannedHistoryDeletionAdapter(appDatabase);
        this.__preparedStmtOfDelete = new QrcodeScannedDeleteStatement(appDatabase);
    }

    @Override
    public Object insert(final QrcodeScannedHistoryEntity qrcodeScannedHistoryEntity, Continuation<? super Unit> continuation) {
        // The true flag tells Room the callable runs in a transaction, so the write is scheduled
        // on Room's transaction dispatcher.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                QrcodeScannedCacheDao_Impl.this.__db.beginTransaction();
                try {
                    QrcodeScannedCacheDao_Impl.this.__insertionAdapterOfQrcodeScannedHistoryEntity.insert(qrcodeScannedHistoryEntity);
                    // Without this mark, endTransaction in the finally block rolls back, so an
                    // exception from insert discards the write.
                    QrcodeScannedCacheDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    QrcodeScannedCacheDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquire hands out the compiled statement for reuse; it must be released exactly
                // once, which the finally block does.
                SupportSQLiteStatement acquire = QrcodeScannedCacheDao_Impl.this.__preparedStmtOfDelete.acquire();
                String value = id;
                // A null id binds SQL NULL, and "id = NULL" matches no row, so the delete then
                // removes nothing.
                if (value == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, value);
                }
                QrcodeScannedCacheDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    QrcodeScannedCacheDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    QrcodeScannedCacheDao_Impl.this.__db.endTransaction();
                    // Release comes after endTransaction, so the statement can only be reused once
                    // this delete has committed or rolled back.
                    QrcodeScannedCacheDao_Impl.this.__preparedStmtOfDelete.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object query(Continuation<? super List<QrcodeScannedHistoryEntity>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM qrcode_scanned_cache", 0);
        // The false flag makes this a read outside a transaction; the cancellation signal lets a
        // cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<QrcodeScannedHistoryEntity>>() {
            @Override
            public List<QrcodeScannedHistoryEntity> call() throws Exception {
                Cursor query = DBUtil.query(QrcodeScannedCacheDao_Impl.this.__db, acquire, false, null);
                try {
                    // Indexes are looked up by name once, and the lookup throws if the table lacks
                    // a column, instead of reading the wrong field.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "is_favorite");
                    // The row count sizes the list up front; an empty table yields an empty list,
                    // not null.
                    ArrayList<QrcodeScannedHistoryEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // id and content stay null when the column is NULL; is_favorite is stored
                        // as an integer, so any non-zero value, such as 1, becomes true.
                        arrayList.add(new QrcodeScannedHistoryEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and then releasing the query returns the pooled
                    // RoomSQLiteQuery even when mapping throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
