/*
 * Room database implementation for a single site_permissions table keyed by origin, with eleven
 * NOT NULL integer columns beside it. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, opens and validates that table for schema version 8, and the configured factory
 * builds the SQLite helper around it. clearAllTables deletes every row inside a transaction, and
 * sitePermissionsDao lazily builds one shared DAO bound to this database.
 */
package mozilla.components.feature.sitepermissions.db;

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

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SitePermissionsDatabase_Impl
  extends SitePermissionsDatabase
{
  public static final int initMarker = 0;
  /**
   * Stays null until the first sitePermissionsDao call, and volatile so the unlocked read there
   * sees a fully built DAO.
   */
  public volatile SitePermissionsDao_Impl _sitePermissionsDao;
  
  public final void clearAllTables()
  {
    // Room refuses to run this blocking delete on the main thread unless the configuration allows
    // main-thread queries.
    assertNotMainThread();
    SupportSQLiteDatabase localSupportSQLiteDatabase = getOpenHelper().getWritableDatabase();
    try
    {
      // endTransaction sits in finally so the transaction always closes, and without
      // setTransactionSuccessful a thrown delete is rolled back.
      beginTransaction();
      localSupportSQLiteDatabase.execSQL("DELETE FROM `site_permissions`");
      setTransactionSuccessful();
      return;
    }
    finally
    {
      endTransaction();
      if (!WorkDatabase_Impl$$ExternalSyntheticOutline0.m(localSupportSQLiteDatabase, "PRAGMA wal_checkpoint(FULL)")) {
        localSupportSQLiteDatabase.execSQL("VACUUM");
      }
    }
  }
  
  public final InvalidationTracker createInvalidationTracker()
  {
    // The tracker watches only site_permissions, with no shadow tables or views, given the two
    // empty maps.
    return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[] { "site_permissions" });
  }
  
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration paramDatabaseConfiguration)
  {
    // The delegate reports schema version 8, and the first hash passed after it must equal the
    // identity hash that createAllTables stores in room_master_table.
    RoomOpenHelper localRoomOpenHelper = new RoomOpenHelper(paramDatabaseConfiguration, new RoomOpenHelper.Delegate(8)
    {
      public void createAllTables(SupportSQLiteDatabase db)
      {
        // The primary key on origin allows one row per origin.
        db.execSQL("CREATE TABLE IF NOT EXISTS `site_permissions` (`origin` TEXT NOT NULL, `location` INTEGER NOT NULL, `notification` INTEGER NOT NULL, `microphone` INTEGER NOT NULL, `camera` INTEGER NOT NULL, `bluetooth` INTEGER NOT NULL, `local_storage` INTEGER NOT NULL, `autoplay_audible` INTEGER NOT NULL, `autoplay_inaudible` INTEGER NOT NULL, `media_key_system_access` INTEGER NOT NULL, `cross_origin_storage_access` INTEGER NOT NULL, `saved_at` INTEGER NOT NULL, PRIMARY KEY(`origin`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares this stored hash on later opens, so it must change together with
        // the hash argument below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4391f9f5b2a6448070c7f5cefb1b086')");
      }
      
      public void dropAllTables(SupportSQLiteDatabase db)
      {
        // Registered callbacks learn of the destructive migration only after the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `site_permissions`");
        List localList = SitePermissionsDatabase_Impl.this.mCallbacks;
        if (localList != null)
        {
          int i = 0;
          int j = localList.size();
          while (i < j)
          {
            ((RoomDatabase.Callback)SitePermissionsDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
            i += 1;
          }
        }
      }
      
      public void onCreate(SupportSQLiteDatabase db)
      {
        List localList = SitePermissionsDatabase_Impl.this.mCallbacks;
        if (localList != null)
        {
          int i = 0;
          int j = localList.size();
          while (i < j)
          {
            ((RoomDatabase.Callback)SitePermissionsDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
            i += 1;
          }
        }
      }
      
      public void onOpen(SupportSQLiteDatabase db)
      {
        // The handle and invalidation tracker are set before user callbacks run, so queries inside
        // onOpen callbacks go through a ready database.
        SitePermissionsDatabase_Impl.this.mDatabase = db;
        SitePermissionsDatabase_Impl.this.internalInitInvalidationTracker(db);
        List localList = SitePermissionsDatabase_Impl.this.mCallbacks;
        if (localList != null)
        {
          int i = 0;
          int j = localList.size();
          while (i < j)
          {
            ((RoomDatabase.Callback)SitePermissionsDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
            i += 1;
          }
        }
      }
      
      public void onPostMigrate(SupportSQLiteDatabase db) {}
      
      public void onPreMigrate(SupportSQLiteDatabase db)
      {
        DBUtil.dropFtsSyncTriggers(db);
      }
      
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db)
      {
        // The capacity of 12 matches the twelve columns, and only origin has primary-key position
        // 1 while the others have 0.
        HashMap localHashMap = new HashMap(12);
        localHashMap.put("origin", new TableInfo.Column("origin", "TEXT", true, 1, null, 1));
        localHashMap.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, 1));
        localHashMap.put("notification", new TableInfo.Column("notification", "INTEGER", true, 0, null, 1));
        localHashMap.put("microphone", new TableInfo.Column("microphone", "INTEGER", true, 0, null, 1));
        localHashMap.put("camera", new TableInfo.Column("camera", "INTEGER", true, 0, null, 1));
        localHashMap.put("bluetooth", new TableInfo.Column("bluetooth", "INTEGER", true, 0, null, 1));
        localHashMap.put("local_storage", new TableInfo.Column("local_storage", "INTEGER", true, 0, null, 1));
        localHashMap.put("autoplay_audible", new TableInfo.Column("autoplay_audible", "INTEGER", true, 0, null, 1));
        localHashMap.put("autoplay_inaudible", new TableInfo.Column("autoplay_inaudible", "INTEGER", true, 0, null, 1));
        localHashMap.put("media_key_system_access", new TableInfo.Column("media_key_system_access", "INTEGER", true, 0, null, 1));
        localHashMap.put("cross_origin_storage_access", new TableInfo.Column("cross_origin_storage_access", "INTEGER", true, 0, null, 1));
        localHashMap.put("saved_at", new TableInfo.Column("saved_at", "INTEGER", true, 0, null, 1));
        TableInfo expectedInfo = new TableInfo("site_permissions", localHashMap, new HashSet(0), new HashSet(0));
        // The live table is read from SQLite and compared with the expected info, so any column
        // added, removed, retyped or made nullable fails validation.
        TableInfo localTableInfo = TableInfo.read(db, "site_permissions");
        if (!expectedInfo.equals(localTableInfo)) {
          // A false result makes RoomOpenHelper fail the open with this message, which shows both
          // schemas.
          return new RoomOpenHelper.ValidationResult(false, "site_permissions(mozilla.components.feature.sitepermissions.db.SitePermissionsEntity).\n Expected:\n" + expectedInfo + "\n" + " Found:\n" + localTableInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a4391f9f5b2a6448070c7f5cefb1b086", "4c6be5d068cee53d0c17060a48822ab3");
    // A null name in the configuration gives an in-memory database, and otherwise the table is
    // created or migrated through the delegate on the first open.
    return paramDatabaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(paramDatabaseConfiguration.context).name(paramDatabaseConfiguration.name).callback(localRoomOpenHelper).build());
  }
  
  public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> paramMap)
  {
    // No auto-migrations are declared, so version changes rely on migrations supplied in the
    // configuration or on destructive fallback.
    return Arrays.asList(new Migration[0]);
  }
  
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs()
  {
    return new HashSet();
  }
  
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
  {
    HashMap localHashMap = new HashMap();
    // The DAO needs no type converters, since every column maps to TEXT or INTEGER.
    localHashMap.put(SitePermissionsDao.class, Collections.emptyList());
    return localHashMap;
  }
  
  public final SitePermissionsDao sitePermissionsDao()
  {
    // This is the fast path without a lock, and the null check is repeated inside synchronized so
    // that two racing threads still create only one SitePermissionsDao_Impl.
    if (this._sitePermissionsDao != null) {
      return this._sitePermissionsDao;
    }
    synchronized (this)
    {
      if (this._sitePermissionsDao == null) {
        this._sitePermissionsDao = new SitePermissionsDao_Impl(this);
      }
      SitePermissionsDao localSitePermissionsDao = this._sitePermissionsDao;
      return localSitePermissionsDao;
    }
  }
}
