/*
 * Moves device, user and agreement records between SQLite tables and entity objects through Room,
 * as the implementation of the abstract UserDao it extends. The constructor prepares three INSERT
 * OR REPLACE adapters and two DELETE statements, all tied to one RoomDatabase. Each write method
 * runs them between beginTransaction and endTransaction, so a thrown exception rolls the change
 * back. Reads come in four forms: a blocking query, a Single that fails on an empty table, Maybes
 * that complete empty, and Flowables that re-run whenever their table changes. One Converters
 * instance encodes the user's problem list and schedule edit time as strings on write and decodes
 * them on read.
 */
package com.cyrirel.sleep.database.dao2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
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

/**
 * Holds no state of its own beyond the database, the converters and the prepared statements. All
 * of these are created once in the constructor and reused by every call.
 */
public final class SleepDaoImpl extends UserDao {
    /**
     * Supplies the connection and the transaction for every query here. The adapters and shared
     * statements below are bound to this same instance.
     */
    private final RoomDatabase database;

    /**
     * Shared by the user insert adapter and all three user readers. A problem list or edit time
     * written by intListToString or offsetTimeToString is therefore read back through
     * stringToIntList or stringToOffsetTime on the same object.
     */
    private final Converters converters = new Converters();

    /**
     * Writes one Device row per insert. Under SQLite's OR REPLACE rule, a row whose key already
     * exists is replaced instead of causing a constraint error.
     */
    private final EntityInsertionAdapter<DeviceEntity> deviceInsertionAdapter;

    /**
     * Writes the User row, including the two trial columns taken from the nested trial object.
     */
    private final EntityInsertionAdapter<UserEntity> userInsertionAdapter;

    /**
     * Writes the three primitive Agreement columns.
     */
    private final EntityInsertionAdapter<AgreementEntity> agreementInsertionAdapter;

    /**
     * One prepared DELETE handed out by acquire and taken back by release, so repeated deletes do
     * not re-prepare the SQL.
     */
    private final SharedSQLiteStatement deleteDeviceStatement;

    /**
     * Same reuse pattern as the device delete, for the User table.
     */
    private final SharedSQLiteStatement deleteUserStatement;

