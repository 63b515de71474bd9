package androidx.work.impl;

import androidx.sqlite.db.SupportSQLiteDatabase;

// Shared tail of the Room databases' clearAllTables: checkpoints the WAL, then reports whether a
// transaction is still open (VACUUM runs only when none is).
public final class WorkDatabase_Impl$$ExternalSyntheticOutline0 {
    public static boolean m(SupportSQLiteDatabase database, String sql) {
        database.query(sql).close();
        return database.inTransaction();
    }
}
