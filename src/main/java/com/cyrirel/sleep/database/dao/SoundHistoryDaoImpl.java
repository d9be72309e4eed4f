/*
 * Stores and reads listening and rating history for sounds and meditations in four SQLite tables
 * through a Room database. The constructor builds one insertion adapter per table and two reusable
 * delete statements, all tied to the same database, and later methods use these or a pooled query.
 * Writes each run in their own transaction, which commits only if the statement returns without
 * throwing. Reads open a cursor, map the first row or a single count, then close the cursor and
 * release the pooled query. Each method asserts that it is not inside a suspending transaction
 * before it opens a transaction or cursor.
 */
package com.cyrirel.sleep.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrirel.sleep.database.sessionlog.ListenedMeditationEntity;
import com.cyrirel.sleep.database.sessionlog.ListenedSoundEntity;
import com.cyrirel.sleep.database.sessionlog.RatedMeditationEntity;
import com.cyrirel.sleep.database.sessionlog.RatedSoundEntity;

/**
 * All fields are final and set once in the constructor from the single database passed in.
 */
public final class SoundHistoryDaoImpl extends RitualDao {
  /**
   * Owns every adapter and statement below; each write method wraps its work in this object's
   * beginTransaction and endTransaction.
   */
  private final RoomDatabase database;

  /**
   * Writes ListenedSound rows holding a ritual session id and a sound id.
   */
  private final EntityInsertionAdapter<ListenedSoundEntity> listenedSoundAdapter;

  private final EntityInsertionAdapter<RatedSoundEntity> ratedSoundAdapter;

  private final EntityInsertionAdapter<RatedMeditationEntity> ratedMeditationAdapter;

  private final EntityInsertionAdapter<ListenedMeditationEntity> listenedMeditationAdapter;

  /**
   * Each delete method acquires this statement before use and must release it afterward, so one
   * compiled DELETE can be reused across calls.
   */
  private final SharedSQLiteStatement deleteListenedSoundStatement;

  private final SharedSQLiteStatement deleteListenedMeditationStatement;

