package com.evsavik.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.evsavik.db.dao.OrderSearchHistoryDao;
import com.evsavik.db.dao.OrderSearchHistoryDao_Impl;
import com.evsavik.db.dao.SearchHistoryDao;
import com.evsavik.db.dao.SearchHistoryDao_Impl;
import com.evsavik.db.dao.VideoSearchHistoryDao;
import com.evsavik.db.dao.VideoSearchHistoryDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Opens history.db and hands out one instance of each DAO. The three tables are created with the
 * names and columns that the checked-in DAO classes query: searchhistory, videosearchhistory and
 * ordersearchhistory, each keyed by keyWord with a creatTime column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDatabase_Impl extends SearchHistoryDatabase {
  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile VideoSearchHistoryDao _videoSearchHistoryDao;

  private volatile OrderSearchHistoryDao _orderSearchHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchhistory` (`keyWord` TEXT NOT NULL, `creatTime` INTEGER NOT NULL, PRIMARY KEY(`keyWord`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videosearchhistory` (`keyWord` TEXT NOT NULL, `creatTime` INTEGER NOT NULL, PRIMARY KEY(`keyWord`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ordersearchhistory` (`keyWord` TEXT NOT NULL, `creatTime` INTEGER NOT NULL, PRIMARY KEY(`keyWord`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d77b88252687a708c84c636ac976a74')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `searchhistory`");
        _db.execSQL("DROP TABLE IF EXISTS `videosearchhistory`");
        _db.execSQL("DROP TABLE IF EXISTS `ordersearchhistory`");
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is compared with what createAllTables makes; a mismatch fails the open.
        for (String _table : new String[] {"searchhistory", "videosearchhistory", "ordersearchhistory"}) {
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(2);
          _columns.put("keyWord", new TableInfo.Column("keyWord", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put("creatTime", new TableInfo.Column("creatTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
          final TableInfo _info = new TableInfo(_table, _columns, _foreignKeys, _indices);
          final TableInfo _existing = TableInfo.read(_db, _table);
          if (! _info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _table + "(com.evsavik.db.entity).\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3d77b88252687a708c84c636ac976a74", "3d77b88252687a708c84c636ac976a74");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "searchhistory","videosearchhistory","ordersearchhistory");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `searchhistory`");
      _db.execSQL("DELETE FROM `videosearchhistory`");
      _db.execSQL("DELETE FROM `ordersearchhistory`");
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
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VideoSearchHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OrderSearchHistoryDao.class, Collections.<Class<?>>emptyList());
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

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public VideoSearchHistoryDao videoSearchHistoryDao() {
    if (_videoSearchHistoryDao != null) {
      return _videoSearchHistoryDao;
    } else {
      synchronized(this) {
        if(_videoSearchHistoryDao == null) {
          _videoSearchHistoryDao = new VideoSearchHistoryDao_Impl(this);
        }
        return _videoSearchHistoryDao;
      }
    }
  }

  @Override
  public OrderSearchHistoryDao orderSearchHistoryDao() {
    if (_orderSearchHistoryDao != null) {
      return _orderSearchHistoryDao;
    } else {
      synchronized(this) {
        if(_orderSearchHistoryDao == null) {
          _orderSearchHistoryDao = new OrderSearchHistoryDao_Impl(this);
        }
        return _orderSearchHistoryDao;
      }
    }
  }
}
