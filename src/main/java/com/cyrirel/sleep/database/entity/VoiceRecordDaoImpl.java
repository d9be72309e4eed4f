/*
 * Stores and reads voice recording rows in the VoiceRecord table through Room, mapping each row to
 * a VoiceRecordEntity whose optional histogram sits in two flat columns. Date-times and float
 * lists pass through one shared Converters instance as strings, so every range test and ordering
 * on start compares those stored strings in SQLite. Writes run on the calling thread inside a
 * transaction. Most reads return RxJava Maybe, Single or Flowable sources that run their query
 * when subscribed, while findLatestDeleted, countNotDeletedBefore and countAll query at once. A
 * statement acquired for an Rx source is released only when its callable is finalized.
 */
package com.cyrirel.sleep.database.entity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrirel.sleep.database.Converters;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDateTime;

/**
 * Implements VoiceRecordDao over a single RoomDatabase; every method builds or reuses its SQL here
 * and maps cursor columns back to entity fields by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoiceRecordDaoImpl implements VoiceRecordDao {
  // All queries, compiled statements and transactions go through this database, so each method
  // shares its connection handling and invalidation tracking.
  private final RoomDatabase __db;

  // Holds the compiled insert statement so repeated insert calls reuse it instead of recompiling
  // the SQL.
  private final EntityInsertionAdapter<VoiceRecordEntity> __insertionAdapterOfVoiceRecordEntity;

  // Used in both directions: entity values become strings when bound and strings become values
  // when read, so a format change affects stored rows and every start comparison.
  private final Converters __converters = new Converters();

  // Compiled once and handed out through acquire/release in deleteDeletedBefore; a statement that
  // is acquired must be released, or it is not reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeleted;

  // Only wires the insert adapter and the shared delete statement; no SQL runs until a DAO method
  // is called.
  public VoiceRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoiceRecordEntity = new EntityInsertionAdapter<VoiceRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved entity gets a key chosen by the
        // database instead of 0; a nonzero id that clashes with an existing key replaces that row
        // because of OR REPLACE.
        return "INSERT OR REPLACE INTO `VoiceRecord` (`id`,`start`,`file`,`duration`,`deleted`,`sent`,`histogram_interval`,`histogram_levels`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VoiceRecordEntity value) {
        // Parameter indices 1 to 8 follow the column list in createQuery exactly; reordering
        // either side without the other would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // A start the converter maps to null is stored as NULL, and NULL never satisfies any of
        // the start range tests in this class.
        _tmp = __converters.dateTimeToString(value.getStart());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getFile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFile());
        }
        stmt.bindLong(4, value.getDuration());
        final int _tmp_1;
        // Booleans are stored as 1 or 0; readers treat any nonzero value as true, and the purge
        // query matches deleted only when it is exactly 1.
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getSent() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // The histogram is flattened into histogram_interval and histogram_levels; readers rebuild
        // it unless both columns are NULL.
        final HistogramEntity _tmpHistogram = value.getHistogram();
        if (_tmpHistogram != null) {
          stmt.bindLong(7, _tmpHistogram.getInterval());
          final String _tmp_3;
          // Levels that convert to null still leave a non-null interval in column 7, so such a row
          // reads back with a histogram present.
          _tmp_3 = __converters.floatListToString(_tmpHistogram.getLevels());
          if (_tmp_3 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_3);
          }
        } else {
          // An absent histogram writes NULL to both columns, which is the only state readers turn
          // back into a null histogram.
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    this.__preparedStmtOfDeleteDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows whose deleted flag IS exactly 1 and whose start sorts before the
        // bound; rows with 0 or NULL in deleted are kept.
        final String _query = "DELETE FROM VoiceRecord where start < ? AND deleted IS 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VoiceRecordEntity entity) {
    // Room check that rejects this blocking write while a suspending transaction is active on the
    // database.
    __db.assertNotSuspendingTransaction();
    // The insert runs in a transaction: if it throws, setTransactionSuccessful is skipped and
    // endTransaction in the finally block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoiceRecordEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<LocalDateTime> findLatestStartBefore(LocalDateTime before) {
    final String _sql = "SELECT start FROM VoiceRecord where start<? ORDER BY start DESC LIMIT 1";
    // The parameter is bound now, at the call, so every subscription to the returned Maybe queries
    // with this same bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __converters.dateTimeToString(before);
    // A null bound binds NULL, and start<NULL is never true in SQL, so the Maybe completes empty.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return Maybe.fromCallable(new Callable<LocalDateTime>() {
      @Override
      public LocalDateTime call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LocalDateTime _result;
          // An empty result leaves the cursor unable to move, giving null and therefore an empty
          // Maybe.
          if(_cursor.moveToFirst()) {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(0);
            _result = __converters.stringToDateTime(_tmp_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<LocalDateTime> findEarliestStartFrom(LocalDateTime from) {
    final String _sql = "SELECT start FROM VoiceRecord where start>=? ORDER BY start ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __converters.dateTimeToString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return Maybe.fromCallable(new Callable<LocalDateTime>() {
      @Override
      public LocalDateTime call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LocalDateTime _result;
          if(_cursor.moveToFirst()) {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(0);
            _result = __converters.stringToDateTime(_tmp_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<VoiceRecordEntity>> observeUnsentRecords() {
    // sent=0 skips rows whose sent is NULL as well as those already marked 1.
    final String _sql = "SELECT `histogram_interval`, `histogram_levels`, `VoiceRecord`.`id` AS `id`, `VoiceRecord`.`start` AS `start`, `VoiceRecord`.`file` AS `file`, `VoiceRecord`.`duration` AS `duration`, `VoiceRecord`.`deleted` AS `deleted`, `VoiceRecord`.`sent` AS `sent` FROM VoiceRecord WHERE sent=0 ORDER BY start ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<VoiceRecordEntity>>() {
      @Override
      public List<VoiceRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop, and getColumnIndexOrThrow
          // throws if the result set lacks a column, which stops the mapping before any row is
          // read.
          final int _cursorIndexOfFramework$_baseColumnFramework$intervalOfNullableHistogram = CursorUtil.getColumnIndexOrThrow(_cursor, "histogram_interval");
          final int _cursorIndexOfFramework$_baseColumnFramework$levelsOfNullableHistogram = CursorUtil.getColumnIndexOrThrow(_cursor, "histogram_levels");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<VoiceRecordEntity> _result = new ArrayList<VoiceRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VoiceRecordEntity _item;
            final long _tmpRecordId;
            _tmpRecordId = _cursor.getLong(_cursorIndexOfId);
            final LocalDateTime _tmpStart;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStart);
            _tmpStart = __converters.stringToDateTime(_tmp);
            final String _tmpFile;
            _tmpFile = _cursor.getString(_cursorIndexOfFile);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            // Any nonzero stored integer reads as true, matching the 1/0 written by the insert
            // adapter.
            _tmpDeleted = _tmp_1 != 0;
            final boolean _tmpSent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp_2 != 0;
            final HistogramEntity _tmpHistogram;
            // A HistogramEntity is built when at least one of its two columns holds a value; only
            // two NULLs give a null histogram.
            if (! (_cursor.isNull(_cursorIndexOfFramework$_baseColumnFramework$intervalOfNullableHistogram) && _cursor.isNull(_cursorIndexOfFramework$_baseColumnFramework$levelsOfNullableHistogram))) {
              final long _tmpInterval;
              _tmpInterval = _cursor.getLong(_cursorIndexOfFramework$_baseColumnFramework$intervalOfNullableHistogram);
              final List<Float> _tmpLevels;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfFramework$_baseColumnFramework$levelsOfNullableHistogram);
              _tmpLevels = __converters.stringToFloatList(_tmp_3);
              _tmpHistogram = new HistogramEntity(_tmpInterval,_tmpLevels);
            } else {
              _tmpHistogram = null;
            }
            // Argument order is id, start, file, duration, deleted, sent, histogram.
            _item = new VoiceRecordEntity(_tmpRecordId,_tmpStart,_tmpFile,_tmpDuration,_tmpDeleted,_tmpSent,_tmpHistogram);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void markAsSent(List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE VoiceRecord SET sent = 1 WHERE id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element binds NULL, which matches no id under IN, so it updates nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the update runs inside the transaction; building and binding happen before it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VoiceRecordEntity findLatestDeleted() {
    final String _sql = "SELECT `histogram_interval`, `histogram_levels`, `VoiceRecord`.`id` AS `id`, `VoiceRecord`.`start` AS `start`, `VoiceRecord`.`file` AS `file`, `VoiceRecord`.`duration` AS `duration`, `VoiceRecord`.`deleted` AS `deleted`, `VoiceRecord`.`sent` AS `sent` FROM VoiceRecord where deleted = 1 ORDER BY start DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same blocking-call guard as the writes, since this query runs immediately instead of inside
    // an Rx source.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFramework$_baseColumnFramework$intervalOfNullableHistogram = CursorUtil.getColumnIndexOrThrow(_cursor, "histogram_interval");
      final int _cursorIndexOfFramework$_baseColumnFramework$levelsOfNullableHistogram = CursorUtil.getColumnIndexOrThrow(_cursor, "histogram_levels");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final VoiceRecordEntity _result;
      // LIMIT 1 leaves at most one row, so only the first cursor position is mapped.
      if(_cursor.moveToFirst()) {
        final long _tmpRecordId;
        _tmpRecordId = _cursor.getLong(_cursorIndexOfId);
        final LocalDateTime _tmpStart;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStart);
        _tmpStart = __converters.stringToDateTime(_tmp);
        final String _tmpFile;
        _tmpFile = _cursor.getString(_cursorIndexOfFile);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final boolean _tmpSent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp_2 != 0;
        final HistogramEntity _tmpHistogram;
        if (! (_cursor.isNull(_cursorIndexOfFramework$_baseColumnFramework$intervalOfNullableHistogram) && _cursor.isNull(_cursorIndexOfFramework$_baseColumnFramework$levelsOfNullableHistogram))) {
          final long _tmpInterval;
          _tmpInterval = _cursor.getLong(_cursorIndexOfFramework$_baseColumnFramework$intervalOfNullableHistogram);
          final List<Float> _tmpLevels;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfFramework$_baseColumnFramework$levelsOfNullableHistogram);
          _tmpLevels = __converters.stringToFloatList(_tmp_3);
          _tmpHistogram = new HistogramEntity(_tmpInterval,_tmpLevels);
        } else {
          _tmpHistogram = null;
        }
        _result = new VoiceRecordEntity(_tmpRecordId,_tmpStart,_tmpFile,_tmpDuration,_tmpDeleted,_tmpSent,_tmpHistogram);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released at once here because no returned source keeps the statement for later runs.
      _statement.release();
    }
  }

  @Override
  public Single<List<VoiceRecordEntity>> observeRecordsBefore(LocalDateTime date) {
    final String _sql = "SELECT `histogram_interval`, `histogram_levels`, `VoiceRecord`.`id` AS `id`, `VoiceRecord`.`start` AS `start`, `VoiceRecord`.`file` AS `file`, `VoiceRecord`.`duration` AS `duration`, `VoiceRecord`.`deleted` AS `deleted`, `VoiceRecord`.`sent` AS `sent` FROM VoiceRecord where start<? ORDER BY start ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __converters.dateTimeToString(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createSingle(new Callable<List<VoiceRecordEntity>>() {
      @Override
      public List<VoiceRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFramework$_baseColumnFramework$intervalOfNullableHistogram = CursorUtil.getColumnIndexOrThrow(_cursor, "histogram_interval");
          final int _cursorIndexOfFramework$_baseColumnFramework$levelsOfNullableHistogram = CursorUtil.getColumnIndexOrThrow(_cursor, "histogram_levels");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final List<VoiceRecordEntity> _result = new ArrayList<VoiceRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VoiceRecordEntity _item;
            final long _tmpRecordId;
            _tmpRecordId = _cursor.getLong(_cursorIndexOfId);
            final LocalDateTime _tmpStart;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStart);
            _tmpStart = __converters.stringToDateTime(_tmp_1);
            final String _tmpFile;
            _tmpFile = _cursor.getString(_cursorIndexOfFile);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            final boolean _tmpSent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp_3 != 0;
            final HistogramEntity _tmpHistogram;
            if (! (_cursor.isNull(_cursorIndexOfFramework$_baseColumnFramework$intervalOfNullableHistogram) && _cursor.isNull(_cursorIndexOfFramework$_baseColumnFramework$levelsOfNullableHistogram))) {
              final long _tmpInterval;
              _tmpInterval = _cursor.getLong(_cursorIndexOfFramework$_baseColumnFramework$intervalOfNullableHistogram);
              final List<Float> _tmpLevels;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfFramework$_baseColumnFramework$levelsOfNullableHistogram);
              _tmpLevels = __converters.stringToFloatList(_tmp_4);
              _tmpHistogram = new HistogramEntity(_tmpInterval,_tmpLevels);
            } else {
              _tmpHistogram = null;
            }
            _item = new VoiceRecordEntity(_tmpRecordId,_tmpStart,_tmpFile,_tmpDuration,_tmpDeleted,_tmpSent,_tmpHistogram);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<LocalDateTime>> observeAllStarts() {
    final String _sql = "SELECT start FROM VoiceRecord ORDER BY start ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<LocalDateTime>>() {
      @Override
      public List<LocalDateTime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LocalDateTime> _result = new ArrayList<LocalDateTime>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalDateTime _item;
            final String _tmp;
            _tmp = _cursor.getString(0);
            _item = __converters.stringToDateTime(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> observeCount() {
    final String _sql = "SELECT COUNT(id) FROM VoiceRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction; the table name array is what ties
    // re-emission to VoiceRecord writes.
    return RxRoom.createFlowable(__db, false, new String[]{"VoiceRecord"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(id) always returns one non-null row, so the result is the number of rows whose
          // id is not NULL.
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countNotDeletedBefore(LocalDateTime from) {
    final String _sql = "SELECT COUNT(*) FROM VoiceRecord where start<? AND deleted IS NOT 1 ORDER BY start ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __converters.dateTimeToString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always returns one row, so the 0 fallback covers only a cursor with no rows.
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
  public int countAll() {
    final String _sql = "SELECT COUNT(id) FROM VoiceRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
  public Single<List<VoiceRecordEntity>> observeRecordsBetween(LocalDateTime from,
      LocalDateTime to) {
    final String _sql = "SELECT `histogram_interval`, `histogram_levels`, `VoiceRecord`.`id` AS `id`, `VoiceRecord`.`start` AS `start`, `VoiceRecord`.`file` AS `file`, `VoiceRecord`.`duration` AS `duration`, `VoiceRecord`.`deleted` AS `deleted`, `VoiceRecord`.`sent` AS `sent` FROM VoiceRecord WHERE start>=? AND start<? ORDER BY start ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __converters.dateTimeToString(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The upper bound fills the second placeholder, matching the order of the two ? marks in the
    // SQL.
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = __converters.dateTimeToString(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    return RxRoom.createSingle(new Callable<List<VoiceRecordEntity>>() {
      @Override
      public List<VoiceRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFramework$_baseColumnFramework$intervalOfNullableHistogram = CursorUtil.getColumnIndexOrThrow(_cursor, "histogram_interval");
          final int _cursorIndexOfFramework$_baseColumnFramework$levelsOfNullableHistogram = CursorUtil.getColumnIndexOrThrow(_cursor, "histogram_levels");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final List<VoiceRecordEntity> _result = new ArrayList<VoiceRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VoiceRecordEntity _item;
            final long _tmpRecordId;
            _tmpRecordId = _cursor.getLong(_cursorIndexOfId);
            final LocalDateTime _tmpStart;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfStart);
            _tmpStart = __converters.stringToDateTime(_tmp_2);
            final String _tmpFile;
            _tmpFile = _cursor.getString(_cursorIndexOfFile);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            final boolean _tmpSent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp_4 != 0;
            final HistogramEntity _tmpHistogram;
            if (! (_cursor.isNull(_cursorIndexOfFramework$_baseColumnFramework$intervalOfNullableHistogram) && _cursor.isNull(_cursorIndexOfFramework$_baseColumnFramework$levelsOfNullableHistogram))) {
              final long _tmpInterval;
              _tmpInterval = _cursor.getLong(_cursorIndexOfFramework$_baseColumnFramework$intervalOfNullableHistogram);
              final List<Float> _tmpLevels;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfFramework$_baseColumnFramework$levelsOfNullableHistogram);
              _tmpLevels = __converters.stringToFloatList(_tmp_5);
              _tmpHistogram = new HistogramEntity(_tmpInterval,_tmpLevels);
            } else {
              _tmpHistogram = null;
            }
            _item = new VoiceRecordEntity(_tmpRecordId,_tmpStart,_tmpFile,_tmpDuration,_tmpDeleted,_tmpSent,_tmpHistogram);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteDeletedBefore(LocalDateTime date) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must be bound again on every call
    // because a previous call's parameter may still be attached.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeleted.acquire();
    int _argIndex = 1;
    final String _tmp;
    _tmp = __converters.dateTimeToString(date);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned after the transaction ends, in the finally block, so the statement is reused even
      // when executeUpdateDelete throws.
      __preparedStmtOfDeleteDeleted.release(_stmt);
    }
  }

  @Override
  public void deleteByIds(List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM VoiceRecord where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
