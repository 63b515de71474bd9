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

/**
 * Room database backed by one table, download_record_table, at schema version 1. A record is keyed
 * by url, formatId, videoHeightSize and abr together.
 */
public final class DownloadRecordDatabase_Impl extends DownloadRecordDatabase {
  public volatile DownloadRecordDao_Impl _downloadRecordDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `download_record_table` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `addTimestamp` INTEGER NOT NULL, `progress` REAL NOT NULL, `status` INTEGER NOT NULL, `formatId` TEXT NOT NULL, `videoHeightSize` TEXT NOT NULL, `abr` INTEGER NOT NULL, `fileExtension` TEXT NOT NULL, `processId` TEXT NOT NULL, `isFromIntent` INTEGER NOT NULL, `pauseCount` INTEGER NOT NULL, `downloadFrom` TEXT NOT NULL, `duration` INTEGER NOT NULL, `fileFolder` TEXT NOT NULL, `fileName` TEXT NOT NULL, `hasPlayed` INTEGER NOT NULL, PRIMARY KEY(`url`, `formatId`, `videoHeightSize`, `abr`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7fb60aa3ba4cfa27ddfb48fb89707a32')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `download_record_table`");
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsDownloadRecordTable = new HashMap<String, TableInfo.Column>(18);
        _columnsDownloadRecordTable.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("addTimestamp", new TableInfo.Column("addTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("formatId", new TableInfo.Column("formatId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("videoHeightSize", new TableInfo.Column("videoHeightSize", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("abr", new TableInfo.Column("abr", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("fileExtension", new TableInfo.Column("fileExtension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("processId", new TableInfo.Column("processId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("isFromIntent", new TableInfo.Column("isFromIntent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("pauseCount", new TableInfo.Column("pauseCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("downloadFrom", new TableInfo.Column("downloadFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("fileFolder", new TableInfo.Column("fileFolder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecordTable.put("hasPlayed", new TableInfo.Column("hasPlayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadRecordTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadRecordTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadRecordTable = new TableInfo("download_record_table", _columnsDownloadRecordTable, _foreignKeysDownloadRecordTable, _indicesDownloadRecordTable);
        final TableInfo _existingDownloadRecordTable = TableInfo.read(db, "download_record_table");
        if (!_infoDownloadRecordTable.equals(_existingDownloadRecordTable)) {
          return new RoomOpenHelper.ValidationResult(false, "download_record_table(com.elneren.browser.downloader.vo.DownloadRecord).\n"
                  + " Expected:\n" + _infoDownloadRecordTable + "\n"
                  + " Found:\n" + _existingDownloadRecordTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7fb60aa3ba4cfa27ddfb48fb89707a32", "fe203fb269baf7511cd7c8b92f3759d7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_record_table");
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `download_record_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) _db.execSQL("VACUUM");
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DownloadRecordDao.class, Collections.<Class<?>>emptyList());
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
  public final DownloadRecordDao DownloadRecordDao() {
    if (_downloadRecordDao != null) {
      return _downloadRecordDao;
    } else {
      synchronized(this) {
        if(_downloadRecordDao == null) {
          _downloadRecordDao = new DownloadRecordDao_Impl(this);
        }
        return _downloadRecordDao;
      }
    }
  }
}
