/*
 * A Room database that holds the spocs table and its child table spocs_impressions.
 * createOpenHelper sets up a delegate that creates, drops and opens the schema. On open, the
 * delegate stores the database, turns on foreign keys and starts the invalidation tracker before
 * the registered callbacks run. clearAllTables empties both tables in one transaction, and
 * spocsDao lazily builds one DAO per database instance.
 */
package mozilla.components.service.pocket.stories.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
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

import mozilla.components.service.pocket.spocs.db.SpocsDao;
import mozilla.components.service.pocket.spocs.db.SpocsDao_Impl;

/**
 * Room database holding the sponsored stories and their impressions. Deleting a story deletes its
 * impressions.
 */
public final class PocketRecommendationsDatabase_Impl extends PocketRecommendationsDatabase {
    /**
     * Declared volatile so that a DAO assigned under the lock in spocsDao is seen by threads that
     * read the field without the lock.
     */
    public volatile SpocsDao _spocsDao;

    /**
     * The open helper delegate that creates, drops, opens and migrates the schema.
     * createOpenHelper builds it with version 1.
     */
    public class PocketOpenHelperDelegate extends RoomOpenHelper.Delegate {
        public PocketOpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public final void createAllTables(SupportSQLiteDatabase database) {
            // spocs is keyed by story id, and only its text columns may hold null.
            database.execSQL("CREATE TABLE IF NOT EXISTS `spocs` (`id` INTEGER NOT NULL, `url` TEXT, `title` TEXT, `imageUrl` TEXT, `sponsor` TEXT, `clickShim` TEXT, `impressionShim` TEXT, `priority` INTEGER NOT NULL, `lifetimeCapCount` INTEGER NOT NULL, `flightCapCount` INTEGER NOT NULL, `flightCapPeriod` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // impressionId uses AUTOINCREMENT, so SQLite never reuses the ids of deleted
            // impressions.
            database.execSQL("CREATE TABLE IF NOT EXISTS `spocs_impressions` (`spocId` INTEGER NOT NULL, `impressionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `impressionDateInSeconds` INTEGER NOT NULL, FOREIGN KEY(`spocId`) REFERENCES `spocs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // room_master_table keeps a single row with the schema's identity hash, which Room
            // compares against when the database is opened later.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f98f69c4940d0d0fb62dafad11491c4c')");
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase database) {
            // Dropping the child table first means no impression row still points at spocs when
            // spocs is dropped.
            database.execSQL("DROP TABLE IF EXISTS `spocs_impressions`");
            database.execSQL("DROP TABLE IF EXISTS `spocs`");
            // Registered callbacks are told about the destructive migration once the tables are
            // gone. A null callback list skips this step.
            List<? extends RoomDatabase.Callback> list = PocketRecommendationsDatabase_Impl.this.mCallbacks;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).onDestructiveMigration(database);
                }
            }
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase database) {
            // Room calls this after createAllTables on a new database, and here it only passes the
            // event on to the registered callbacks.
            List<? extends RoomDatabase.Callback> list = PocketRecommendationsDatabase_Impl.this.mCallbacks;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).onCreate(database);
                }
            }
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase database) {
            PocketRecommendationsDatabase_Impl.this.mDatabase = database;
            // The impressions' ON DELETE CASCADE needs foreign keys turned on.
            database.execSQL("PRAGMA foreign_keys = ON");
            PocketRecommendationsDatabase_Impl.this.internalInitInvalidationTracker(database);
            // Callbacks run last, after foreign keys and the invalidation tracker are already set
            // up on this connection.
            List<? extends RoomDatabase.Callback> list = PocketRecommendationsDatabase_Impl.this.mCallbacks;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).onOpen(database);
                }
            }
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase database) {
            // Room's FTS sync triggers are dropped before any migration.
            DBUtil.dropFtsSyncTriggers(database);
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase database) {
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override
    public final void clearAllTables() {
        // Clearing runs blocking SQL, so calling it on the main thread throws.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Impressions are deleted before stories. Both deletes share one transaction, so a
            // failure leaves both tables as they were.
            writableDatabase.execSQL("DELETE FROM `spocs_impressions`");
            writableDatabase.execSQL("DELETE FROM `spocs`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            if (!WorkDatabase_Impl$$ExternalSyntheticOutline0.m(writableDatabase, "PRAGMA wal_checkpoint(FULL)")) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Passes no shadow tables and no views, and tracks the two tables, so observers of either
        // one are told when it changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "spocs", "spocs_impressions");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The first hash is the same one createAllTables stores. An existing database whose stored
        // hash matches neither of the two hashes is rejected on open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new PocketOpenHelperDelegate(1), "f98f69c4940d0d0fb62dafad11491c4c", "4c95c8111e00ba27fb70f61646d603be");
        // The configuration's factory builds the SQLite helper under the configured name, with the
        // RoomOpenHelper as its callback.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are defined, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // SpocsDao needs no type converters, so it maps to an empty list.
        hashMap.put(SpocsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final SpocsDao spocsDao() {
        // The unlocked read is the fast path. The second check under the lock keeps two threads
        // from each building a SpocsDao_Impl.
        if (this._spocsDao != null) {
            return this._spocsDao;
        }
        synchronized (this) {
            if (this._spocsDao == null) {
                this._spocsDao = new SpocsDao_Impl(this);
            }
            return this._spocsDao;
        }
    }
}
