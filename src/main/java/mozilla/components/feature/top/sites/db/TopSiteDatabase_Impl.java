/*
 * Room database implementation holding only the top_sites table. createOpenHelper supplies a
 * delegate that creates, drops and validates that table and forwards lifecycle events to
 * registered callbacks. The pinned-site DAO is created lazily, once, and shared. clearAllTables
 * empties the table in a transaction and then may VACUUM the file. No auto migrations,
 * auto-migration specs or type converters are declared.
 */
package mozilla.components.feature.top.sites.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase_Impl$$ExternalSyntheticOutline0;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TopSiteDatabase_Impl extends TopSiteDatabase
{
    /**
     * Volatile so the lazily created DAO is seen fully built by threads that read it without
     * taking the lock.
     */
    public volatile PinnedSiteDao_Impl _pinnedSiteDao;
    
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, before any database work begins.
        this.assertNotMainThread();
        final SupportSQLiteDatabase writableDatabase = this.getOpenHelper().getWritableDatabase();
        try {
            this.beginTransaction();
            // Removes every row but keeps the table and its schema.
            writableDatabase.execSQL("DELETE FROM `top_sites`");
            this.setTransactionSuccessful();
        }
        finally {
            // Commits the delete only if setTransactionSuccessful was reached; the steps below run
            // either way.
            this.endTransaction();
            if (!WorkDatabase_Impl$$ExternalSyntheticOutline0.m(writableDatabase, "PRAGMA wal_checkpoint(FULL)")) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
    
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only top_sites is observed; the two empty maps declare no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[] { "top_sites" });
    }
    
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration databaseConfiguration) {
        // The helper is named from the configuration and built by its factory, with a
        // RoomOpenHelper callback whose delegate carries version 3. The first of the two trailing
        // hash strings is the same value written into room_master_table.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase supportSQLiteDatabase) {
                // These column definitions must match the expected TableInfo built in
                // onValidateSchema, or validation fails on open.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `top_sites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at the same key, so recreating the tables
                // rewrites the hash instead of adding rows.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c6cae8272b2580de8cb444de31f27d5')");
            }
            
            @Override
            public void dropAllTables(final SupportSQLiteDatabase supportSQLiteDatabase) {
                // After the table is dropped, each registered callback is told of the destructive
                // migration, in registration order.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `top_sites`");
                // mCallbacks is null when none were registered, so the null check guards every
                // loop in this delegate.
                if (TopSiteDatabase_Impl.this.mCallbacks != null) {
                    for (int size = TopSiteDatabase_Impl.this.mCallbacks.size(), i = 0; i < size; ++i) {
                        TopSiteDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }
            
            @Override
            public void onCreate(final SupportSQLiteDatabase supportSQLiteDatabase) {
                if (TopSiteDatabase_Impl.this.mCallbacks != null) {
                    for (int size = TopSiteDatabase_Impl.this.mCallbacks.size(), i = 0; i < size; ++i) {
                        TopSiteDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }
            
            @Override
            public void onOpen(final SupportSQLiteDatabase supportSQLiteDatabase) {
                // The open database is stored before the invalidation tracker is initialized and
                // callbacks run, so both see the live handle.
                TopSiteDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                TopSiteDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (TopSiteDatabase_Impl.this.mCallbacks != null) {
                    for (int size = TopSiteDatabase_Impl.this.mCallbacks.size(), i = 0; i < size; ++i) {
                        TopSiteDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }
            
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase supportSQLiteDatabase) {
            }
            
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }
            
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase supportSQLiteDatabase) {
                final HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(5);
                // Only id is a primary key, at position 1, and it may be null; the other four
                // columns are NOT NULL with primary-key position 0 and no default.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
                hashMap.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                final TableInfo tableInfo = new TableInfo("top_sites", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // Reads the live schema of top_sites so it can be compared with the expected
                // description.
                final TableInfo read = TableInfo.read(supportSQLiteDatabase, "top_sites");
                if (!tableInfo.equals(read)) {
                    // The failure message names the table and entity and prints both schema
                    // descriptions, expected first and then found.
                    return new RoomOpenHelper.ValidationResult(false, "top_sites(mozilla.components.feature.top.sites.db.PinnedSiteEntity).\n Expected:\n" + tableInfo + "\n" + " Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4c6cae8272b2580de8cb444de31f27d5", "6727adec02990c029b29e7c338730815")).build());
    }
    
    @Override
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto migrations are declared, so an empty list is returned whatever the map holds.
        return Arrays.asList(new Migration[0]);
    }
    
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }
    
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is registered with an empty list because it needs no type converters.
        hashMap.put(PinnedSiteDao.class, Collections.emptyList());
        return hashMap;
    }
    
    @Override
    public PinnedSiteDao pinnedSiteDao() {
        // Fast path without the lock; the second null check inside the lock stops two threads that
        // both saw null from each creating a DAO.
        if (this._pinnedSiteDao != null) {
            return this._pinnedSiteDao;
        }
        synchronized (this) {
            if (this._pinnedSiteDao == null) {
                this._pinnedSiteDao = new PinnedSiteDao_Impl(this);
            }
            return this._pinnedSiteDao;
        }
    }
}
