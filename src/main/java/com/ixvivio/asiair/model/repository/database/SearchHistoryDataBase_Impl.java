/*
 * Room database implementation for search history. It creates and validates the
 * ObjectSearchHistory table when the file is opened, and it wires the invalidation tracker and any
 * registered callbacks into open, create and destructive migration. It also empties the table on
 * request and hands out one shared DAO instance.
 */
package com.ixvivio.asiair.model.repository.database;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDataBase_Impl extends SearchHistoryDataBase {
  // Volatile so that the double-checked lazy creation in searchRecordDao publishes a fully built
  // DAO to other threads.
  private volatile ObjectSearchRecordDao _objectSearchRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash passed after this delegate matches the value createAllTables writes into
    // room_master_table, which is how an existing file is recognised as having the same schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // SearchName is both NOT NULL and the primary key, which is what makes the DAO's INSERT OR
        // REPLACE overwrite a row that has the same name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ObjectSearchHistory` (`SearchName` TEXT NOT NULL, `SearchTime` INTEGER NOT NULL, PRIMARY KEY(`SearchName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f33d82b9d76c25cea3854005ce4394dc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room discards the old schema; registered callbacks learn of it through
        // onDestructiveMigration after the table is dropped.
        _db.execSQL("DROP TABLE IF EXISTS `ObjectSearchHistory`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker set up before user callbacks
        // run, so callbacks can already query through Room.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsObjectSearchHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsObjectSearchHistory.put("SearchName", new TableInfo.Column("SearchName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectSearchHistory.put("SearchTime", new TableInfo.Column("SearchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObjectSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesObjectSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObjectSearchHistory = new TableInfo("ObjectSearchHistory", _columnsObjectSearchHistory, _foreignKeysObjectSearchHistory, _indicesObjectSearchHistory);
        final TableInfo _existingObjectSearchHistory = TableInfo.read(_db, "ObjectSearchHistory");
        if (! _infoObjectSearchHistory.equals(_existingObjectSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "ObjectSearchHistory(com.ixvivio.asiair.model.repository.database.ObjectSearchRecord).\n"
                  + " Expected:\n" + _infoObjectSearchHistory + "\n"
                  + " Found:\n" + _existingObjectSearchHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {

      }
    }, "f33d82b9d76c25cea3854005ce4394dc", "e6f089840da9637ae68f25fa2208926d");
    // The file name comes from the configuration, which the builder call in SearchHistoryDataBase
    // sets to search_history.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ObjectSearchHistory is observed, with no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ObjectSearchHistory");
  }

  // Must not run on the main thread. Rows are deleted inside a transaction, then a full WAL
  // checkpoint runs. VACUUM runs only when no outer transaction is still open, because SQLite
  // refuses VACUUM inside a transaction.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ObjectSearchHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the DAO's empty converter list so Room can confirm no converters are needed.
    _typeConvertersMap.put(ObjectSearchRecordDao.class, ObjectSearchRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Fast path without locking once the DAO exists; otherwise it is created under the database's
  // lock, at most once.
  @Override
  public ObjectSearchRecordDao searchRecordDao() {
    if (_objectSearchRecordDao != null) {
      return _objectSearchRecordDao;
    } else {
      synchronized(this) {
        if(_objectSearchRecordDao == null) {
          _objectSearchRecordDao = new ObjectSearchRecordDao_Impl(this);
        }
        return _objectSearchRecordDao;
      }
    }
  }
}