  public SoundHistoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.listenedSoundAdapter = new EntityInsertionAdapter<ListenedSoundEntity>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint replaces the old row instead
        // of making the insert fail.
        return "INSERT OR REPLACE INTO `ListenedSound` (`ritualSessionId`,`soundId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListenedSoundEntity value) {
        // Placeholders are 1-based, so index 1 fills ritualSessionId and index 2 fills soundId, in
        // the order of the column list in createQuery.
        stmt.bindLong(1, value.getRitualSessionId());
        stmt.bindLong(2, value.getSoundId());
      }
    };
    this.ratedSoundAdapter = new EntityInsertionAdapter<RatedSoundEntity>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0 is
        // written without an explicit id. A nonzero id such as 7 is kept and, under OR REPLACE,
        // replaces any row that conflicts on it.
        return "INSERT OR REPLACE INTO `RatedSound` (`id`,`soundId`,`rate`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RatedSoundEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSoundId());
        stmt.bindLong(3, value.getRate());
      }
    };
    this.ratedMeditationAdapter = new EntityInsertionAdapter<RatedMeditationEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RatedMeditation` (`id`,`soundId`,`itemType`,`narrator`,`rate`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RatedMeditationEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSoundId());
        // bindString does not accept null, so a null itemType or narrator is bound as SQL NULL
        // instead. The same check repeats for each nullable text column.
        if (value.getItemType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemType());
        }
        if (value.getNarrator() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNarrator());
        }
        stmt.bindLong(5, value.getRate());
      }
    };
    // Same shape as the rated meditation adapter, but it has no id column and no nullif, so each
    // value comes straight from the entity.
    this.listenedMeditationAdapter = new EntityInsertionAdapter<ListenedMeditationEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ListenedMeditation` (`ritualSessionId`,`soundId`,`itemType`,`narrator`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListenedMeditationEntity value) {
        stmt.bindLong(1, value.getRitualSessionId());
        stmt.bindLong(2, value.getSoundId());
        if (value.getItemType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemType());
        }
        if (value.getNarrator() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNarrator());
        }
      }
    };
    // Removes every ListenedSound row for one ritual session; deleteListenedSounds binds the
    // single placeholder on each call.
    this.deleteListenedSoundStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ListenedSound WHERE ritualSessionId =?";
        return _query;
      }
    };
    this.deleteListenedMeditationStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ListenedMeditation WHERE ritualSessionId =?";
        return _query;
      }
    };
  }

  @Override
  public void insertRatedSound(RatedSoundEntity rate) {
    // The assertion runs before beginTransaction, so misuse fails before a transaction is opened.
    // setTransactionSuccessful is reached only if insert returns, so an insert that throws is
    // rolled back by endTransaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      ratedSoundAdapter.insert(rate);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertRatedMeditation(RatedMeditationEntity rate) {
    // Uses the same commit-or-roll-back bracket as insertRatedSound and writes one meditation
    // rating per call.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      ratedMeditationAdapter.insert(rate);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertListenedMeditation(ListenedMeditationEntity meditation) {
    // Writes one listened meditation per call inside its own transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      listenedMeditationAdapter.insert(meditation);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertListenedSound(ListenedSoundEntity sound) {
    // Writes one listened sound per call inside its own transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      listenedSoundAdapter.insert(sound);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteListenedMeditations(long ritualId) {
    database.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts; binding changes no stored rows.
    final SupportSQLiteStatement _stmt = deleteListenedMeditationStatement.acquire();
    _stmt.bindLong(1, ritualId);
    database.beginTransaction();
    try {
      // The count of deleted rows is discarded, so a session id with no rows deletes nothing and
      // still commits.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release sits in finally after endTransaction, so the statement is returned even when the
      // delete throws. Without it the statement stays marked in use, and later acquires compile a
      // fresh one each time.
      deleteListenedMeditationStatement.release(_stmt);
    }
  }

  @Override
  public void deleteListenedSounds(long ritualId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteListenedSoundStatement.acquire();
    _stmt.bindLong(1, ritualId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Follows the same acquire, bind, delete and release order as deleteListenedMeditations.
      deleteListenedSoundStatement.release(_stmt);
    }
  }

  @Override
  public ListenedMeditationEntity getListenedMeditation(long passedId) {
    // LIMIT 1 with no ORDER BY returns whichever matching row SQLite yields first when a session
    // has several listened meditations.
    final String _sql = "SELECT `ListenedMeditation`.`ritualSessionId` AS `ritualSessionId`, `ListenedMeditation`.`soundId` AS `soundId`, `ListenedMeditation`.`itemType` AS `itemType`, `ListenedMeditation`.`narrator` AS `narrator` FROM ListenedMeditation WHERE ritualSessionId =? LIMIT 1";
    // Takes a pooled query object with one argument slot; the finally block must release it so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, passedId);
    database.assertNotSuspendingTransaction();
    // false asks for the cursor as it is, without copying it into memory, and null means the query
    // has no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found once by their alias before any row is read; a missing column throws
      // rather than reading the wrong index.
      final int _cursorIndexOfRitualSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ritualSessionId");
      final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfNarrator = CursorUtil.getColumnIndexOrThrow(_cursor, "narrator");
      final ListenedMeditationEntity _result;
      // moveToFirst is false on an empty result, so a session id with no rows gives null instead
      // of throwing, and callers must handle null.
      if(_cursor.moveToFirst()) {
        final long _tmpRitualSessionId;
        _tmpRitualSessionId = _cursor.getLong(_cursorIndexOfRitualSessionId);
        final long _tmpSoundId;
        _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
        final String _tmpItemType;
        // getString returns null for a NULL column, matching the nullable text the adapter writes.
        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        final String _tmpNarrator;
        _tmpNarrator = _cursor.getString(_cursorIndexOfNarrator);
        _result = new ListenedMeditationEntity(_tmpRitualSessionId,_tmpSoundId,_tmpItemType,_tmpNarrator);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ListenedSoundEntity getListenedSound(long passedId) {
    // Performs the same single-row lookup as getListenedMeditation, reading only the two id
    // columns.
    final String _sql = "SELECT `ListenedSound`.`ritualSessionId` AS `ritualSessionId`, `ListenedSound`.`soundId` AS `soundId` FROM ListenedSound WHERE ritualSessionId =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, passedId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfRitualSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ritualSessionId");
      final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
      final ListenedSoundEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpRitualSessionId;
        _tmpRitualSessionId = _cursor.getLong(_cursorIndexOfRitualSessionId);
        final long _tmpSoundId;
        _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
        _result = new ListenedSoundEntity(_tmpRitualSessionId,_tmpSoundId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countListenedMeditations(long soundId, String type, String narrator) {
    // COUNT(ritualSessionId) counts only rows where that column is not NULL, unlike the COUNT(*)
    // used for the rated tables.
    final String _sql = "SELECT COUNT(ritualSessionId) FROM ListenedMeditation WHERE soundId=? AND itemType=? AND narrator=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, soundId);
    _argIndex = 2;
    // Binding NULL turns the test into itemType=NULL, which SQL never treats as true. A null type
    // or narrator therefore always counts 0, even when rows store NULL there.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (narrator == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, narrator);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT without GROUP BY returns one row, so the 0 branch only guards an empty cursor. For
      // example, a meditation heard in three sessions returns 3.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countRatedMeditations(long soundId, String type, String narrator) {
    // COUNT(*) counts every matching rating row, so two ratings for the same sound, type and
    // narrator return 2.
    final String _sql = "SELECT COUNT(*) FROM RatedMeditation WHERE soundId=? AND itemType=? AND narrator=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, soundId);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (narrator == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, narrator);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countListenedSounds(long soundId) {
    // Filters by sound id alone, so each listened session row for the sound counts once.
    final String _sql = "SELECT COUNT(ritualSessionId) FROM ListenedSound WHERE soundId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, soundId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countRatedSounds(long soundId) {
    // Applies no filter on rate, so ratings of every value for the sound are counted.
    final String _sql = "SELECT COUNT(*) FROM RatedSound WHERE soundId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, soundId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
