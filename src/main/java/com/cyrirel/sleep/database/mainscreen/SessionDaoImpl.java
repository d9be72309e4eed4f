/*
 * Sets up, for a Room database, an insert-or-replace binding for MainScreenSession rows (id,
 * start, appVersion) and a statement that deletes every row of that table. The start time is bound
 * as converter text, and null start or appVersion values are bound as SQL NULL.
 */
package com.cyrirel.sleep.database.mainscreen;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrirel.sleep.database.Converters;

public final class SessionDaoImpl implements MainScreenSessionDao {
  private final Converters converter = new Converters();

  public SessionDaoImpl(RoomDatabase __db) {
    new EntityInsertionAdapter<MainScreenSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL instead of 0; any other id is kept as given.
        return "INSERT OR REPLACE INTO `MainScreenSession` (`id`,`start`,`appVersion`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainScreenSessionEntity value) {
        stmt.bindLong(1, value.getId());
        String tmp = converter.dateTimeToString(value.getStart());
        if (tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, tmp);
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppVersion());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MainScreenSession";
        return _query;
      }
    };
  }
}
