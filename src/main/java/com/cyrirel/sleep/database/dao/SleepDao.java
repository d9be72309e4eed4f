package com.cyrirel.sleep.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrirel.sleep.database.Converters;
import com.cyrirel.sleep.database.sessionlog.RitualSessionEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.OffsetDateTime;

// The SleepRecordDao implementation that AppDatabase_Impl creates.
public final class SleepDao extends SleepRecordDao {
  private final RoomDatabase database;

  private final Converters converters = new Converters();

  private final EntityInsertionAdapter<RitualStartEntity> ritualStartAdapter;

  private final EntityInsertionAdapter<SleepRecordEntity> sleepRecordAdapter;

  private final EntityInsertionAdapter<RitualSessionEntity> ritualSessionAdapter;

  private final SharedSQLiteStatement deleteAllSleepRecordsStatement;

  public SleepDao(RoomDatabase database) {
    this.database = database;
    this.ritualStartAdapter = new EntityInsertionAdapter<RitualStartEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RitualStart` (`start_time`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RitualStartEntity value) {
        bindString(stmt, 1, converters.offsetTimeToString(value.getStartTime()));
      }
    };
    this.sleepRecordAdapter = new EntityInsertionAdapter<SleepRecordEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SleepRecord` (`id`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepRecordEntity value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, converters.offsetTimeToString(value.getStartTime()));
        bindString(stmt, 3, converters.offsetTimeToString(value.getEndTime()));
      }
    };
    this.ritualSessionAdapter = new EntityInsertionAdapter<RitualSessionEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RitualSession` (`id`,`start`,`duration`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RitualSessionEntity value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, converters.offsetTimeToString(value.getStart()));
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDuration());
        }
      }
    };
    this.deleteAllSleepRecordsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM SleepRecord";
      }
    };
  }

  private static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Flowable<Integer> countSleepRecords() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM SleepRecord", 0);
    return RxRoom.createFlowable(database, false, new String[]{"SleepRecord"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        return queryInt(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SleepRecordEntity>> getAllSleepRecords() {
    return querySleepRecords(RoomSQLiteQuery.acquire("SELECT * FROM SleepRecord ORDER BY id ASC", 0));
  }

  @Override
  protected Single<List<SleepRecordEntity>> findByEndDatePrefix(String datePrefix) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SleepRecord WHERE end_time LIKE ? ORDER BY start_time ASC", 1);
    bindString(_statement, 1, datePrefix);
    return querySleepRecords(_statement);
  }

  @Override
  protected Single<List<SleepRecordEntity>> findByStartDatePrefix(String datePrefix) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SleepRecord WHERE start_time LIKE ? ORDER BY start_time ASC", 1);
    bindString(_statement, 1, datePrefix);
    return querySleepRecords(_statement);
  }

  @Override
  public Single<List<SleepRecordEntity>> getLatestSleepRecord() {
    return querySleepRecords(RoomSQLiteQuery.acquire("SELECT * FROM SleepRecord ORDER BY id DESC LIMIT 1", 0));
  }

  @Override
  public Single<Integer> countSessionsLongerThan(long durationMs) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM RitualSession WHERE duration>=?", 1);
    _statement.bindLong(1, durationMs);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Integer _result = queryInt(_statement);
        if (_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        return _result;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<RitualSessionEntity> getLatestRitualSession() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RitualSession ORDER BY start DESC LIMIT 1", 0);
    return Maybe.fromCallable(new Callable<RitualSessionEntity>() {
      @Override
      public RitualSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final OffsetDateTime _tmpStart = converters.stringToOffsetTime(_cursor.getString(_cursorIndexOfStart));
          final Long _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getLong(_cursorIndexOfDuration);
          return new RitualSessionEntity(_cursor.getLong(_cursorIndexOfId), _tmpStart, _tmpDuration);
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
  public void insertRitualStart(RitualStartEntity ritualStart) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      ritualStartAdapter.insert(ritualStart);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertSleepRecord(SleepRecordEntity sleepRecord) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      sleepRecordAdapter.insert(sleepRecord);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertSleepRecords(List<SleepRecordEntity> sleepRecords) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      sleepRecordAdapter.insert(sleepRecords);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertRitualSession(RitualSessionEntity ritualSession) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      ritualSessionAdapter.insert(ritualSession);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void replaceAllSleepRecords(List<SleepRecordEntity> sleepRecords) {
    database.beginTransaction();
    try {
      super.replaceAllSleepRecords(sleepRecords);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAllSleepRecords() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllSleepRecordsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllSleepRecordsStatement.release(_stmt);
    }
  }

  private Integer queryInt(RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getInt(0);
      }
      return null;
    } finally {
      _cursor.close();
    }
  }

  private Single<List<SleepRecordEntity>> querySleepRecords(final RoomSQLiteQuery statement) {
    return RxRoom.createSingle(new Callable<List<SleepRecordEntity>>() {
      @Override
      public List<SleepRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final List<SleepRecordEntity> _result = new ArrayList<SleepRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new SleepRecordEntity(
                _cursor.getInt(_cursorIndexOfId),
                converters.stringToOffsetTime(_cursor.getString(_cursorIndexOfStartTime)),
                converters.stringToOffsetTime(_cursor.getString(_cursorIndexOfEndTime))));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }
}
