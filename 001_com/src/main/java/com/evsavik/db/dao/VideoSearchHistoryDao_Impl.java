/*
 * Keeps the videosearchhistory table for the app. Rows are written one at a time through a
 * reusable INSERT OR REPLACE adapter, cleared in one DELETE, and read back by a single sorted
 * query that maps each row into a new VideoSearchHistory. Both writes run in their own transaction
 * on the shared RoomDatabase and roll back if their statement throws. The read checks that both
 * expected columns exist, then copies keyWord and creatTime row by row. The cursor and pooled
 * query are always released afterwards.
 */
package com.evsavik.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evsavik.db.entity.VideoSearchHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the video search history table, with the same rules as the general history table:
 * replace on conflict, and read back the five newest rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoSearchHistoryDao_Impl implements VideoSearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoSearchHistory> __insertionAdapterOfVideoSearchHistory;

  // A single compiled DELETE held for the life of this DAO and lent out through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  public VideoSearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoSearchHistory = new EntityInsertionAdapter<VideoSearchHistory>(__db) {
      @Override
      public String createQuery() {
        // A clash on a UNIQUE or PRIMARY KEY constraint makes SQLite drop the old row and insert
        // this one, so the insert does not fail on a duplicate key.
        return "INSERT OR REPLACE INTO `videosearchhistory` (`keyWord`,`creatTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoSearchHistory value) {
        // A null keyWord is bound as SQL NULL rather than passed to bindString.
        if (value.getKeyWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyWord());
        }
        stmt.bindLong(2, value.getCreatTime());
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM videosearchhistory";
        return _query;
      }
    };
  }

  @Override
  public void insertHistory(final VideoSearchHistory searchHistory) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the single insert all-or-nothing: endTransaction commits only if
    // setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoSearchHistory.insert(searchHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; the returned count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement lets the next deleteAllHistory reuse it instead of compiling a new
      // one.
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public List<VideoSearchHistory> getHistory() {
    // Returns at most 5 rows, newest creatTime first. Ties have no fixed order, and an empty
    // table returns an empty list.
    final String _sql = "SELECT * FROM videosearchhistory ORDER BY creatTime DESC LIMIT 5";
    // The SQL has no placeholders, so the pooled query is acquired with zero arguments and nothing
    // is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both lookups happen before the loop and throw if the table lacks either column, so no
      // partial list is ever returned.
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
      final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
      // Capacity is the row count, which the query caps at five.
      final List<VideoSearchHistory> _result = new ArrayList<VideoSearchHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoSearchHistory _item;
        final String _tmpKeyWord;
        _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
        final long _tmpCreatTime;
        _tmpCreatTime = _cursor.getLong(_cursorIndexOfCreatTime);
        // Each row becomes a fresh object, so changes to the returned items do not touch the table
        // until they are inserted again.
        _item = new VideoSearchHistory(_tmpKeyWord,_tmpCreatTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both the normal and the exception path, so the cursor never leaks and the query
      // goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
