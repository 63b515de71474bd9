/*
 * Implements the DAO for downloaded_status_infos, a table that stores a content string keyed by an
 * md5 value. It offers insert, delete by md5 and lookup by md5 as suspend calls run through
 * CoroutinesRoom.execute. Writes run in explicit transactions. Insertion uses an INSERT OR REPLACE
 * adapter. Deletion borrows the shared DELETE statement and releases it after the transaction
 * ends. A lookup returns at most one entity, built from the first matching row.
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
import com.elneren.browser.core.data.local.entities.StatusInfoEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StatusInfoDao_Impl implements StatusInfoDao {
    public final RoomDatabase __db;
    public final StatusInfoInsertionAdapter __insertionAdapterOfStatusInfoEntity;
    /**
     * Shared DELETE-by-md5 statement, acquired and released around each delete.
     */
    public final StatusInfoDeleteStatement __preparedStmtOfDelete;

    public StatusInfoDao_Impl(AppDatabase appDatabase) {
        this.__db = appDatabase;
        this.__insertionAdapterOfStatusInfoEntity = new StatusInfoInsertionAdapter(appDatabase);
        new StatusInfoDeleteAllStatement(appDatabase);
        this.__preparedStmtOfDelete = new StatusInfoDeleteStatement(appDatabase);
    }

    @Override
    public Object insert(final StatusInfoEntity statusInfoEntity, Continuation<? super Unit> continuation) {
        // True schedules the callable on Room's transaction dispatcher, and the body still opens
        // its own transaction around the insert.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                StatusInfoDao_Impl.this.__db.beginTransaction();
                try {
                    // An existing md5 is overwritten rather than rejected, because the adapter's
                    // SQL is INSERT OR REPLACE.
                    StatusInfoDao_Impl.this.__insertionAdapterOfStatusInfoEntity.insert(statusInfoEntity);
                    StatusInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StatusInfoDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final String md5, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = StatusInfoDao_Impl.this.__preparedStmtOfDelete.acquire();
                String value = md5;
                // A null md5 binds NULL, which equals nothing in SQL, so no row is removed.
                if (value == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, value);
                }
                StatusInfoDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    StatusInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StatusInfoDao_Impl.this.__db.endTransaction();
                    // The statement goes back to the pool only after the transaction has ended,
                    // whether the delete succeeded or threw.
                    StatusInfoDao_Impl.this.__preparedStmtOfDelete.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object query(String md5, Continuation<? super StatusInfoEntity> continuation) {
        // The query is built with one argument slot, and md5 is bound into it before the callable
        // is queued.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM downloaded_status_infos WHERE md5 = ?", 1);
        if (md5 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, md5);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<StatusInfoEntity>() {
            @Override
            public StatusInfoEntity call() throws Exception {
                StatusInfoEntity statusInfoEntity;
                Cursor query = DBUtil.query(StatusInfoDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "md5");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "content_string");
                    // Only the first row is used; a second row with the same md5 would be ignored.
                    if (query.moveToFirst()) {
                        statusInfoEntity = new StatusInfoEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                    } else {
                        // No matching row gives a null result rather than an exception, so callers
                        // must handle a missing entry.
                        statusInfoEntity = null;
                    }
                    return statusInfoEntity;
                } finally {
                    query.close();
                    // Releasing returns the pooled RoomSQLiteQuery; the cursor closes first, even
                    // if building the entity throws.
                    acquire.release();
                }
            }
        }, continuation);
    }
}