    public SleepDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.deviceInsertionAdapter = new EntityInsertionAdapter<DeviceEntity>(database) {
            @Override
            public String createQuery() {
                // The eight placeholders are numbered 1 to 8 in the listed column order, and bind
                // must use exactly these indexes. Adding a column means adding a name, a ? and a
                // bind call at the matching index.
                return "INSERT OR REPLACE INTO `Device` (`id`,`uuid`,`auth_key`,`push_token`,`adv_id`,`time_zone`,`appsflyer_id`,`email`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement,
                    DeviceEntity deviceEntity) {
                // The id is a primitive long, so it is always bound. Every other Device field is a
                // nullable string.
                supportSQLiteStatement.bindLong(1, deviceEntity.getId());
                // bindString rejects null, so each nullable string is tested first and stored with
                // bindNull when absent.
                if (deviceEntity.getUuid() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, deviceEntity.getUuid());
                }
                if (deviceEntity.getAuthKey() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, deviceEntity.getAuthKey());
                }
                if (deviceEntity.getPushToken() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, deviceEntity.getPushToken());
                }
                if (deviceEntity.getAdvId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, deviceEntity.getAdvId());
                }
                if (deviceEntity.getTimeZone() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, deviceEntity.getTimeZone());
                }
                if (deviceEntity.getAppsflyerId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, deviceEntity.getAppsflyerId());
                }
                if (deviceEntity.getEmail() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, deviceEntity.getEmail());
                }
            }
        };
        this.userInsertionAdapter = new EntityInsertionAdapter<UserEntity>(database) {
            @Override
            public String createQuery() {
                // The eleven placeholders match the column list in order. tech_trial_start and
                // tech_trial_days are the last two and are filled from the nested trial object,
                // not from UserEntity fields.
                return "INSERT OR REPLACE INTO `User` (`id`,`onboarding_passed`,`problems`,`sleep_melody`,`bed_time`,`schedule_edit_time`,`wake_time`,`sleep_timer`,`synced`,`tech_trial_start`,`tech_trial_days`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement,
                    UserEntity userEntity) {
                supportSQLiteStatement.bindLong(1, userEntity.getId());
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                // The readers treat any nonzero integer as true.
                supportSQLiteStatement
                        .bindLong(2, userEntity.getOnboardingPassed() ? (long) 1 : (long) 0);
                // The whole problem list is stored as one string produced by the converter. If the
                // converter returns null, the column is stored as NULL.
                String _tmp = converters.intListToString(userEntity.getProblems());
                if (_tmp == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, _tmp);
                }
                // The melody is a nullable Long and is bound with bindLong only when present, so a
                // missing value stays NULL and is never stored as 0.
                if (userEntity.getSleepMelody() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, userEntity.getSleepMelody());
                }
                if (userEntity.getBedTime() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, userEntity.getBedTime());
                }
                // The edit time goes through the converter, and a null conversion result becomes
                // NULL.
                String _tmp_1 = converters.offsetTimeToString(userEntity.getScheduleEditTime());
                if (_tmp_1 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, _tmp_1);
                }
                if (userEntity.getWakeTime() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, userEntity.getWakeTime());
                }
                // Same null handling as the melody: NULL when absent, otherwise the long value.
                if (userEntity.getSleepTimer() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, userEntity.getSleepTimer());
                }
                // Stored as 1 or 0, like the onboarding flag.
                supportSQLiteStatement
                        .bindLong(9, userEntity.getSynced() ? (long) 1 : (long) 0);
                // The trial's two values are stored in two columns of the same User row. For
                // example, a trial with start 1000 and 7 days binds 1000 at index 10 and 7 at
                // index 11. A missing trial binds NULL to both, and the readers turn that back
                // into a null trial.
                TechTrialEntity techTrial = userEntity.getTechTrialEntity();
                if (techTrial != null) {
                    supportSQLiteStatement.bindLong(10, techTrial.getTechTrialStart());
                    supportSQLiteStatement.bindLong(11, techTrial.getTechTrialDays());
                } else {
                    supportSQLiteStatement.bindNull(10);
                    supportSQLiteStatement.bindNull(11);
                }
            }
        };
        this.agreementInsertionAdapter = new EntityInsertionAdapter<AgreementEntity>(database) {
            @Override
            public String createQuery() {
                // Three placeholders for id, time and sent. An insert with an existing id replaces
                // that row.
                return "INSERT OR REPLACE INTO `Agreement` (`id`,`time`,`sent`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement,
                    AgreementEntity agreementEntity) {
                // All three values are primitives, so this adapter never binds NULL. The sent flag
                // is stored as 1 or 0.
                supportSQLiteStatement.bindLong(1, agreementEntity.getId());
                supportSQLiteStatement.bindLong(2, agreementEntity.getTime());
                supportSQLiteStatement
                        .bindLong(3, agreementEntity.getSent() ? (long) 1 : (long) 0);
            }
        };
        // With no WHERE clause, executing this removes every Device row.
        this.deleteDeviceStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM Device";
                return _query;
            }
        };
        // Removes every User row. Any trial data goes with it, since it lives in the same rows.
        this.deleteUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM User";
                return _query;
            }
        };
    }

    @Override
    public void deleteDevices() {
        // Fails fast when called from inside a suspending transaction, where this blocking
        // database work must not run.
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released in the finally
        // block. It therefore goes back for reuse whether or not the delete throws.
        SupportSQLiteStatement _stmt = this.deleteDeviceStatement.acquire();
        this.database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when the transaction was marked successful. Otherwise it
            // discards the change.
            this.database.endTransaction();
            this.deleteDeviceStatement.release(_stmt);
        }
    }

    @Override
    public void deleteUsers() {
        // Same sequence as deleteDevices: assert, acquire, transaction, then end and release in
        // finally.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteUserStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteUserStatement.release(_stmt);
        }
    }

    @Override
    public Single<AgreementEntity> getAgreement() {
        // LIMIT 1 reads at most one Agreement row. There is no ORDER BY, so which row comes back
        // when several exist is left to SQLite.
        final String _sql = "SELECT `Agreement`.`id` AS `id`, `Agreement`.`time` AS `time`, `Agreement`.`sent` AS `sent` FROM Agreement LIMIT 1";
        // The count is 0 because the SQL has no placeholders to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query is not run here. createSingle runs the callable when the Single is subscribed,
        // and runs it again on each new subscription.
        return RxRoom.createSingle(new Callable<AgreementEntity>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public AgreementEntity call() throws Exception {
                // false means the cursor is used as returned, not copied into memory first. null
                // means no cancellation signal is passed.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are looked up by the aliases in the SQL. A name missing from the
                    // result makes getColumnIndexOrThrow throw IllegalArgumentException.
                    final int _cursorIndexOfAgreementId = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTime = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfSent = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "sent");
                    final AgreementEntity _result;
                    // moveToFirst returns false on an empty table, which leaves the result null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpAgreementId;
                        _tmpAgreementId = _cursor.getLong(_cursorIndexOfAgreementId);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final boolean _tmpSent;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSent);
                        // Any nonzero stored integer becomes true. A stored 1 gives true and 0
                        // gives false.
                        _tmpSent = _tmp != 0;
                        _result = new AgreementEntity(_tmpAgreementId, _tmpTime, _tmpSent);
                    } else {
                        _result = null;
                    }
                    // A Single must deliver a value, so an empty table becomes an
                    // EmptyResultSetException error whose message includes the SQL text.
                    if (_result == null) {
                        throw new EmptyResultSetException(
                                "Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Runs on success, on the empty-table error and on a failed read alike, so the
                    // cursor is always closed.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public void insertAgreement(AgreementEntity agreement) {
        // The adapter prepares its INSERT OR REPLACE, binds the entity and executes it. The
        // surrounding transaction makes the write all-or-nothing.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If the insert throws, the transaction is never marked successful and is rolled back
            // in finally.
            this.agreementInsertionAdapter.insert(agreement);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertDevice(DeviceEntity user) {
        // Same guard and transaction shape as insertAgreement. The parameter is named user but
        // holds a DeviceEntity.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A Device row with the same id is replaced in place of a constraint failure.
            this.deviceInsertionAdapter.insert(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertUser(UserEntity user) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The user's own fields and its trial values are written as one row, so they commit or
            // roll back together.
            this.userInsertionAdapter.insert(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable<List<AgreementEntity>> observeAgreements() {
        // LIMIT 1 caps the emitted list at zero or one element. An empty table gives an empty
        // list, which is still emitted.
        final String _sql = "SELECT `Agreement`.`id` AS `id`, `Agreement`.`time` AS `time`, `Agreement`.`sent` AS `sent` FROM Agreement LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createFlowable runs the query on subscription and again whenever Room's invalidation
        // tracker reports a change to the Agreement table. The false argument means the query is
        // not wrapped in a transaction.
        return RxRoom.createFlowable(database, false,
                new String[]{"Agreement"}, new Callable<List<AgreementEntity>>() {
                    @Override
                    protected void finalize() {
                        _statement.release();
                    }

                    @Override
                    public List<AgreementEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Index lookups happen once per run, before any row is read.
                            final int _cursorIndexOfAgreementId = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfTime = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "time");
                            final int _cursorIndexOfSent = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "sent");
                            // The list is presized to the cursor's row count, which the LIMIT
                            // keeps at 0 or 1.
                            final List<AgreementEntity> _result = new ArrayList<AgreementEntity>(
                                    _cursor.getCount());
                            // The cursor starts before the first row, so moveToNext visits every
                            // row. An empty cursor skips the loop.
                            while (_cursor.moveToNext()) {
                                final AgreementEntity _item;
                                final long _tmpAgreementId;
                                _tmpAgreementId = _cursor.getLong(_cursorIndexOfAgreementId);
                                final long _tmpTime;
                                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                                final boolean _tmpSent;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfSent);
                                _tmpSent = _tmp != 0;
                                _item = new AgreementEntity(_tmpAgreementId, _tmpTime, _tmpSent);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }
                });
    }

    @Override
    public Flowable<UserEntity> observeUser() {
        // The two trial columns come first and unprefixed, and the User fields follow under their
        // own aliases. Every index is found by name, so this order does not affect the reads.
        // LIMIT 1 reads a single user.
        final String _sql = "SELECT `tech_trial_start`, `tech_trial_days`, `User`.`id` AS `id`, `User`.`onboarding_passed` AS `onboarding_passed`, `User`.`problems` AS `problems`, `User`.`sleep_melody` AS `sleep_melody`, `User`.`bed_time` AS `bed_time`, `User`.`schedule_edit_time` AS `schedule_edit_time`, `User`.`wake_time` AS `wake_time`, `User`.`sleep_timer` AS `sleep_timer`, `User`.`synced` AS `synced` FROM User LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom
                .createFlowable(database, false, new String[]{"User"}, new Callable<UserEntity>() {
                    @Override
                    protected void finalize() {
                        _statement.release();
                    }

                    @Override
                    public UserEntity call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // The trial indexes are looked up like the others, but they are used
                            // only after all UserEntity fields are read.
                            final int _cursorIndexOfTechTrialStart = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "tech_trial_start");
                            final int _cursorIndexOfTechTrialDays = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "tech_trial_days");
                            final int _cursorIndexOfUserId = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfOnboardingPassed = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "onboarding_passed");
                            final int _cursorIndexOfProblems = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "problems");
                            final int _cursorIndexOfSleepMelody = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "sleep_melody");
                            final int _cursorIndexOfBedTime = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "bed_time");
                            final int _cursorIndexOfScheduleEditTime = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "schedule_edit_time");
                            final int _cursorIndexOfWakeTime = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "wake_time");
                            final int _cursorIndexOfSleepTimer = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "sleep_timer");
                            final int _cursorIndexOfSynced = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "synced");
                            final UserEntity _result;
                            // Only the first row is mapped. No row leaves the result null.
                            if (_cursor.moveToFirst()) {
                                final long _tmpUserId;
                                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                                final boolean _tmpOnboardingPassed;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfOnboardingPassed);
                                // A stored 1 gives true, and any other nonzero value would also
                                // give true.
                                _tmpOnboardingPassed = _tmp != 0;
                                final List<Integer> _tmpProblems;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfProblems);
                                // The raw column text, which may be null for a NULL column, is
                                // passed to the converter unchanged. What the problems list
                                // becomes in that case depends on stringToIntList.
                                _tmpProblems = converters.stringToIntList(_tmp_1);
                                final Long _tmpSleepMelody;
                                // isNull is checked first because getLong has no way to return
                                // NULL. This keeps a missing melody as null and distinct from 0.
                                if (_cursor.isNull(_cursorIndexOfSleepMelody)) {
                                    _tmpSleepMelody = null;
                                } else {
                                    _tmpSleepMelody = _cursor.getLong(_cursorIndexOfSleepMelody);
                                }
                                final String _tmpBedTime;
                                _tmpBedTime = _cursor.getString(_cursorIndexOfBedTime);
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfScheduleEditTime);
                                final OffsetDateTime _tmpScheduleEditTime;
                                // Decoded by the inverse of the converter used in the insert
                                // adapter.
                                _tmpScheduleEditTime = converters.stringToOffsetTime(_tmp_2);
                                final String _tmpWakeTime;
                                _tmpWakeTime = _cursor.getString(_cursorIndexOfWakeTime);
                                final Long _tmpSleepTimer;
                                // Same NULL check as the melody, so a missing timer stays null.
                                if (_cursor.isNull(_cursorIndexOfSleepTimer)) {
                                    _tmpSleepTimer = null;
                                } else {
                                    _tmpSleepTimer = _cursor.getLong(_cursorIndexOfSleepTimer);
                                }
                                final boolean _tmpSynced;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfSynced);
                                // Nonzero means synced.
                                _tmpSynced = _tmp_3 != 0;
                                final TechTrialEntity _tmpTechTrial;
                                // A trial is built unless both columns are NULL. For example,
                                // start 1000 and days 7 give a trial of (1000, 7). Two NULLs give
                                // a null trial, which matches what the insert adapter writes for a
                                // missing trial.
                                if (!(_cursor.isNull(_cursorIndexOfTechTrialStart) && _cursor
                                        .isNull(_cursorIndexOfTechTrialDays))) {
                                    final long _tmpTechTrialStart;
                                    _tmpTechTrialStart = _cursor
                                            .getLong(_cursorIndexOfTechTrialStart);
                                    final int _tmpTechTrialDays;
                                    _tmpTechTrialDays = _cursor.getInt(_cursorIndexOfTechTrialDays);
                                    _tmpTechTrial = new TechTrialEntity(_tmpTechTrialStart,
                                            _tmpTechTrialDays);
                                } else {
                                    _tmpTechTrial = null;
                                }
                                // The arguments must follow the UserEntity constructor order: id,
                                // onboarding flag, problems, melody, bed time, edit time, wake
                                // time, timer, synced, trial.
                                _result = new UserEntity(_tmpUserId, _tmpOnboardingPassed,
                                        _tmpProblems, _tmpSleepMelody, _tmpBedTime,
                                        _tmpScheduleEditTime, _tmpWakeTime, _tmpSleepTimer,
                                        _tmpSynced, _tmpTechTrial);
                            } else {
                                _result = null;
                            }
                            // A null here means the User table was empty for this run.
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }
                });
    }

    @Override
    public Flowable<List<UserEntity>> observeUsers() {
        // Same columns as observeUser but with no LIMIT, so every User row is read.
        final String _sql = "SELECT `tech_trial_start`, `tech_trial_days`, `User`.`id` AS `id`, `User`.`onboarding_passed` AS `onboarding_passed`, `User`.`problems` AS `problems`, `User`.`sleep_melody` AS `sleep_melody`, `User`.`bed_time` AS `bed_time`, `User`.`schedule_edit_time` AS `schedule_edit_time`, `User`.`wake_time` AS `wake_time`, `User`.`sleep_timer` AS `sleep_timer`, `User`.`synced` AS `synced` FROM User";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A new list is emitted after each User table change. An empty table produces an empty
        // list, which is emitted, unlike the null that observeUser skips.
        return RxRoom.createFlowable(database, false, new String[]{"User"},
                new Callable<List<UserEntity>>() {
                    @Override
                    protected void finalize() {
                        _statement.release();
                    }

                    @Override
                    public List<UserEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfTechTrialStart = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "tech_trial_start");
                            final int _cursorIndexOfTechTrialDays = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "tech_trial_days");
                            final int _cursorIndexOfUserId = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfOnboardingPassed = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "onboarding_passed");
                            final int _cursorIndexOfProblems = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "problems");
                            final int _cursorIndexOfSleepMelody = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "sleep_melody");
                            final int _cursorIndexOfBedTime = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "bed_time");
                            final int _cursorIndexOfScheduleEditTime = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "schedule_edit_time");
                            final int _cursorIndexOfWakeTime = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "wake_time");
                            final int _cursorIndexOfSleepTimer = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "sleep_timer");
                            final int _cursorIndexOfSynced = CursorUtil
                                    .getColumnIndexOrThrow(_cursor, "synced");
                            // The list is presized to the full row count of this run.
                            final List<UserEntity> _result = new ArrayList<UserEntity>(
                                    _cursor.getCount());
                            // Each row is mapped field by field in the same way observeUser maps
                            // its single row.
                            while (_cursor.moveToNext()) {
                                final UserEntity _item;
                                final long _tmpUserId;
                                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                                final boolean _tmpOnboardingPassed;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfOnboardingPassed);
                                _tmpOnboardingPassed = _tmp != 0;
                                final List<Integer> _tmpProblems;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfProblems);
                                _tmpProblems = converters.stringToIntList(_tmp_1);
                                final Long _tmpSleepMelody;
                                if (_cursor.isNull(_cursorIndexOfSleepMelody)) {
                                    _tmpSleepMelody = null;
                                } else {
                                    _tmpSleepMelody = _cursor.getLong(_cursorIndexOfSleepMelody);
                                }
                                final String _tmpBedTime;
                                _tmpBedTime = _cursor.getString(_cursorIndexOfBedTime);
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfScheduleEditTime);
                                final OffsetDateTime _tmpScheduleEditTime;
                                _tmpScheduleEditTime = converters.stringToOffsetTime(_tmp_2);
                                final String _tmpWakeTime;
                                _tmpWakeTime = _cursor.getString(_cursorIndexOfWakeTime);
                                final Long _tmpSleepTimer;
                                if (_cursor.isNull(_cursorIndexOfSleepTimer)) {
                                    _tmpSleepTimer = null;
                                } else {
                                    _tmpSleepTimer = _cursor.getLong(_cursorIndexOfSleepTimer);
                                }
                                final boolean _tmpSynced;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfSynced);
                                _tmpSynced = _tmp_3 != 0;
                                final TechTrialEntity _tmpTechTrial;
                                // Both trial columns must be NULL for the trial to be null. One
                                // non-NULL column is enough to build it.
                                if (!(_cursor.isNull(_cursorIndexOfTechTrialStart) && _cursor
                                        .isNull(_cursorIndexOfTechTrialDays))) {
                                    final long _tmpTechTrialStart;
                                    _tmpTechTrialStart = _cursor
                                            .getLong(_cursorIndexOfTechTrialStart);
                                    final int _tmpTechTrialDays;
                                    _tmpTechTrialDays = _cursor.getInt(_cursorIndexOfTechTrialDays);
                                    _tmpTechTrial = new TechTrialEntity(_tmpTechTrialStart,
                                            _tmpTechTrialDays);
                                } else {
                                    _tmpTechTrial = null;
                                }
                                _item = new UserEntity(_tmpUserId, _tmpOnboardingPassed,
                                        _tmpProblems, _tmpSleepMelody, _tmpBedTime,
                                        _tmpScheduleEditTime, _tmpWakeTime, _tmpSleepTimer,
                                        _tmpSynced, _tmpTechTrial);
                                // Rows are added in cursor order. With no ORDER BY, that order is
                                // whatever SQLite returns.
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }
                });
    }

    @Override
    public void replaceDevice(DeviceEntity deviceEntity) {
        // Whatever statements the inherited replaceDevice runs all share this one transaction.
        // They commit together, or roll back together if it throws.
        this.database.beginTransaction();
        try {
            // Inside the transaction, the write methods' own begin and end calls nest under this
            // outer one.
            super.replaceDevice(deviceEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void replaceUser(UserEntity userEntity) {
        // Same wrapping as replaceDevice, so the inherited replaceUser commits or rolls back as
        // one unit.
        this.database.beginTransaction();
        try {
            super.replaceUser(userEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Maybe<DeviceEntity> getDeviceMaybe() {
        // LIMIT 1 reads at most one Device row, with the eight columns aliased to the names looked
        // up below.
        final String _sql = "SELECT `Device`.`id` AS `id`, `Device`.`uuid` AS `uuid`, `Device`.`auth_key` AS `auth_key`, `Device`.`push_token` AS `push_token`, `Device`.`adv_id` AS `adv_id`, `Device`.`time_zone` AS `time_zone`, `Device`.`appsflyer_id` AS `appsflyer_id`, `Device`.`email` AS `email` FROM Device LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Maybe.fromCallable runs the query on each subscription and does not re-run it on table
        // changes. An empty table returns null, which completes the Maybe with no value instead of
        // raising an error as getAgreement's Single does.
        return Maybe.fromCallable(new Callable<DeviceEntity>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public DeviceEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each of the eight indexes is found by alias, so a renamed column fails here
                    // before any value is read.
                    final int _cursorIndexOfDeviceId = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUuid = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfAuthKey = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "auth_key");
                    final int _cursorIndexOfPushToken = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "push_token");
                    final int _cursorIndexOfAdvId = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "adv_id");
                    final int _cursorIndexOfTimeZone = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "time_zone");
                    final int _cursorIndexOfAppsflyerId = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "appsflyer_id");
                    final int _cursorIndexOfEmail = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "email");
                    final DeviceEntity _result;
                    // Only the first row is mapped.
                    if (_cursor.moveToFirst()) {
                        final long _tmpDeviceId;
                        // The id is read as a primitive. The remaining seven fields are strings
                        // read with getString.
                        _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpAuthKey;
                        _tmpAuthKey = _cursor.getString(_cursorIndexOfAuthKey);
                        final String _tmpPushToken;
                        _tmpPushToken = _cursor.getString(_cursorIndexOfPushToken);
                        final String _tmpAdvId;
                        _tmpAdvId = _cursor.getString(_cursorIndexOfAdvId);
                        final String _tmpTimeZone;
                        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        final String _tmpAppsflyerId;
                        _tmpAppsflyerId = _cursor.getString(_cursorIndexOfAppsflyerId);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        // The constructor arguments follow the same eight-column order as the
                        // insert adapter's bind method.
                        _result = new DeviceEntity(_tmpDeviceId, _tmpUuid, _tmpAuthKey,
                                _tmpPushToken, _tmpAdvId, _tmpTimeZone, _tmpAppsflyerId, _tmpEmail);
                    } else {
                        _result = null;
                    }
                    // A null result here completes the Maybe empty.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public String getAuthKey() {
        // Selects a single column, and the query runs directly on the calling thread.
        final String _sql = "SELECT auth_key FROM Device LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked before the query because this method blocks its caller.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final String _tmpAuthKey;
            if (_cursor.moveToFirst()) {
                // Index 0 is the only column selected. An empty table leaves the result null.
                _tmpAuthKey = _cursor.getString(0);
            } else {
                _tmpAuthKey = null;
            }
            return _tmpAuthKey;
        } finally {
            _cursor.close();
            // Released here because no callable keeps this query for later runs, unlike the
            // reactive reads, which release in finalize.
            _statement.release();
        }
    }

    @Override
    public Maybe<UserEntity> getUserMaybe() {
        // A one-shot read of the same columns as observeUser. An empty table completes the Maybe
        // with no value, and later table changes are not observed.
        final String _sql = "SELECT `tech_trial_start`, `tech_trial_days`, `User`.`id` AS `id`, `User`.`onboarding_passed` AS `onboarding_passed`, `User`.`problems` AS `problems`, `User`.`sleep_melody` AS `sleep_melody`, `User`.`bed_time` AS `bed_time`, `User`.`schedule_edit_time` AS `schedule_edit_time`, `User`.`wake_time` AS `wake_time`, `User`.`sleep_timer` AS `sleep_timer`, `User`.`synced` AS `synced` FROM User LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable runs each time the Maybe is subscribed, reusing the query object until the
        // callable is collected.
        return Maybe.fromCallable(new Callable<UserEntity>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public UserEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The trial column indexes are found by name like every other column.
                    final int _cursorIndexOfTechTrialStart = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "tech_trial_start");
                    final int _cursorIndexOfTechTrialDays = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "tech_trial_days");
                    final int _cursorIndexOfUserId = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOnboardingPassed = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "onboarding_passed");
                    final int _cursorIndexOfProblems = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "problems");
                    final int _cursorIndexOfSleepMelody = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "sleep_melody");
                    final int _cursorIndexOfBedTime = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "bed_time");
                    final int _cursorIndexOfScheduleEditTime = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "schedule_edit_time");
                    final int _cursorIndexOfWakeTime = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "wake_time");
                    final int _cursorIndexOfSleepTimer = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "sleep_timer");
                    final int _cursorIndexOfSynced = CursorUtil
                            .getColumnIndexOrThrow(_cursor, "synced");
                    final UserEntity _result;
                    // No row leaves the result null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final boolean _tmpOnboardingPassed;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOnboardingPassed);
                        _tmpOnboardingPassed = _tmp != 0;
                        final List<Integer> _tmpProblems;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfProblems);
                        // The same converter decodes the problem list as in the observers.
                        _tmpProblems = converters.stringToIntList(_tmp_1);
                        final Long _tmpSleepMelody;
                        if (_cursor.isNull(_cursorIndexOfSleepMelody)) {
                            _tmpSleepMelody = null;
                        } else {
                            _tmpSleepMelody = _cursor.getLong(_cursorIndexOfSleepMelody);
                        }
                        final String _tmpBedTime;
                        _tmpBedTime = _cursor.getString(_cursorIndexOfBedTime);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfScheduleEditTime);
                        final OffsetDateTime _tmpScheduleEditTime;
                        _tmpScheduleEditTime = converters.stringToOffsetTime(_tmp_2);
                        final String _tmpWakeTime;
                        _tmpWakeTime = _cursor.getString(_cursorIndexOfWakeTime);
                        final Long _tmpSleepTimer;
                        if (_cursor.isNull(_cursorIndexOfSleepTimer)) {
                            _tmpSleepTimer = null;
                        } else {
                            _tmpSleepTimer = _cursor.getLong(_cursorIndexOfSleepTimer);
                        }
                        final boolean _tmpSynced;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSynced);
                        _tmpSynced = _tmp_3 != 0;
                        final TechTrialEntity _tmpTechTrial;
                        // The trial is null only when both its columns are NULL.
                        if (!(_cursor.isNull(_cursorIndexOfTechTrialStart) && _cursor
                                .isNull(_cursorIndexOfTechTrialDays))) {
                            final long _tmpTechTrialStart;
                            _tmpTechTrialStart = _cursor.getLong(_cursorIndexOfTechTrialStart);
                            final int _tmpTechTrialDays;
                            _tmpTechTrialDays = _cursor.getInt(_cursorIndexOfTechTrialDays);
                            _tmpTechTrial = new TechTrialEntity(_tmpTechTrialStart,
                                    _tmpTechTrialDays);
                        } else {
                            _tmpTechTrial = null;
                        }
                        // Built in the same argument order as the observers use.
                        _result = new UserEntity(_tmpUserId, _tmpOnboardingPassed, _tmpProblems,
                                _tmpSleepMelody, _tmpBedTime, _tmpScheduleEditTime, _tmpWakeTime,
                                _tmpSleepTimer, _tmpSynced, _tmpTechTrial);
                    } else {
                        _result = null;
                    }
                    // A null result completes the Maybe empty. A non-null result is delivered as
                    // its single value.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
