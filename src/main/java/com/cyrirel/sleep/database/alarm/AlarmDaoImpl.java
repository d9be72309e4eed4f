/*
 * Stores and reads alarm rows in two SQLite tables, AlarmEntity and RitualAlarmEntity, through a
 * RoomDatabase. Writes go through insertion adapters built once in the constructor. Each adapter
 * turns every entity field into a bound SQL parameter, using a shared Converters instance for
 * times, date-times and day lists, and 1 or 0 for booleans. Reads run a fixed SELECT, look up
 * column positions by name and rebuild entities row by row with the reverse conversions. Every
 * write is wrapped in a database transaction, and every method first checks that it is not called
 * from inside a suspending transaction.
 */
package com.cyrirel.sleep.database.alarm;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrirel.sleep.database.Converters;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public final class AlarmDaoImpl extends AlarmDao {
  /**
   * Shared database handle; every adapter, shared statement and query in this class runs against
   * it.
   */
  private final RoomDatabase database;

  /**
   * Built once and reused by each insertAlarm call; the adapter holds the INSERT text and binds
   * one entity per call.
   */
  private final EntityInsertionAdapter<AlarmEntity> alarmEntityInsertionAdapter;

  private final EntityInsertionAdapter<RitualAlarmEntity> ritualAlarmEntityInsertionAdapter;

  /**
   * Reused DELETE statement that has to be acquired before binding and released afterwards so the
   * next caller can reuse it.
   */
  private final SharedSQLiteStatement deleteAlarmByIdStatement;

  /**
   * One Converters instance serves both binding and reading, so writes and reads use the same text
   * forms.
   */
  private final Converters converters = new Converters();

  public AlarmDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.alarmEntityInsertionAdapter = new EntityInsertionAdapter<AlarmEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row whose key already exists. nullif turns a bound id of
        // 0 into NULL, so a new alarm with id 0 gets a key chosen by SQLite instead of being
        // stored under key 0, provided id is the table's integer primary key. Any other id updates
        // or creates that exact row.
        return "INSERT OR REPLACE INTO `AlarmEntity` (`id`,`time`,`enabled`,`days`,`melody`,`oneTimeAlarm`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmEntity value) {
        // Parameter positions 1 to 6 follow the column list in createQuery; changing the order on
        // one side without the other puts values in the wrong columns.
        stmt.bindLong(1, value.getId());
        final String _tmp = converters.localTimeToString(value.getTime());
        // A null from the converter is bound as SQL NULL instead of being passed to bindString.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Booleans are stored as 1 or 0, which is what the enabled=1 filter in getEnabledAlarms
        // matches.
        final int _tmp_1 = value.getEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final String _tmp_2 = converters.daysToString(value.getDays());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        stmt.bindLong(5, value.getMelody());
        final String _tmp_3 = converters.dateTimeToString(value.getOneTimeAlarm());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
      }
    };
    this.ritualAlarmEntityInsertionAdapter = new EntityInsertionAdapter<RitualAlarmEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the AlarmEntity insert there is no nullif here, so an id of 0 is written as 0,
        // and a second insert with id 0 replaces that row.
        return "INSERT OR REPLACE INTO `RitualAlarmEntity` (`id`,`time`,`enabled`,`smartEnabled`,`melody`,`triggerTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RitualAlarmEntity value) {
        stmt.bindLong(1, value.getId());
        final String _tmp = converters.localTimeToString(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final int _tmp_1 = value.getEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // smartEnabled uses the same 1/0 encoding as enabled, and reads treat any non-zero value
        // as true.
        final int _tmp_2 = value.getSmartEnabled() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        stmt.bindLong(5, value.getMelody());
        final String _tmp_3 = converters.dateTimeToString(value.getTriggerTime());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
      }
    };
    this.deleteAlarmByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound to the id in deleteById, so only rows with that id are
        // removed.
        final String _query = "DELETE FROM AlarmEntity WHERE id ==?";
        return _query;
      }
    };
  }

  @Override
  public void deleteById(final long id) {
    // Room check that this blocking call is not made from within a suspending transaction.
    database.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts, and it is released in the
    // finally block only after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAlarmByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      // Deleting an id that does not exist changes zero rows and is not an error; the affected-row
      // count is discarded.
      _stmt.executeUpdateDelete();
      // Without this call, endTransaction rolls the delete back. It is skipped when
      // executeUpdateDelete throws, so a failed delete leaves the table unchanged.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAlarmByIdStatement.release(_stmt);
    }
  }

  @Override
  public void insertAlarm(final AlarmEntity value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter binds value and executes its INSERT OR REPLACE, so an existing row with the
      // same key is replaced rather than duplicated.
      alarmEntityInsertionAdapter.insert(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertRitualAlarm(final RitualAlarmEntity value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      ritualAlarmEntityInsertionAdapter.insert(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<AlarmEntity> getEnabledAlarms() {
    // Only rows stored with enabled=1 are returned, sorted by the text held in the time column,
    // which is the converter's string form of the LocalTime.
    final String _sql = "SELECT `AlarmEntity`.`id` AS `id`, `AlarmEntity`.`time` AS `time`, `AlarmEntity`.`enabled` AS `enabled`, `AlarmEntity`.`days` AS `days`, `AlarmEntity`.`melody` AS `melody`, `AlarmEntity`.`oneTimeAlarm` AS `oneTimeAlarm` FROM AlarmEntity WHERE enabled=1 ORDER BY time";
    // The query takes zero bind arguments; the pooled query object is released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, and a missing column throws
      // instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfMelody = CursorUtil.getColumnIndexOrThrow(_cursor, "melody");
      final int _cursorIndexOfOneTimeAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "oneTimeAlarm");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final LocalTime _tmpTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTime);
        _tmpTime = converters.stringToLocalTime(_tmp);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        // Any non-zero stored value reads back as true.
        _tmpEnabled = _tmp_1 != 0;
        final List<DayOfWeek> _tmpDays;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDays);
        _tmpDays = converters.stringToDays(_tmp_2);
        final long _tmpMelody;
        _tmpMelody = _cursor.getLong(_cursorIndexOfMelody);
        final LocalDateTime _tmpOneTimeAlarm;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfOneTimeAlarm);
        _tmpOneTimeAlarm = converters.stringToDateTime(_tmp_3);
        _item = new AlarmEntity(_tmpId,_tmpTime,_tmpEnabled,_tmpDays,_tmpMelody,_tmpOneTimeAlarm);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even if a converter throws midway,
      // in which case the partial list is dropped.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RitualAlarmEntity> getRitualAlarms() {
    // No WHERE or ORDER BY, so all ritual alarms are returned in whatever order SQLite yields
    // them.
    final String _sql = "SELECT `RitualAlarmEntity`.`id` AS `id`, `RitualAlarmEntity`.`time` AS `time`, `RitualAlarmEntity`.`enabled` AS `enabled`, `RitualAlarmEntity`.`smartEnabled` AS `smartEnabled`, `RitualAlarmEntity`.`melody` AS `melody`, `RitualAlarmEntity`.`triggerTime` AS `triggerTime` FROM RitualAlarmEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfSmartEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "smartEnabled");
      final int _cursorIndexOfMelody = CursorUtil.getColumnIndexOrThrow(_cursor, "melody");
      final int _cursorIndexOfTriggerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerTime");
      final List<RitualAlarmEntity> _result = new ArrayList<RitualAlarmEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RitualAlarmEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final LocalTime _tmpTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTime);
        _tmpTime = converters.stringToLocalTime(_tmp);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final boolean _tmpSmartEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSmartEnabled);
        _tmpSmartEnabled = _tmp_2 != 0;
        final long _tmpMelody;
        _tmpMelody = _cursor.getLong(_cursorIndexOfMelody);
        final LocalDateTime _tmpTriggerTime;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTriggerTime);
        _tmpTriggerTime = converters.stringToDateTime(_tmp_3);
        _item = new RitualAlarmEntity(_tmpId,_tmpTime,_tmpEnabled,_tmpSmartEnabled,_tmpMelody,_tmpTriggerTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AlarmEntity> getAllAlarms() {
    // Same mapping as getEnabledAlarms but without the enabled filter, so disabled alarms are
    // included, still ordered by time.
    final String _sql = "SELECT `AlarmEntity`.`id` AS `id`, `AlarmEntity`.`time` AS `time`, `AlarmEntity`.`enabled` AS `enabled`, `AlarmEntity`.`days` AS `days`, `AlarmEntity`.`melody` AS `melody`, `AlarmEntity`.`oneTimeAlarm` AS `oneTimeAlarm` FROM AlarmEntity ORDER BY time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfMelody = CursorUtil.getColumnIndexOrThrow(_cursor, "melody");
      final int _cursorIndexOfOneTimeAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "oneTimeAlarm");
      final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final LocalTime _tmpTime;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTime);
        _tmpTime = converters.stringToLocalTime(_tmp);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final List<DayOfWeek> _tmpDays;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDays);
        _tmpDays = converters.stringToDays(_tmp_2);
        final long _tmpMelody;
        _tmpMelody = _cursor.getLong(_cursorIndexOfMelody);
        final LocalDateTime _tmpOneTimeAlarm;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfOneTimeAlarm);
        _tmpOneTimeAlarm = converters.stringToDateTime(_tmp_3);
        _item = new AlarmEntity(_tmpId,_tmpTime,_tmpEnabled,_tmpDays,_tmpMelody,_tmpOneTimeAlarm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
