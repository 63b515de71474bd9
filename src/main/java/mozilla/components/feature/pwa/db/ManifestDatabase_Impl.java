/*
 * Room-backed SQLite store for a single `manifests` table keyed by start URL. createOpenHelper
 * wraps the inner delegate in a RoomOpenHelper, which calls the delegate's hooks to create, drop,
 * validate and open the schema at version 3. The delegate forwards create, open and
 * destructive-migration events to the registered callbacks. On open it also hands the database to
 * the invalidation tracker, which watches only `manifests`. The DAO is built lazily once per
 * database instance and shared by all later callers.
 */
package mozilla.components.feature.pwa.db;

import android.content.Context;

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

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ManifestDatabase_Impl extends ManifestDatabase {
    /**
     * Cached DAO; volatile so that the unlocked first read in manifestDao sees a fully built
     * instance written by another thread.
     */
    public volatile ManifestDao_Impl _manifestDao;

    /**
     * Hooks that RoomOpenHelper calls at each stage of the database lifecycle; the int passed in
     * is the schema version it checks against.
     */
    public class ManifestOpenHelperDelegate extends RoomOpenHelper.Delegate {
        public ManifestOpenHelperDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void createAllTables(SupportSQLiteDatabase database) {
            // start_url is the primary key, so storing a second manifest with the same start URL
            // clashes with the existing row; scope is the only nullable column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `manifests` (`manifest` TEXT NOT NULL, `start_url` TEXT NOT NULL, `scope` TEXT, `has_share_targets` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `used_at` INTEGER NOT NULL, PRIMARY KEY(`start_url`))");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_manifests_scope` ON `manifests` (`scope`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_manifests_has_share_targets` ON `manifests` (`has_share_targets`)");
            // Room keeps the schema identity hash in this one-row table (id 42); it must equal the
            // identity hash passed to RoomOpenHelper in createOpenHelper, or opening reports a
            // schema mismatch.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb8c34cf7bcaf5f84bf0c3b407c8061a')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void dropAllTables(SupportSQLiteDatabase database) {
            // Drops the data table only; callbacks are then told a destructive migration happened,
            // so they can react to the lost data.
            database.execSQL("DROP TABLE IF EXISTS `manifests`");
            List<? extends RoomDatabase.Callback> list = ManifestDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ManifestDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(database);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onCreate(SupportSQLiteDatabase database) {
            List<? extends RoomDatabase.Callback> list = ManifestDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ManifestDatabase_Impl.this.mCallbacks.get(i).onCreate(database);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onOpen(SupportSQLiteDatabase database) {
            // mDatabase is set before the tracker is initialised and before callbacks run, so both
            // already see the open database.
            ManifestDatabase_Impl.this.mDatabase = database;
            ManifestDatabase_Impl.this.internalInitInvalidationTracker(database);
            List<? extends RoomDatabase.Callback> list = ManifestDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ManifestDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPreMigrate(SupportSQLiteDatabase database) {
            // Removes FTS sync triggers before migrations run; this schema declares no FTS tables.
            DBUtil.dropFtsSyncTriggers(database);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Expected column layout; each Column takes name, SQL type, not-null flag, primary-key
            // position (1 only for start_url, 0 for the rest), default value and origin, and must
            // match exactly what createAllTables builds.
            HashMap<String, TableInfo.Column> hashMap = new HashMap<>(7);
            hashMap.put("manifest", new TableInfo.Column("manifest", "TEXT", true, 0, null, 1));
            hashMap.put("start_url", new TableInfo.Column("start_url", "TEXT", true, 1, null, 1));
            hashMap.put("scope", new TableInfo.Column("scope", "TEXT", false, 0, null, 1));
            hashMap.put("has_share_targets", new TableInfo.Column("has_share_targets", "INTEGER", true, 0, null, 1));
            hashMap.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
            hashMap.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
            hashMap.put("used_at", new TableInfo.Column("used_at", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> hashSet = new HashSet<>(2);
            hashSet.add(new TableInfo.Index("index_manifests_scope", false, Arrays.asList("scope"), Arrays.asList("ASC")));
            hashSet.add(new TableInfo.Index("index_manifests_has_share_targets", false, Arrays.asList("has_share_targets"), Arrays.asList("ASC")));
            TableInfo tableInfo = new TableInfo("manifests", hashMap, foreignKeys, hashSet);
            // Reads the live schema from SQLite and compares columns, foreign keys and indices
            // with the expected TableInfo.
            TableInfo read = TableInfo.read(db, "manifests");
            if (!tableInfo.equals(read)) {
                // On mismatch the message lists the expected and the found table info side by
                // side, so a migration gap can be seen directly.
                return new RoomOpenHelper.ValidationResult(false, "manifests(mozilla.components.feature.pwa.db.ManifestEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPostMigrate(SupportSQLiteDatabase database) {
        }
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Clearing runs on a worker thread; assertNotMainThread rejects calls made from the main
        // thread.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `manifests`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // After the delete commits, a full WAL checkpoint writes pending pages back to the
            // main file, and VACUUM then shrinks it; VACUUM is skipped while an enclosing
            // transaction is still open, since SQLite cannot vacuum inside a transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views, so only `manifests` is
        // observed for changes.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "manifests");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Schema version 3 with the current identity hash and a legacy hash; RoomOpenHelper
        // compares these with room_master_table when opening.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new ManifestOpenHelperDelegate(3), "eb8c34cf7bcaf5f84bf0c3b407c8061a", "b2c2c7d38c62f5755852a36187e05e55");
        Context context = databaseConfiguration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The actual SQLite helper comes from the configured factory, named by the configuration
        // and driven by the RoomOpenHelper callback.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so moving between versions relies on migrations
        // supplied through the configuration.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // ManifestDao is listed with an empty list, meaning it needs no type converters.
        hashMap.put(ManifestDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // mozilla.components.feature.pwa.db.ManifestDatabase
    public final ManifestDao manifestDao() {
        ManifestDao_Impl manifestDao_Impl;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the null
        // check is repeated under the lock so two racing threads still build only one instance.
        if (this._manifestDao != null) {
            return this._manifestDao;
        }
        synchronized (this) {
            if (this._manifestDao == null) {
                this._manifestDao = new ManifestDao_Impl(this);
            }
            manifestDao_Impl = this._manifestDao;
        }
        return manifestDao_Impl;
    }
}
