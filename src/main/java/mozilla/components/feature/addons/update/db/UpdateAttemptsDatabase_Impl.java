/*
 * Room database implementation for the single update_attempts table at schema version 1.
 * createOpenHelper builds a delegate that creates, drops, opens and validates that table, and the
 * framework routes the helper's lifecycle events to it. clearAllTables and the DAO reach the
 * database through that helper. updateAttemptDao lazily builds one shared DAO, and no migrations,
 * auto-migration specs or type converters are declared.
 */
package mozilla.components.feature.addons.update.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase_Impl$$ExternalSyntheticOutline0;
import androidx.work.impl.WorkDatabase_Impl$1$$ExternalSyntheticOutline1;

import com.google.android.gms.ads.AdFormat$EnumUnboxingLocalUtility;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UpdateAttemptsDatabase_Impl extends UpdateAttemptsDatabase {
    /**
     * Volatile so that a DAO published inside the synchronized block is seen fully built by
     * threads that read it on the unlocked fast path.
     */
    public volatile UpdateAttemptDao_Impl _updateAttemptDao;

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Calling this on the main thread fails here, before any rows are touched.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `update_attempts`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            if (!WorkDatabase_Impl$$ExternalSyntheticOutline0.m(writableDatabase, "PRAGMA wal_checkpoint(FULL)")) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The two maps are empty because there are no shadow tables or views. Only update_attempts
        // is watched for invalidation.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "update_attempts");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate carries schema version 1. The first hash passed after it must equal the
        // identity hash that createAllTables writes, so any schema change must update both.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) { // from class: mozilla.components.feature.addons.update.db.UpdateAttemptsDatabase_Impl.1
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // error_message and error_trace are NOT NULL here, so inserting an entity with
                // null in either column fails at the SQLite level.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `update_attempts` (`addon_id` TEXT NOT NULL, `date` INTEGER NOT NULL, `status` INTEGER NOT NULL, `error_message` TEXT NOT NULL, `error_trace` TEXT NOT NULL, PRIMARY KEY(`addon_id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single row that holds the
                // identity hash checked on later opens.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '827e1c60d24034d74c143a305c63a6d9')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `update_attempts`");
                // A destructive migration drops the table and then notifies each registered
                // callback in order. A null list means no callbacks were registered.
                List<? extends RoomDatabase.Callback> list = UpdateAttemptsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        UpdateAttemptsDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List<? extends RoomDatabase.Callback> list = UpdateAttemptsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        UpdateAttemptsDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is assigned before the invalidation tracker is initialized and before
                // callbacks run, so both can use the open connection.
                UpdateAttemptsDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                UpdateAttemptsDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = UpdateAttemptsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        UpdateAttemptsDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Any FTS sync triggers are removed before migration steps run, so they cannot
                // fire during schema changes.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The expected schema has five NOT NULL columns. addon_id sits at primary-key
                // position 1 and the other columns at 0, and there are no foreign keys or indices.
                HashMap hashMap = new HashMap(5);
                hashMap.put("addon_id", new TableInfo.Column("addon_id", "TEXT", true, 1, null, 1));
                hashMap.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                hashMap.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                hashMap.put("error_message", new TableInfo.Column("error_message", "TEXT", true, 0, null, 1));
                HashSet putAndCreateSet = WorkDatabase_Impl$1$$ExternalSyntheticOutline1.m(hashMap, "error_trace", new TableInfo.Column("error_trace", "TEXT", true, 0, null, 1), 0);
                TableInfo tableInfo = new TableInfo("update_attempts", hashMap, putAndCreateSet, new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "update_attempts");
                // Any mismatch, for example a nullable error_trace on disk, yields a failed result
                // whose message shows both the expected and the found table.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, AdFormat$EnumUnboxingLocalUtility.m("update_attempts(mozilla.components.feature.addons.update.db.UpdateAttemptEntity).\n Expected:\n", tableInfo, "\n Found:\n", read));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "827e1c60d24034d74c143a305c63a6d9", "9c993c18b9c5c3ddcefe4a13f8e50a35");
        // The platform helper gets the file name and the RoomOpenHelper as its callback, so
        // create, upgrade and open events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // The list is empty because this database declares no auto-migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO is registered with an empty list, meaning it needs no type converters.
        hashMap.put(UpdateAttemptDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // mozilla.components.feature.addons.update.db.UpdateAttemptsDatabase
    public final UpdateAttemptDao updateAttemptDao() {
        UpdateAttemptDao_Impl updateAttemptDao_Impl;
        // Once the DAO exists it is returned without locking. The recheck inside the lock stops
        // two racing threads from each creating one.
        if (this._updateAttemptDao != null) {
            return this._updateAttemptDao;
        }
        synchronized (this) {
            if (this._updateAttemptDao == null) {
                this._updateAttemptDao = new UpdateAttemptDao_Impl(this);
            }
            updateAttemptDao_Impl = this._updateAttemptDao;
        }
        return updateAttemptDao_Impl;
    }
}
