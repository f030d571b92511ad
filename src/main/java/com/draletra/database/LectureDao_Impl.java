/*
 * Runs the lecture lookup by binding the language and website into a pooled SQLite statement and
 * wrapping it in LiveData from Room's invalidation tracker. While the LiveData is observed, each
 * change to the lecture table reruns the callable, which maps every cursor row into a new Lecture.
 * The one statement serves all reruns and goes back to the pool only when the callable is
 * finalized.
 */
package com.draletra.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.draletra.model.Lecture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LectureDao_Impl implements LectureDao {
  private final RoomDatabase db;

  public LectureDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  // No type converters are needed, since every lecture column maps straight to an int or String
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<Lecture>> findByLanguageAndWebsiteName(final String lan, final String website) {
    final String _sql = "SELECT * FROM lecture WHERE language = ? AND website = ?";
    // Acquired with two argument slots, one per placeholder, and slots count from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and "= NULL" matches no row, so the result is then an empty
    // list.
    if (lan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lan);
    }
    _argIndex = 2;
    if (website == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, website);
    }
    // The table name tells the tracker which changes trigger a rerun, and false means the query
    // does not run inside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"lecture"}, false, new Callable<List<Lecture>>() {
      @Override
      public List<Lecture> call() throws Exception {
        // false skips copying the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up once per run, and a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          // Sized from the row count, so the list does not grow while it fills.
          final List<Lecture> _result = new ArrayList<Lecture>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lecture _item;
            _item = new Lecture();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfLan)) {
              _item.lan = null;
            } else {
              _item.lan = _cursor.getString(_cursorIndexOfLan);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _item.file = null;
            } else {
              _item.file = _cursor.getString(_cursorIndexOfFile);
            }
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _item.website = null;
            } else {
              _item.website = _cursor.getString(_cursorIndexOfWebsite);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping throws, so each rerun frees its cursor.
          _cursor.close();
        }
      }

      // The statement outlives each single run, so it is released only when the callable itself is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
