/*
 * Room implementation of ObjectSearchRecordDao. Writes go through a prepared INSERT OR REPLACE or
 * a shared DELETE statement inside a transaction, and reads turn a cursor into ObjectSearchRecord
 * objects. Every method checks for a suspending transaction first, and each statement or cursor is
 * released in a finally block, even when the query throws.
 */
package com.ixvivio.asiair.model.repository.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ObjectSearchRecordDao_Impl implements ObjectSearchRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ObjectSearchRecord> __insertionAdapterOfObjectSearchRecord;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ObjectSearchRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds SearchName to the first placeholder and SearchTime to the second; because SearchName
    // is the primary key, inserting an existing name replaces that row and so updates its time.
    this.__insertionAdapterOfObjectSearchRecord = new EntityInsertionAdapter<ObjectSearchRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ObjectSearchHistory` (`SearchName`,`SearchTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjectSearchRecord value) {
        // A null name is bound as NULL, but the table declares SearchName NOT NULL, so SQLite
        // rejects that row.
        if (value.getSearchName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchName());
        }
        stmt.bindLong(2, value.getSearchTime());
      }
    };
    // Compiled once and reused: clear acquires it and hands it back after use.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ObjectSearchHistory";
        return _query;
      }
    };
  }

  // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
  // block rolls the change back.
  @Override
  public void insert(final ObjectSearchRecord objectSearchRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfObjectSearchRecord.insert(objectSearchRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is released only after the transaction ends, in the finally block, so it goes
  // back to the pool even when the delete fails.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<ObjectSearchRecord> getHistory(final int limit) {
    // limit is the one bound argument. With limit 5 and 8 stored rows, the 5 newest by SearchTime
    // come back. A negative limit means no upper bound to SQLite.
    final String _sql = "Select * from ObjectSearchHistory order by SearchTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the query is not wrapped in a transaction and cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and throw if the table lacks
      // a column.
      final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "SearchName");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SearchTime");
      // The list is sized to the row count up front; zero rows give an empty list, never null.
      final List<ObjectSearchRecord> _result = new ArrayList<ObjectSearchRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ObjectSearchRecord _item;
        final String _tmpSearchName;
        if (_cursor.isNull(_cursorIndexOfSearchName)) {
          _tmpSearchName = null;
        } else {
          _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
        }
        final long _tmpSearchTime;
        _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        _item = new ObjectSearchRecord(_tmpSearchName,_tmpSearchTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns both resources even if mapping a
      // row threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row mapping as getHistory, but with no ORDER BY, so row order is whatever SQLite returns.
  @Override
  public List<ObjectSearchRecord> getAll() {
    final String _sql = "Select * from ObjectSearchHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "SearchName");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SearchTime");
      final List<ObjectSearchRecord> _result = new ArrayList<ObjectSearchRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ObjectSearchRecord _item;
        final String _tmpSearchName;
        if (_cursor.isNull(_cursorIndexOfSearchName)) {
          _tmpSearchName = null;
        } else {
          _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
        }
        final long _tmpSearchTime;
        _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        _item = new ObjectSearchRecord(_tmpSearchName,_tmpSearchTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters; SearchHistoryDataBase_Impl reports the empty list to Room.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
