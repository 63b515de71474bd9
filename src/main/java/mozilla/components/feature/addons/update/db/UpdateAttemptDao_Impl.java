/*
 * Reads and writes rows of the update_attempts table through a Room database, with at most one row
 * per add-on id. Inserts and deletes each run in their own transaction and return their shared
 * statements in finally blocks. The lookup binds the id into a pooled query and maps the first
 * matching row to an entity, or returns null when there is none.
 */
package mozilla.components.feature.addons.update.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateAttemptDao_Impl implements UpdateAttemptDao {
    public final RoomDatabase __db;
    /**
     * The insertion adapter and the delete statement holder are built once per DAO, so every call
     * reuses their compiled statements.
     */
    public final UpdateAttemptDao_Impl$1 __insertionAdapterOfUpdateAttemptEntity;
    public final UpdateAttemptDao_Impl$2 __preparedStmtOfDeleteUpdateAttempt;

    public UpdateAttemptDao_Impl(UpdateAttemptsDatabase updateAttemptsDatabase) {
        this.__db = updateAttemptsDatabase;
        this.__insertionAdapterOfUpdateAttemptEntity = new UpdateAttemptDao_Impl$1(updateAttemptsDatabase);
        this.__preparedStmtOfDeleteUpdateAttempt = new UpdateAttemptDao_Impl$2(updateAttemptsDatabase);
    }

    @Override // mozilla.components.feature.addons.update.db.UpdateAttemptDao
    public final void deleteUpdateAttempt(String str) {
        this.__db.assertNotSuspendingTransaction();
        // The holder lends out one statement, and the release in finally hands it back even when
        // the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteUpdateAttempt.acquire();
        acquire.bindString(1, str);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
        // rolls the delete back.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteUpdateAttempt.release(acquire);
        }
    }

    @Override // mozilla.components.feature.addons.update.db.UpdateAttemptDao
    public final long insertOrUpdate(UpdateAttemptEntity updateAttemptEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The row id reported by the adapter is returned only after the transaction is marked
            // successful. If the insert throws, nothing is committed.
            long insertAndReturnId = this.__insertionAdapterOfUpdateAttemptEntity.insertAndReturnId(updateAttemptEntity);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // mozilla.components.feature.addons.update.db.UpdateAttemptDao
    public final UpdateAttemptEntity getUpdateAttemptFor(String str) {
        // The query object comes from a pool sized by its single argument, and the finally block
        // releases it after the cursor closes.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM update_attempts where addon_id =?", 1);
        acquire.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        UpdateAttemptEntity updateAttemptEntity = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "addon_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "error_message");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "error_trace");
            // Only the first row is read. The primary key on addon_id allows at most one match,
            // and no match leaves the result null.
            if (query.moveToFirst()) {
                // Columns declared nullable in the entity are read through isNull checks. The
                // numeric date and status columns are read directly.
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                long j = query.getLong(columnIndexOrThrow2);
                int i = query.getInt(columnIndexOrThrow3);
                updateAttemptEntity = new UpdateAttemptEntity(string, j, i, query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
            }
            return updateAttemptEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
