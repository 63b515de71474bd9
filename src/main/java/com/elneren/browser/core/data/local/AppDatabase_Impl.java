/*
 * Room storage for three cache tables, built around the TABLES array that clearing, invalidation
 * tracking, dropping and schema validation all loop over. createOpenHelper gives Room a delegate
 * that creates the tables at version 3 and writes the identity hash into room_master_table. On
 * every open, the delegate checks each table against its expected columns. The three DAO getters
 * build their implementation on first call and return the same one afterwards. clearAllTables
 * empties every table in one transaction and then compacts the file.
 */
package com.elneren.browser.core.data.local;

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

import com.elneren.browser.core.data.local.dao.PdfCacheDao;
import com.elneren.browser.core.data.local.dao.PdfCacheDao_Impl;
import com.elneren.browser.core.data.local.dao.QrcodeScannedCacheDao;
import com.elneren.browser.core.data.local.dao.QrcodeScannedCacheDao_Impl;
import com.elneren.browser.core.data.local.dao.StatusInfoDao;
import com.elneren.browser.core.data.local.dao.StatusInfoDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with the pdf_cache, downloaded_status_infos and qrcode_scanned_cache tables at
 * schema version 3.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Several loops share this order, and onValidateSchema indexes its column maps and entity
     * names by the same position, so reordering only here makes failures name the wrong entity.
     */
    private static final String[] TABLES = {"pdf_cache", "downloaded_status_infos", "qrcode_scanned_cache"};

    /**
     * Each DAO stays null until its getter first runs; volatile lets a thread that reads a
     * non-null value without the lock also see the finished object.
     */
    public volatile PdfCacheDao _pdfCacheDao;
    public volatile StatusInfoDao _statusInfoDao;
    public volatile QrcodeScannedCacheDao _qrcodeScannedCacheDao;

    /**
     * Deletes every row but keeps the schema; assertNotMainThread throws on the main thread unless
     * main-thread queries were allowed when the database was built.
     */
    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so a failing delete leaves it unmarked and none
            // of the tables is emptied.
            super.beginTransaction();
            for (String table : TABLES) {
                writableDatabase.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws: the transaction is ended first, then a full WAL
            // checkpoint writes logged pages back into the database file before compaction.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction; if the caller already held an outer one,
            // endTransaction above leaves it open and compaction is skipped.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Watches the three table names with empty shadow-table and view maps.
     */
    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), TABLES);
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate(3) sets schema version 3; a hash stored in room_master_table that differs from
        // the two hashes passed after the delegate makes Room reject the open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pdf_cache` (`md5` TEXT NOT NULL, `source_file_name` TEXT, `source_uri` TEXT, `created_date` INTEGER NOT NULL, `last_opened_date` INTEGER NOT NULL, PRIMARY KEY(`md5`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_status_infos` (`md5` TEXT NOT NULL, `content_string` TEXT, PRIMARY KEY(`md5`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `qrcode_scanned_cache` (`id` TEXT NOT NULL, `content` TEXT, `date` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37146e9d8b82a6d7d69b8c23949a8efd')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                for (String table : TABLES) {
                    supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase and the invalidation tracker are in place before user callbacks run,
                // so a callback that queries or observes tables finds both ready.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap pdfCache = new HashMap(5);
                pdfCache.put("md5", new TableInfo.Column("md5", "TEXT", true, 1, null, 1));
                pdfCache.put("source_file_name", new TableInfo.Column("source_file_name", "TEXT", false, 0, null, 1));
                pdfCache.put("source_uri", new TableInfo.Column("source_uri", "TEXT", false, 0, null, 1));
                pdfCache.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, 1));
                pdfCache.put("last_opened_date", new TableInfo.Column("last_opened_date", "INTEGER", true, 0, null, 1));
                HashMap statusInfos = new HashMap(2);
                statusInfos.put("md5", new TableInfo.Column("md5", "TEXT", true, 1, null, 1));
                statusInfos.put("content_string", new TableInfo.Column("content_string", "TEXT", false, 0, null, 1));
                HashMap qrcodeCache = new HashMap(4);
                qrcodeCache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                qrcodeCache.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                qrcodeCache.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                qrcodeCache.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
                HashMap[] columns = {pdfCache, statusInfos, qrcodeCache};
                String[] entities = {"PdfCacheEntity", "StatusInfoEntity", "QrcodeScannedHistoryEntity"};
                // The first table whose on-disk layout differs ends the check with a message
                // naming the table, its entity and both layouts; foreign keys and indices are
                // expected to be empty.
                for (int i = 0; i < TABLES.length; i++) {
                    TableInfo tableInfo = new TableInfo(TABLES[i], columns[i], new HashSet(0), new HashSet(0));
                    TableInfo read = TableInfo.read(supportSQLiteDatabase, TABLES[i]);
                    if (!tableInfo.equals(read)) {
                        return new RoomOpenHelper.ValidationResult(false, TABLES[i]
                                + "(com.elneren.browser.core.data.local.entities." + entities[i]
                                + ").\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "37146e9d8b82a6d7d69b8c23949a8efd", "37146e9d8b82a6d7d69b8c23949a8efd");
        // The configuration supplies the file name, and RoomOpenHelper is the callback that drives
        // create, upgrade and open; a null name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Each DAO maps to an empty list, so Room expects no type converter to be supplied for any of
     * them.
     */
    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(PdfCacheDao.class, Collections.emptyList());
        hashMap.put(StatusInfoDao.class, Collections.emptyList());
        hashMap.put(QrcodeScannedCacheDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked creation: once the field is set, the volatile read skips the lock. The second
     * check under the lock keeps two first callers from each building an instance. The other two
     * getters repeat this pattern with the same lock.
     */
    @Override // com.elneren.browser.core.data.local.AppDatabase
    public final PdfCacheDao pdfCacheDao() {
        if (this._pdfCacheDao != null) {
            return this._pdfCacheDao;
        }
        synchronized (this) {
            if (this._pdfCacheDao == null) {
                this._pdfCacheDao = new PdfCacheDao_Impl(this);
            }
            return this._pdfCacheDao;
        }
    }

    @Override // com.elneren.browser.core.data.local.AppDatabase
    public final StatusInfoDao statusInfoDao() {
        if (this._statusInfoDao != null) {
            return this._statusInfoDao;
        }
        synchronized (this) {
            if (this._statusInfoDao == null) {
                this._statusInfoDao = new StatusInfoDao_Impl(this);
            }
            return this._statusInfoDao;
        }
    }

    @Override // com.elneren.browser.core.data.local.AppDatabase
    public final QrcodeScannedCacheDao qrcodeScannedCacheDao() {
        if (this._qrcodeScannedCacheDao != null) {
            return this._qrcodeScannedCacheDao;
        }
        synchronized (this) {
            if (this._qrcodeScannedCacheDao == null) {
                this._qrcodeScannedCacheDao = new QrcodeScannedCacheDao_Impl(this);
            }
            return this._qrcodeScannedCacheDao;
        }
    }
}
