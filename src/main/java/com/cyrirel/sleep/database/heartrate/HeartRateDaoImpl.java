/*
 * Reads and writes heart-rate rows (id, time, bpm) in the HeartRateResult table of a Room
 * database. Times pass through one shared Converters instance: to text when bound, back to
 * OffsetDateTime when read. Inserts run at once, inside a transaction, on the caller's thread.
 * Reads are RxJava sources whose callables run the query when subscribed. Each of those sources
 * releases its pooled query only when its callable is finalized.
 */
package com.cyrirel.sleep.database.heartrate;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrirel.sleep.database.Converters;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.OffsetDateTime;

public final class HeartRateDaoImpl implements HeartRateDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<HeartRateResultEntity> insertAdapter;

  /**
   * One converter serves the insert binding and every query, so stored and queried time text share
   * one format.
   */
  private final Converters converter = new Converters();

  public HeartRateDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<HeartRateResultEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL, so a new entity with the default id 0 is not written
        // with a literal 0. A non-zero id is written as given, and OR REPLACE deletes any row it
        // clashes with first.
        return "INSERT OR REPLACE INTO `HeartRateResult` (`id`,`time`,`bpm`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRateResultEntity value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = HeartRateDaoImpl.this.converter.offsetTimeToString(value.getTime());
        // A null time from the converter is bound as SQL NULL, because bindString rejects null.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getBpm());
      }
    };
  }

  @Override
  public void insert(final HeartRateResultEntity entry) {
    // Room check that this blocking call is not made from within a suspending transaction's
    // context.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(entry);
      // Success is marked only if the insert returned. Otherwise endTransaction in the finally
      // block rolls the insert back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<Integer> getAverageBpmSince(OffsetDateTime date) {
    // AVG over zero matching rows still yields one row whose value is NULL. Example: rows of 60
    // and 70 bpm since the date give 65.
    final String _sql = "SELECT AVG(bpm) FROM HeartRateResult WHERE time >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The bound value is the converter's text, so the >= test compares that text rather than
    // instants.
    _tmp = converter.offsetTimeToString(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // getInt reads the average as an int, so a fractional average such as 65.5 does not
              // come back as 65.5.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          }
          else {
            _result = null;
          }
          // A Single cannot emit null, so an empty average becomes an error instead.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when the callable is garbage collected, because
      // every new subscription reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<HeartRateResultEntity>> getLatestResults() {
    // LIMIT 1 means each emitted list holds only the newest row, or nothing when the table is
    // empty.
    final String _sql = "SELECT `HeartRateResult`.`id` AS `id`, `HeartRateResult`.`time` AS `time`, `HeartRateResult`.`bpm` AS `bpm` FROM HeartRateResult ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable reruns call() and emits a fresh list each time Room reports a change to
    // HeartRateResult.
    return RxRoom.createFlowable(database, false, new String[]{"HeartRateResult"}, new Callable<List<HeartRateResultEntity>>() {
      @Override
      public List<HeartRateResultEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
          final List<HeartRateResultEntity> _result = new ArrayList<HeartRateResultEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HeartRateResultEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final OffsetDateTime _tmpTime;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTime);
            _tmpTime = converter.stringToOffsetTime(_tmp);
            final int _tmpBpm;
            _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
            _item = new HeartRateResultEntity(_tmpId,_tmpTime,_tmpBpm);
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
  public Maybe<HeartRateResultEntity> getLatestResult() {
    final String _sql = "SELECT `HeartRateResult`.`id` AS `id`, `HeartRateResult`.`time` AS `time`, `HeartRateResult`.`bpm` AS `bpm` FROM HeartRateResult ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable treats a null return as completion without a value, so an empty table
    // gives an empty Maybe. Unlike the Flowable above, it does not watch for changes.
    return Maybe.fromCallable(new Callable<HeartRateResultEntity>() {
      @Override
      public HeartRateResultEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
          final HeartRateResultEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final OffsetDateTime _tmpTime;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTime);
            _tmpTime = converter.stringToOffsetTime(_tmp);
            final int _tmpBpm;
            _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
            _result = new HeartRateResultEntity(_tmpId,_tmpTime,_tmpBpm);
          }
          else {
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
}
