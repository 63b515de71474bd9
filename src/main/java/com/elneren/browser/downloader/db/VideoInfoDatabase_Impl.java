/*
 * Builds the SQLite database, through the Room library, that holds a single table,
 * video_info_table, keyed by originUrl. createOpenHelper gives RoomOpenHelper a delegate that
 * creates, drops, validates and opens that table, then hands the callback to the factory from the
 * configuration. The open step records the database and starts invalidation tracking before user
 * callbacks run. createInvalidationTracker watches the same table name, and clearAllTables empties
 * it inside a transaction. VideoInfoDao() lazily builds one DAO instance that later calls reuse.
 */
package com.elneren.browser.downloader.db;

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

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VideoInfoDatabase_Impl extends VideoInfoDatabase {
  /**
   * Volatile so that the unlocked null check in VideoInfoDao() sees a fully built instance once
   * another thread has stored it.
   */
  public volatile VideoInfoDao_Impl _videoInfoDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given schema version 1. The first of the two strings passed after it equals
    // the value that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // videoFormats is the only nullable column. Because originUrl is the primary key, a second
        // row with the same URL conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_info_table` (`originUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `duration` INTEGER NOT NULL, `resolution` TEXT NOT NULL, `fileExtension` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `videoFormats` TEXT, `addTimestamp` INTEGER NOT NULL, `expireTime` TEXT NOT NULL, PRIMARY KEY(`originUrl`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row with this id and overwrites any earlier hash
        // stored there.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2add74324ad6564c695c907a81b4c4b7')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `video_info_table`");
        // Callbacks run only after the drop, so onDestructiveMigration observers find the table
        // already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // The open database is recorded and invalidation tracking is set up on it before user
        // onOpen callbacks run, so code in those callbacks sees a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        // FTS sync triggers are removed before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column takes a name, a type, a not-null flag and a primary-key position, which is 1
        // for originUrl and 0 for every other column, matching the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsVideoInfoTable = new HashMap<String, TableInfo.Column>(10);
        _columnsVideoInfoTable.put("originUrl", new TableInfo.Column("originUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoInfoTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoInfoTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoInfoTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoInfoTable.put("resolution", new TableInfo.Column("resolution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoInfoTable.put("fileExtension", new TableInfo.Column("fileExtension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoInfoTable.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoInfoTable.put("videoFormats", new TableInfo.Column("videoFormats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoInfoTable.put("addTimestamp", new TableInfo.Column("addTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoInfoTable.put("expireTime", new TableInfo.Column("expireTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoInfoTable = new TableInfo("video_info_table", _columnsVideoInfoTable, _foreignKeysVideoInfoTable, _indicesVideoInfoTable);
        // TableInfo.read inspects the live table, and any difference in columns, types,
        // nullability, keys, foreign keys or indices makes equals false. For example, if
        // videoFormats were NOT NULL on disk, validation fails and the message prints both
        // descriptions.
        final TableInfo _existingVideoInfoTable = TableInfo.read(db, "video_info_table");
        if (!_infoVideoInfoTable.equals(_existingVideoInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "video_info_table(com.elneren.browser.downloader.vo.VideoInfo).\n"
                  + " Expected:\n" + _infoVideoInfoTable + "\n"
                  + " Found:\n" + _existingVideoInfoTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2add74324ad6564c695c907a81b4c4b7", "e0b375e7145f556d1b3ffbd87096732b");
    // The callback is attached to a configuration that uses the database name from configuration,
    // and the factory supplied there builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker observes only video_info_table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_info_table");
  }

  @Override
  public final void clearAllTables() {
    // Calling this on the main thread is rejected before any work is done.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_info_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file.
      // VACUUM then shrinks that file, but it is skipped while an outer transaction is still open,
      // for example when this method is called inside another transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) _db.execSQL("VACUUM");
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // VideoInfoDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(VideoInfoDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public final VideoInfoDao VideoInfoDao() {
    // This is double-checked locking. The fast path skips the lock once the DAO exists, and the
    // second check inside synchronized stops two threads that both saw null from each building an
    // instance.
    if (_videoInfoDao != null) {
      return _videoInfoDao;
    } else {
      synchronized(this) {
        if(_videoInfoDao == null) {
          _videoInfoDao = new VideoInfoDao_Impl(this);
        }
        return _videoInfoDao;
      }
    }
  }
}
