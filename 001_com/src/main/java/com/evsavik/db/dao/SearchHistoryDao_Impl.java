/*
 * Reads and writes the searchhistory table through one RoomDatabase. insertHistory and
 * deleteAllHistory each wrap a single statement in a transaction that commits only when the
 * statement returns without throwing. getHistory runs one query and builds a new SearchHistory
 * from each row's keyWord and creatTime. The insertion adapter and the delete statement are
 * created once in the constructor and reused by every call.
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

import com.evsavik.db.entity.SearchHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the general search history table. It behaves the same as the video variant:
 * replace on conflict, and return the five newest rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  // The database that both write helpers and getHistory run on; the adapter and shared statement
  // below are tied to it at construction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `searchhistory` (`keyWord`,`creatTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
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
        final String _query = "DELETE FROM searchhistory";
        return _query;
      }
    };
  }

  @Override
  public void insertHistory(final SearchHistory searchHistory) {
    // Room's guard: it throws if this blocking call is made from inside a suspending coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the adapter's INSERT OR REPLACE; any exception skips setTransactionSuccessful, so
      // endTransaction rolls back and nothing is written.
      __insertionAdapterOfSearchHistory.insert(searchHistory);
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
      // The deleted row count is discarded, so callers cannot tell an already empty table from one
      // that was just cleared.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is never handed to another caller
      // while this transaction is still open.
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public List<SearchHistory> getHistory() {
    // Sorted by creatTime descending with LIMIT 5, so older entries stay stored but are never
    // returned. An empty table yields an empty list.
    final String _sql = "SELECT * FROM searchhistory ORDER BY creatTime DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, with no cursor copy and no cancellation signal; the cursor must be
    // closed by the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
      final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
      // Pre-sized to the row count, at most five here; an empty table gives capacity 0 and the
      // loop below never runs.
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistory _item;
        final String _tmpKeyWord;
        // A NULL keyWord comes back as null, mirroring the NULL the adapter binds for a null
        // keyWord.
        _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
        final long _tmpCreatTime;
        _tmpCreatTime = _cursor.getLong(_cursorIndexOfCreatTime);
        _item = new SearchHistory(_tmpKeyWord,_tmpCreatTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
