/*
 * Persists and loads breathing-exercise settings in the BreathingSettings table. insert writes one
 * BreathingSettingsEntity synchronously inside a transaction and replaces any row with the same
 * id. getSettings returns an RxJava Single that runs its query each time it is subscribed, then
 * yields the first row or fails when the table is empty.
 */
package com.cyrirel.sleep.database.breathing;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class BreathingSettingsDaoImpl implements BreathingSettingsDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<BreathingSettingsEntity> settingsInsertionAdapter;

  public BreathingSettingsDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.settingsInsertionAdapter = new EntityInsertionAdapter<BreathingSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE keyed by id: saving with an id that is already present overwrites
        // minutes and configId instead of adding a second row.
        return "INSERT OR REPLACE INTO `BreathingSettings` (`id`,`minutes`,`configId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreathingSettingsEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMinutes());
        stmt.bindLong(3, value.getConfigId());
      }
    };
  }

  @Override
  public Single<BreathingSettingsEntity> getSettings() {
    final String _sql = "SELECT `BreathingSettings`.`id` AS `id`, `BreathingSettings`.`minutes` AS `minutes`, `BreathingSettings`.`configId` AS `configId` FROM BreathingSettings";
    // Acquired once when the Single is built, not once per subscription. It is released in
    // finalize rather than after the query, so repeated subscriptions can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    return RxRoom.createSingle(new Callable<BreathingSettingsEntity>() {
      @Override
      public BreathingSettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
          final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
          final BreathingSettingsEntity _result;
          // Only the first row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMinutes;
            _tmpMinutes = _cursor.getLong(_cursorIndexOfMinutes);
            final long _tmpConfigId;
            _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
            _result = new BreathingSettingsEntity(_tmpId,_tmpMinutes,_tmpConfigId);
          } else {
            _result = null;
          }
          if(_result == null) {
            // An empty table makes the Single fail with this exception instead of emitting null,
            // which a Single cannot carry.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public void insert(final BreathingSettingsEntity settings) {
    // Runs and blocks on the calling thread, unlike getSettings, which defers its work until
    // subscription.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      settingsInsertionAdapter.insert(settings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
