/*
 * Stores and reads order search history rows through Room. insertHistory writes one row with
 * INSERT OR REPLACE, deleteAllHistory empties the ordersearchhistory table, and getHistory reads
 * back at most ten rows, newest creatTime first. All three methods go through the one RoomDatabase
 * given to the constructor. Each write runs inside its own transaction. The insertion adapter and
 * the delete statement are built once and reused on every call.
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

import com.evsavik.db.entity.OrderSearchHistory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderSearchHistoryDao_Impl implements OrderSearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderSearchHistory> __insertionAdapterOfOrderSearchHistory;

  // One compiled DELETE shared by every deleteAllHistory call; each acquire must be matched by a
  // release so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  public OrderSearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderSearchHistory = new EntityInsertionAdapter<OrderSearchHistory>(__db) {
      @Override
      public String createQuery() {
        // If the row would break a UNIQUE or PRIMARY KEY constraint, SQLite deletes the clashing
        // row and inserts this one instead of failing.
        return "INSERT OR REPLACE INTO `ordersearchhistory` (`keyWord`,`creatTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderSearchHistory value) {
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
        final String _query = "DELETE FROM ordersearchhistory";
        return _query;
      }
    };
  }

  @Override
  public void insertHistory(final OrderSearchHistory searchHistory) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderSearchHistory.insert(searchHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHistory() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public List<OrderSearchHistory> getHistory() {
    // The limit is ten here, against five in the general and video history DAOs. With twelve rows
    // of creatTime 1 to 12, this returns 12 down to 3, and rows 1 and 2 stay stored.
    final String _sql = "SELECT * FROM ordersearchhistory ORDER BY creatTime DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null leave the cursor uncopied and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
      final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
      final List<OrderSearchHistory> _result = new ArrayList<OrderSearchHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderSearchHistory _item;
        final String _tmpKeyWord;
        _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
        final long _tmpCreatTime;
        _tmpCreatTime = _cursor.getLong(_cursorIndexOfCreatTime);
        _item = new OrderSearchHistory(_tmpKeyWord,_tmpCreatTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run even if mapping a row throws, so the cursor is closed and the pooled query goes
      // back to Room.
      _cursor.close();
      _statement.release();
    }
  }
}
