/*
 * Stores and reads a flag record in the NewFeature table of a Room database: an id plus a boolean
 * kept as 0 or 1. The insert runs at once inside a transaction and replaces a clashing row. The
 * read is a Maybe that runs its query once per subscription.
 */
package com.cyrirel.sleep.database.newfeature;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

public final class NewFeatureDaoImpl implements NewFeatureDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<NewFeatureEntity> insertAdapter;

  public NewFeatureDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<NewFeatureEntity>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here, so an id of 0 is written as 0, unlike the heart-rate and
        // session inserts.
        return "INSERT OR REPLACE INTO `NewFeature` (`id`,`show`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewFeatureEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Stored as 1 for true and 0 for false. getNewFeature reads any non-zero value back as
        // true.
        _tmp = value.getShouldShowNewFeature() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
  }

  @Override
  public void insertNewFeature(final NewFeatureEntity newFeature) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(newFeature);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Maybe<NewFeatureEntity> getNewFeature() {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite yields first, so when there are
    // several rows the query does not fix which one is returned.
    final String _sql = "SELECT `NewFeature`.`id` AS `id`, `NewFeature`.`show` AS `show` FROM NewFeature LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<NewFeatureEntity>() {
      @Override
      public NewFeatureEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final NewFeatureEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpShow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShow);
            _tmpShow = _tmp != 0;
            _result = new NewFeatureEntity(_tmpId,_tmpShow);
          }
          else {
            // No row gives null, which Maybe.fromCallable turns into an empty Maybe rather than an
            // error.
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
