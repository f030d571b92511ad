/*
 * Sets up a database holding a single Lecture table. The open-helper callback creates or drops
 * that table, checks at validation that the table in the file has the expected columns, and passes
 * the opened database to the invalidation tracker. The schema version is 1. lectureDao lazily
 * builds one LectureDao_Impl that every caller shares, and clearAllTables empties the table
 * without dropping it.
 */
package com.draletra.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Opens the lecture database and checks that its Lecture table has the entity's schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The field is volatile so that the unlocked first read in lectureDao sees a fully built DAO
  // published by another thread.
  private volatile LectureDao _lectureDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 is compared with the version stored in the file. The two strings at the end are
    // the identity and legacy hashes that the open helper checks against the file, and they change
    // together with the schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id is the INTEGER NOT NULL primary key. The other columns are nullable TEXT, and the
        // entity field lan is stored as language.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Lecture` (`id` INTEGER NOT NULL, `language` TEXT, `name` TEXT, `file` TEXT, `website` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Lecture`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Keeps the opened database for the base class and starts change tracking on it before any
        // query runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The prepackaged file is used only when its table matches the entity column for column.
        final HashMap<String, TableInfo.Column> _columnsLecture = new HashMap<String, TableInfo.Column>(5);
        // The Column arguments are name, type, notNull, position in the primary key (1 for id, 0
        // when the column is not part of the key), and default value.
        _columnsLecture.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecture.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLecture = new TableInfo("Lecture", _columnsLecture, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLecture = TableInfo.read(db, "Lecture");
        // TableInfo equality compares columns, foreign keys and indices, so an extra or retyped
        // column fails validation. The message then lists both the expected and the found table.
        if (!_infoLecture.equals(_existingLecture)) {
          return new RoomOpenHelper.ValidationResult(false, "Lecture(com.draletra.model.Lecture).\n"
                  + " Expected:\n" + _infoLecture + "\n"
                  + " Found:\n" + _existingLecture);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "lecture-1", "lecture-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no views or shadow tables, and only Lecture is observed, so observable queries on
    // Lecture are re-run after writes to it.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Lecture");
  }

  @Override
  public void clearAllTables() {
    // Removes every row but keeps the table and its schema.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Lecture`");
  }

  @Override
  public LectureDao lectureDao() {
    // Double-checked lazy creation: the fast path skips the lock, and the second null check inside
    // the lock stops two threads from building two DAOs.
    if (_lectureDao != null) {
      return _lectureDao;
    }
    synchronized (this) {
      if (_lectureDao == null) {
        _lectureDao = new LectureDao_Impl(this);
      }
      return _lectureDao;
    }
  }
}
