/*
 * Defines the on-disk layout of the app's Room database and hands out one data-access object per
 * data area. createOpenHelper wires a RoomOpenHelper delegate whose hooks Room calls as the file
 * is created, opened, upgraded or rebuilt. createAllTables and onValidateSchema must describe the
 * same thirty tables, columns, keys and indices, or a later open fails validation. The
 * invalidation tracker watches that same table list, and clearAllTables empties every table in one
 * transaction before compacting the file. The DAO getters build each object lazily under this
 * instance's monitor and cache it in a volatile field.
 */
package com.cyrirel.sleep.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyrirel.sleep.database.alarm.AlarmDao;
import com.cyrirel.sleep.database.alarm.AlarmDaoImpl;
import com.cyrirel.sleep.database.content.ContentDao;
import com.cyrirel.sleep.database.content.ContentDaoImpl;
import com.cyrirel.sleep.database.breathing.BreathingSettingsDao;
import com.cyrirel.sleep.database.breathing.BreathingSettingsDaoImpl;
import com.cyrirel.sleep.database.dao.SleepDao;
import com.cyrirel.sleep.database.dao.SleepRecordDao;
import com.cyrirel.sleep.database.dao2.SleepDaoImpl;
import com.cyrirel.sleep.database.dao2.UserDao;
import com.cyrirel.sleep.database.entity.VoiceRecordDao;
import com.cyrirel.sleep.database.entity.VoiceRecordDaoImpl;
import com.cyrirel.sleep.database.heartrate.HeartRateDao;
import com.cyrirel.sleep.database.heartrate.HeartRateDaoImpl;
import com.cyrirel.sleep.database.mainscreen.MainScreenSessionDao;
import com.cyrirel.sleep.database.mainscreen.SessionDaoImpl;
import com.cyrirel.sleep.database.newfeature.NewFeatureDao;
import com.cyrirel.sleep.database.newfeature.NewFeatureDaoImpl;
import com.cyrirel.sleep.database.purchase.PurchaseDao;
import com.cyrirel.sleep.database.purchase.PurchaseDaoImpl;
import com.cyrirel.sleep.database.dao.RitualDao;
import com.cyrirel.sleep.database.dao.SoundHistoryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements the abstract DAO getters of AppDatabase and relies on inherited RoomDatabase members
 * (mCallbacks, mDatabase, getOpenHelper and the transaction helpers), so it only works once Room
 * has configured the instance and the open helper exists.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for getPurchaseDao. It is volatile so a thread that reads a non-null value outside the
   * lock also sees a fully constructed PurchaseDaoImpl. It starts null and is written once, inside
   * the synchronized block.
   */
  private volatile PurchaseDao _purchaseDao;

  /**
   * Cache for getUserDao, which fills it with a SleepDaoImpl on first use. Nothing in this class
   * sets it back to null.
   */
  private volatile UserDao _userDao;

  /**
   * Cache for getContentDao; holds the single ContentDaoImpl shared by every caller of this
   * database instance.
   */
  private volatile ContentDao _contentDao;

  /**
   * Cache for getHeartRateDao; null until the first call builds a HeartRateDaoImpl.
   */
  private volatile HeartRateDao _heartRateDao;

  /**
   * Cache for getSleepRecordDao, which stores an instance of SleepDao here.
   */
  private volatile SleepRecordDao _sleepRecordDao;

  /**
   * Cache for getVoiceRecordDao; written once under the instance lock and then read without
   * locking.
   */
  private volatile VoiceRecordDao _voiceRecordDao;

  /**
   * Cache for getNewFeatureDao; holds the NewFeatureDaoImpl once it has been built.
   */
  private volatile NewFeatureDao _newFeatureDao;

  /**
   * Cache for getAlarmDao; the AlarmDaoImpl placed here serves both callers that arrive before and
   * after it is set.
   */
  private volatile AlarmDao _alarmDao;

  /**
   * Cache for getMainScreenSessionDao, which fills it with a SessionDaoImpl.
   */
  private volatile MainScreenSessionDao _mainScreenSessionDao;

  /**
   * Cache for getBreathingSettingsDao; null until the first call.
   */
  private volatile BreathingSettingsDao _breathingSettingsDao;

  /**
   * Cache for getRitualDao, which stores a SoundHistoryDaoImpl here.
   */
  private volatile RitualDao _ritualDao;

  /**
   * Builds the SQLite open helper Room uses for every connection. The RoomOpenHelper callback
   * carries the schema version, the create, drop, validate and lifecycle hooks, and the identity
   * hashes. The helper factory in the configuration then turns all of that into the concrete
   * helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 47 is the schema version. When an existing file reports a lower version,
    // RoomOpenHelper runs the migrations supplied in the configuration. If it has no path and
    // destructive fallback is allowed, it calls dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(47) {
      // Runs only when the file has no schema yet, or right after dropAllTables during a
      // destructive rebuild. Because every statement uses IF NOT EXISTS, a table that already
      // exists is left untouched rather than causing an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id key is a plain INTEGER without AUTOINCREMENT, so whoever inserts chooses the id.
        // Four of the eight columns are nullable; uuid, auth_key and time_zone are required
        // alongside id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `auth_key` TEXT NOT NULL, `push_token` TEXT, `adv_id` TEXT, `time_zone` TEXT NOT NULL, `appsflyer_id` TEXT, `email` TEXT, PRIMARY KEY(`id`))");
        // time and sent are both NOT NULL integers; a row cannot be written without explicit
        // values for them, because no defaults are declared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Agreement` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `sent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by productId text, so the table holds at most one row per product. A second insert
        // for the same productId collides with the existing row, and what happens then depends on
        // the conflict strategy the DAO uses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Purchase` (`productId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, `purchaseType` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
        // Several settings columns (sleep_melody, sleep_timer, tech_trial_start, tech_trial_days)
        // are nullable and may be absent. The three time columns are TEXT and required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `onboarding_passed` INTEGER NOT NULL, `problems` TEXT NOT NULL, `sleep_melody` INTEGER, `bed_time` TEXT NOT NULL, `schedule_edit_time` TEXT NOT NULL, `wake_time` TEXT NOT NULL, `sleep_timer` INTEGER, `synced` INTEGER NOT NULL, `tech_trial_start` INTEGER, `tech_trial_days` INTEGER, PRIMARY KEY(`id`))");
        // title falls back to an empty string when an insert omits it, and onValidateSchema
        // expects exactly that default. The sound_1 url, duration and narrator are required, while
        // every sound_2 column is nullable, so a row may carry one sound or two.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeditationSound` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL DEFAULT '', `isNew` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `image` TEXT NOT NULL, `description` TEXT NOT NULL, `sound_1_url` TEXT NOT NULL, `sound_1_duration` INTEGER NOT NULL, `sound_1_narrator` TEXT NOT NULL, `sound_1_narratorSex` TEXT, `sound_1_avatar` TEXT, `sound_2_url` TEXT, `sound_2_duration` INTEGER, `sound_2_narrator` TEXT, `sound_2_narratorSex` TEXT, `sound_2_avatar` TEXT, PRIMARY KEY(`id`))");
        // Composite key over both ids. For example, rows (5, 2) and (5, 3) can coexist, but a
        // second (5, 2) collides. This lets one meditation be linked to several narrators without
        // duplicates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeditationNarrator` (`meditationId` INTEGER NOT NULL, `narratorId` INTEGER NOT NULL, PRIMARY KEY(`meditationId`, `narratorId`))");
        // The single id key means one row per id. The meditation, type and narrator it points to
        // are stored as plain values, with no foreign key enforcing that they exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentMeditation` (`id` INTEGER NOT NULL, `meditationId` INTEGER NOT NULL, `type` TEXT NOT NULL, `narratorId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Mirrors MeditationSound with a single sound: title again defaults to an empty string,
        // and only narratorSex and avatar may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StorySound` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL DEFAULT '', `isNew` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `image` TEXT NOT NULL, `description` TEXT NOT NULL, `sound_url` TEXT NOT NULL, `sound_duration` INTEGER NOT NULL, `sound_narrator` TEXT NOT NULL, `sound_narratorSex` TEXT, `sound_avatar` TEXT, PRIMARY KEY(`id`))");
        // Unlike the meditation and story tables, title here has no default, so inserts must
        // supply it. The validation block for SleepSound accordingly records no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepSound` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `isNew` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `image` TEXT NOT NULL, `description` TEXT NOT NULL, `sound_url` TEXT NOT NULL, `sound_duration` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds nothing but an id. The presence of a row is the whole record, and the primary key
        // stops the same id from being stored twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteMeditation` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same one-column shape as FavoriteMeditation; a given id can appear at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteStory` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same one-column shape again, for sleep sounds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteSleepSound` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // position is a required integer stored per tab. Nothing in the schema makes it unique, so
        // two tabs may share a position value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tab` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same id/title/contentType shape as Tab but without a position column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The key is (categoryId, soundId, itemType), so the same soundId can sit in one category
        // once per itemType. For example, (1, 7, "a") and (1, 7, "b") can both exist.
        // soundPosition is ordinary data and is not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CategorySoundCross` (`categoryId` INTEGER NOT NULL, `soundId` INTEGER NOT NULL, `soundPosition` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `itemType` TEXT NOT NULL, PRIMARY KEY(`categoryId`, `soundId`, `itemType`))");
        // Same three-part key shape as CategorySoundCross, applied to tabs: (tabId, itemId,
        // itemType) must be unique, and itemPosition is free.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TabItemCross` (`tabId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `itemPosition` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `itemType` TEXT NOT NULL, PRIMARY KEY(`tabId`, `itemId`, `itemType`))");
        // AUTOINCREMENT stops SQLite from reusing an id that belonged to a deleted row. Both time
        // columns are nullable TEXT, so a record may be stored before its end is known.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` TEXT, `end_time` TEXT)");
        // Non-unique index on start_time. Its name and column must match the index that
        // onValidateSchema expects for SleepRecord, or validation fails.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SleepRecord_start_time` ON `SleepRecord` (`start_time`)");
        // Second non-unique index, on end_time; it is checked by name in onValidateSchema in the
        // same way.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SleepRecord_end_time` ON `SleepRecord` (`end_time`)");
        // deleted and sent default to 0, so a row inserted without them starts as not deleted and
        // not sent. The two histogram columns are nullable and may stay empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VoiceRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start` TEXT NOT NULL, `file` TEXT NOT NULL, `duration` INTEGER NOT NULL, `deleted` INTEGER NOT NULL DEFAULT 0, `sent` INTEGER NOT NULL DEFAULT 0, `histogram_interval` INTEGER, `histogram_levels` TEXT)");
        // Auto-incremented id. days and time are required TEXT, while oneTimeAlarm is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `days` TEXT NOT NULL, `melody` INTEGER NOT NULL, `oneTimeAlarm` TEXT)");
        // Unlike AlarmEntity, the id here is supplied by the caller and is not auto-incremented.
        // triggerTime is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RitualAlarmEntity` (`id` INTEGER NOT NULL, `time` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `smartEnabled` INTEGER NOT NULL, `melody` INTEGER NOT NULL, `triggerTime` TEXT, PRIMARY KEY(`id`))");
        // Pairs an id with a required show flag stored as an integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewFeature` (`id` INTEGER NOT NULL, `show` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Auto-incremented id with a required start text and appVersion text for each row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MainScreenSession` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start` TEXT NOT NULL, `appVersion` TEXT NOT NULL)");
        // The id is caller-chosen. minutes and configId are required integers with no defaults.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BreathingSettings` (`id` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `configId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The auto-incremented id is the only key, so nothing stops several rating rows for the
        // same soundId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RatedSound` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `soundId` INTEGER NOT NULL, `rate` INTEGER NOT NULL)");
        // Like RatedSound, but with itemType and narrator as well. Repeated ratings of the same
        // item are again allowed, because only id is unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RatedMeditation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `soundId` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `narrator` TEXT NOT NULL, `rate` INTEGER NOT NULL)");
        // duration is nullable, so a session row can be stored before its length is known.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RitualSession` (`id` INTEGER NOT NULL, `start` TEXT NOT NULL, `duration` INTEGER, PRIMARY KEY(`id`))");
        // The primary key is ritualSessionId alone. That allows at most one listened sound per
        // session: a second insert with the same session id collides even when the soundId
        // differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ListenedSound` (`ritualSessionId` INTEGER NOT NULL, `soundId` INTEGER NOT NULL, PRIMARY KEY(`ritualSessionId`))");
        // Also keyed only by ritualSessionId, so each session holds at most one listened
        // meditation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ListenedMeditation` (`ritualSessionId` INTEGER NOT NULL, `soundId` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `narrator` TEXT NOT NULL, PRIMARY KEY(`ritualSessionId`))");
        // The start_time text is itself the primary key. Two starts with the exact same text value
        // cannot both be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RitualStart` (`start_time` TEXT NOT NULL, PRIMARY KEY(`start_time`))");
        // Auto-incremented id with a required time text and bpm integer for each measurement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HeartRateResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT NOT NULL, `bpm` INTEGER NOT NULL)");
        // Room's own bookkeeping table. It is created here, but it is left out of the drop,
        // tracker and delete lists below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash. On later opens RoomOpenHelper compares the stored value
        // with the first hash passed to its constructor, so the two literals must stay identical
        // or the open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ec7072b358fc5b73d11c1ebd1acb56e')");
      }

      // Called during destructive migration, before createAllTables rebuilds the schema. It
      // removes the same thirty tables that createAllTables makes and leaves room_master_table for
      // createAllTables to overwrite.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Device`");
        _db.execSQL("DROP TABLE IF EXISTS `Agreement`");
        _db.execSQL("DROP TABLE IF EXISTS `Purchase`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `MeditationSound`");
        _db.execSQL("DROP TABLE IF EXISTS `MeditationNarrator`");
        _db.execSQL("DROP TABLE IF EXISTS `CurrentMeditation`");
        _db.execSQL("DROP TABLE IF EXISTS `StorySound`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepSound`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoriteMeditation`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoriteStory`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoriteSleepSound`");
        _db.execSQL("DROP TABLE IF EXISTS `Tab`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `CategorySoundCross`");
        _db.execSQL("DROP TABLE IF EXISTS `TabItemCross`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `VoiceRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `AlarmEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RitualAlarmEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `NewFeature`");
        _db.execSQL("DROP TABLE IF EXISTS `MainScreenSession`");
        _db.execSQL("DROP TABLE IF EXISTS `BreathingSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `RatedSound`");
        _db.execSQL("DROP TABLE IF EXISTS `RatedMeditation`");
        _db.execSQL("DROP TABLE IF EXISTS `RitualSession`");
        _db.execSQL("DROP TABLE IF EXISTS `ListenedSound`");
        _db.execSQL("DROP TABLE IF EXISTS `ListenedMeditation`");
        _db.execSQL("DROP TABLE IF EXISTS `RitualStart`");
        _db.execSQL("DROP TABLE IF EXISTS `HeartRateResult`");
        // Listeners are notified only after every drop has run. mCallbacks may be null when no
        // callbacks were registered, so the guard avoids a NullPointerException.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables, on a newly created file. It only forwards the event to
      // each registered callback, in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished and validation has
      // passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the inherited field first, because the invalidation
        // tracker set up on the next line works through it.
        mDatabase = _db;
        // Installs the tracker's bookkeeping on this connection. User callbacks run after it, so
        // any writes they make can already be observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears the sync triggers that back full-text-search tables before migrations change the
      // schema. This schema declares none, since the tracker's shadow table map is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table in turn, it builds the expected TableInfo and reads the live one with
      // TableInfo.read, then compares the two. It returns at the first mismatch, so later tables
      // go unchecked. RoomOpenHelper rejects the open when the result is invalid.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, declared type, NOT NULL flag, position in the primary key
        // (0 means not part of it), default value text and origin. For example, id is INTEGER,
        // required and at key position 1.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(8);
        _columnsDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("auth_key", new TableInfo.Column("auth_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("push_token", new TableInfo.Column("push_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("adv_id", new TableInfo.Column("adv_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("time_zone", new TableInfo.Column("time_zone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("appsflyer_id", new TableInfo.Column("appsflyer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Device is expected to have no foreign keys and no indices. Both sets are empty but not
        // null, so they are part of the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        // Reads the table's actual shape from the open file. A table that does not exist yields no
        // columns and therefore fails the equals check.
        final TableInfo _existingDevice = TableInfo.read(_db, "Device");
        // Any difference in the compared parts (columns, key positions, foreign keys, indices)
        // fails the check, and the method exits here.
        if (! _infoDevice.equals(_existingDevice)) {
          // The message names the table, then the expected and found descriptions. That lets a
          // failed open be diagnosed from the exception text alone.
          return new RoomOpenHelper.ValidationResult(false, "Device(com.cyrirel.sleep.database.user.DeviceEntity).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // Agreement must show exactly three NOT NULL integer columns with id as the single key
        // column.
        final HashMap<String, TableInfo.Column> _columnsAgreement = new HashMap<String, TableInfo.Column>(3);
        _columnsAgreement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgreement.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgreement.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgreement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgreement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgreement = new TableInfo("Agreement", _columnsAgreement, _foreignKeysAgreement, _indicesAgreement);
        final TableInfo _existingAgreement = TableInfo.read(_db, "Agreement");
        if (! _infoAgreement.equals(_existingAgreement)) {
          return new RoomOpenHelper.ValidationResult(false, "Agreement(com.cyrirel.sleep.database.user.AgreementEntity).\n"
                  + " Expected:\n" + _infoAgreement + "\n"
                  + " Found:\n" + _existingAgreement);
        }
        // Checks the Purchase layout. productId, a TEXT column, is at key position 1, so a file
        // where another column is the key fails here.
        final HashMap<String, TableInfo.Column> _columnsPurchase = new HashMap<String, TableInfo.Column>(6);
        _columnsPurchase.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchase.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchase.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchase.put("purchaseType", new TableInfo.Column("purchaseType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchase.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchase.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchase = new TableInfo("Purchase", _columnsPurchase, _foreignKeysPurchase, _indicesPurchase);
        final TableInfo _existingPurchase = TableInfo.read(_db, "Purchase");
        if (! _infoPurchase.equals(_existingPurchase)) {
          return new RoomOpenHelper.ValidationResult(false, "Purchase(com.cyrirel.sleep.database.purchases.PurchaseEntity).\n"
                  + " Expected:\n" + _infoPurchase + "\n"
                  + " Found:\n" + _existingPurchase);
        }
        // Checks the eleven User columns; the four settings columns declared nullable in
        // createAllTables are expected with the NOT NULL flag off.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(11);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("onboarding_passed", new TableInfo.Column("onboarding_passed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("problems", new TableInfo.Column("problems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("sleep_melody", new TableInfo.Column("sleep_melody", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("bed_time", new TableInfo.Column("bed_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("schedule_edit_time", new TableInfo.Column("schedule_edit_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("wake_time", new TableInfo.Column("wake_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("sleep_timer", new TableInfo.Column("sleep_timer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("tech_trial_start", new TableInfo.Column("tech_trial_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("tech_trial_days", new TableInfo.Column("tech_trial_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.cyrirel.sleep.database.user.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Sixteen columns are expected for MeditationSound, matching the statement in
        // createAllTables one for one.
        final HashMap<String, TableInfo.Column> _columnsMeditationSound = new HashMap<String, TableInfo.Column>(16);
        _columnsMeditationSound.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is stored as the SQL literal text two single quotes, the same form SQLite
        // reports for DEFAULT ''.
        _columnsMeditationSound.put("title", new TableInfo.Column("title", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationSound.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationSound.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationSound.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationSound.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationSound.put("sound_1_url", new TableInfo.Column("sound_1_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationSound.put("sound_1_duration", new TableInfo.Column("sound_1_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationSound.put("sound_1_narrator", new TableInfo.Column("sound_1_narrator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationSound.put("sound_1_narratorSex", new TableInfo.Column("sound_1_narratorSex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationSound.put("sound_1_avatar", new TableInfo.Column("sound_1_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on, every sound_2 column is expected to be nullable, which keeps the second
        // sound optional.
        _columnsMeditationSound.put("sound_2_url", new TableInfo.Column("sound_2_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationSound.put("sound_2_duration", new TableInfo.Column("sound_2_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationSound.put("sound_2_narrator", new TableInfo.Column("sound_2_narrator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationSound.put("sound_2_narratorSex", new TableInfo.Column("sound_2_narratorSex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationSound.put("sound_2_avatar", new TableInfo.Column("sound_2_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeditationSound = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeditationSound = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeditationSound = new TableInfo("MeditationSound", _columnsMeditationSound, _foreignKeysMeditationSound, _indicesMeditationSound);
        final TableInfo _existingMeditationSound = TableInfo.read(_db, "MeditationSound");
        if (! _infoMeditationSound.equals(_existingMeditationSound)) {
          return new RoomOpenHelper.ValidationResult(false, "MeditationSound(com.cyrirel.sleep.database.sounds.MeditationSoundEntity).\n"
                  + " Expected:\n" + _infoMeditationSound + "\n"
                  + " Found:\n" + _existingMeditationSound);
        }
        // Two columns, both part of the key, are expected for MeditationNarrator.
        final HashMap<String, TableInfo.Column> _columnsMeditationNarrator = new HashMap<String, TableInfo.Column>(2);
        // Key position 1 for meditationId and position 2 for narratorId reflect the column order
        // inside PRIMARY KEY(...), so swapping that order in createAllTables would fail this
        // check.
        _columnsMeditationNarrator.put("meditationId", new TableInfo.Column("meditationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeditationNarrator.put("narratorId", new TableInfo.Column("narratorId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeditationNarrator = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeditationNarrator = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeditationNarrator = new TableInfo("MeditationNarrator", _columnsMeditationNarrator, _foreignKeysMeditationNarrator, _indicesMeditationNarrator);
        final TableInfo _existingMeditationNarrator = TableInfo.read(_db, "MeditationNarrator");
        if (! _infoMeditationNarrator.equals(_existingMeditationNarrator)) {
          return new RoomOpenHelper.ValidationResult(false, "MeditationNarrator(com.cyrirel.sleep.database.sounds.MeditationNarratorEntity).\n"
                  + " Expected:\n" + _infoMeditationNarrator + "\n"
                  + " Found:\n" + _existingMeditationNarrator);
        }
        // CurrentMeditation is expected with id alone as key and three required value columns.
        final HashMap<String, TableInfo.Column> _columnsCurrentMeditation = new HashMap<String, TableInfo.Column>(4);
        _columnsCurrentMeditation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentMeditation.put("meditationId", new TableInfo.Column("meditationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentMeditation.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentMeditation.put("narratorId", new TableInfo.Column("narratorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentMeditation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentMeditation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentMeditation = new TableInfo("CurrentMeditation", _columnsCurrentMeditation, _foreignKeysCurrentMeditation, _indicesCurrentMeditation);
        final TableInfo _existingCurrentMeditation = TableInfo.read(_db, "CurrentMeditation");
        if (! _infoCurrentMeditation.equals(_existingCurrentMeditation)) {
          return new RoomOpenHelper.ValidationResult(false, "CurrentMeditation(com.cyrirel.sleep.database.sounds.CurrentMeditationEntity).\n"
                  + " Expected:\n" + _infoCurrentMeditation + "\n"
                  + " Found:\n" + _existingCurrentMeditation);
        }
        // StorySound repeats the single-sound part of the MeditationSound layout, with eleven
        // columns.
        final HashMap<String, TableInfo.Column> _columnsStorySound = new HashMap<String, TableInfo.Column>(11);
        _columnsStorySound.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Same empty-string default as in MeditationSound; it must agree with the DEFAULT clause
        // used when the table was created.
        _columnsStorySound.put("title", new TableInfo.Column("title", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsStorySound.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorySound.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorySound.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorySound.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorySound.put("sound_url", new TableInfo.Column("sound_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorySound.put("sound_duration", new TableInfo.Column("sound_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorySound.put("sound_narrator", new TableInfo.Column("sound_narrator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorySound.put("sound_narratorSex", new TableInfo.Column("sound_narratorSex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorySound.put("sound_avatar", new TableInfo.Column("sound_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorySound = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorySound = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorySound = new TableInfo("StorySound", _columnsStorySound, _foreignKeysStorySound, _indicesStorySound);
        final TableInfo _existingStorySound = TableInfo.read(_db, "StorySound");
        if (! _infoStorySound.equals(_existingStorySound)) {
          return new RoomOpenHelper.ValidationResult(false, "StorySound(com.cyrirel.sleep.database.sounds.StoryEntity).\n"
                  + " Expected:\n" + _infoStorySound + "\n"
                  + " Found:\n" + _existingStorySound);
        }
        // Checks the eight SleepSound columns.
        final HashMap<String, TableInfo.Column> _columnsSleepSound = new HashMap<String, TableInfo.Column>(8);
        _columnsSleepSound.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Here the default argument is null, because SleepSound declares no default for title.
        _columnsSleepSound.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSound.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSound.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSound.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSound.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSound.put("sound_url", new TableInfo.Column("sound_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepSound.put("sound_duration", new TableInfo.Column("sound_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepSound = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepSound = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepSound = new TableInfo("SleepSound", _columnsSleepSound, _foreignKeysSleepSound, _indicesSleepSound);
        final TableInfo _existingSleepSound = TableInfo.read(_db, "SleepSound");
        if (! _infoSleepSound.equals(_existingSleepSound)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepSound(com.cyrirel.sleep.database.sounds.SleepSoundEntity).\n"
                  + " Expected:\n" + _infoSleepSound + "\n"
                  + " Found:\n" + _existingSleepSound);
        }
        // The three favorite tables are each expected to have a single INTEGER id column that is
        // both required and the whole key.
        final HashMap<String, TableInfo.Column> _columnsFavoriteMeditation = new HashMap<String, TableInfo.Column>(1);
        _columnsFavoriteMeditation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteMeditation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteMeditation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteMeditation = new TableInfo("FavoriteMeditation", _columnsFavoriteMeditation, _foreignKeysFavoriteMeditation, _indicesFavoriteMeditation);
        final TableInfo _existingFavoriteMeditation = TableInfo.read(_db, "FavoriteMeditation");
        if (! _infoFavoriteMeditation.equals(_existingFavoriteMeditation)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteMeditation(com.cyrirel.sleep.database.sounds.FavoriteMeditationEntity).\n"
                  + " Expected:\n" + _infoFavoriteMeditation + "\n"
                  + " Found:\n" + _existingFavoriteMeditation);
        }
        // FavoriteStory gets the same one-column check as FavoriteMeditation.
        final HashMap<String, TableInfo.Column> _columnsFavoriteStory = new HashMap<String, TableInfo.Column>(1);
        _columnsFavoriteStory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteStory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteStory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteStory = new TableInfo("FavoriteStory", _columnsFavoriteStory, _foreignKeysFavoriteStory, _indicesFavoriteStory);
        final TableInfo _existingFavoriteStory = TableInfo.read(_db, "FavoriteStory");
        if (! _infoFavoriteStory.equals(_existingFavoriteStory)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteStory(com.cyrirel.sleep.database.sounds.FavoriteStoryEntity).\n"
                  + " Expected:\n" + _infoFavoriteStory + "\n"
                  + " Found:\n" + _existingFavoriteStory);
        }
        // FavoriteSleepSound gets the same one-column check again.
        final HashMap<String, TableInfo.Column> _columnsFavoriteSleepSound = new HashMap<String, TableInfo.Column>(1);
        _columnsFavoriteSleepSound.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteSleepSound = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteSleepSound = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteSleepSound = new TableInfo("FavoriteSleepSound", _columnsFavoriteSleepSound, _foreignKeysFavoriteSleepSound, _indicesFavoriteSleepSound);
        final TableInfo _existingFavoriteSleepSound = TableInfo.read(_db, "FavoriteSleepSound");
        if (! _infoFavoriteSleepSound.equals(_existingFavoriteSleepSound)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteSleepSound(com.cyrirel.sleep.database.sounds.FavoriteSleepSoundEntity).\n"
                  + " Expected:\n" + _infoFavoriteSleepSound + "\n"
                  + " Found:\n" + _existingFavoriteSleepSound);
        }
        // Tab expects four required columns, with position stored as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTab = new HashMap<String, TableInfo.Column>(4);
        _columnsTab.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTab.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTab.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTab.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTab = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTab = new TableInfo("Tab", _columnsTab, _foreignKeysTab, _indicesTab);
        final TableInfo _existingTab = TableInfo.read(_db, "Tab");
        if (! _infoTab.equals(_existingTab)) {
          return new RoomOpenHelper.ValidationResult(false, "Tab(com.cyrirel.sleep.database.sounds.TabEntity).\n"
                  + " Expected:\n" + _infoTab + "\n"
                  + " Found:\n" + _existingTab);
        }
        // Category expects three required columns and no indices.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.cyrirel.sleep.database.sounds.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Checks CategorySoundCross, whose key spans three of its five columns.
        final HashMap<String, TableInfo.Column> _columnsCategorySoundCross = new HashMap<String, TableInfo.Column>(5);
        // Key positions run 1 for categoryId, 2 for soundId and 3 for itemType, following the
        // order in the PRIMARY KEY clause. soundPosition and contentType sit at 0 because they are
        // not key columns.
        _columnsCategorySoundCross.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySoundCross.put("soundId", new TableInfo.Column("soundId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySoundCross.put("soundPosition", new TableInfo.Column("soundPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySoundCross.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySoundCross.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategorySoundCross = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategorySoundCross = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategorySoundCross = new TableInfo("CategorySoundCross", _columnsCategorySoundCross, _foreignKeysCategorySoundCross, _indicesCategorySoundCross);
        final TableInfo _existingCategorySoundCross = TableInfo.read(_db, "CategorySoundCross");
        if (! _infoCategorySoundCross.equals(_existingCategorySoundCross)) {
          return new RoomOpenHelper.ValidationResult(false, "CategorySoundCross(com.cyrirel.sleep.database.sounds.CategorySoundCrossEntity).\n"
                  + " Expected:\n" + _infoCategorySoundCross + "\n"
                  + " Found:\n" + _existingCategorySoundCross);
        }
        // TabItemCross follows the same pattern: tabId 1, itemId 2, itemType 3, with itemPosition
        // and contentType outside the key.
        final HashMap<String, TableInfo.Column> _columnsTabItemCross = new HashMap<String, TableInfo.Column>(5);
        _columnsTabItemCross.put("tabId", new TableInfo.Column("tabId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabItemCross.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabItemCross.put("itemPosition", new TableInfo.Column("itemPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabItemCross.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabItemCross.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabItemCross = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabItemCross = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabItemCross = new TableInfo("TabItemCross", _columnsTabItemCross, _foreignKeysTabItemCross, _indicesTabItemCross);
        final TableInfo _existingTabItemCross = TableInfo.read(_db, "TabItemCross");
        if (! _infoTabItemCross.equals(_existingTabItemCross)) {
          return new RoomOpenHelper.ValidationResult(false, "TabItemCross(com.cyrirel.sleep.database.sounds.TabItemCrossEntity).\n"
                  + " Expected:\n" + _infoTabItemCross + "\n"
                  + " Found:\n" + _existingTabItemCross);
        }
        // SleepRecord is the only table checked with a non-empty index set.
        final HashMap<String, TableInfo.Column> _columnsSleepRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsSleepRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepRecord.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepRecord.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepRecord = new HashSet<TableInfo.ForeignKey>(0);
        // Sized for the two indices created alongside the table.
        final HashSet<TableInfo.Index> _indicesSleepRecord = new HashSet<TableInfo.Index>(2);
        // Each Index gives its name, a unique flag (false here) and its column list. Name,
        // uniqueness and columns all have to match what the file reports.
        _indicesSleepRecord.add(new TableInfo.Index("index_SleepRecord_start_time", false, Arrays.asList("start_time")));
        _indicesSleepRecord.add(new TableInfo.Index("index_SleepRecord_end_time", false, Arrays.asList("end_time")));
        final TableInfo _infoSleepRecord = new TableInfo("SleepRecord", _columnsSleepRecord, _foreignKeysSleepRecord, _indicesSleepRecord);
        final TableInfo _existingSleepRecord = TableInfo.read(_db, "SleepRecord");
        if (! _infoSleepRecord.equals(_existingSleepRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepRecord(com.cyrirel.sleep.database.sleeprecords.SleepRecordEntity).\n"
                  + " Expected:\n" + _infoSleepRecord + "\n"
                  + " Found:\n" + _existingSleepRecord);
        }
        // Checks the eight VoiceRecord columns, including the two that carry defaults.
        final HashMap<String, TableInfo.Column> _columnsVoiceRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsVoiceRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceRecord.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceRecord.put("file", new TableInfo.Column("file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceRecord.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default text "0" corresponds to DEFAULT 0 in the CREATE statement, and the same
        // holds for sent on the next line.
        _columnsVoiceRecord.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceRecord.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceRecord.put("histogram_interval", new TableInfo.Column("histogram_interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceRecord.put("histogram_levels", new TableInfo.Column("histogram_levels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoiceRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoiceRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoiceRecord = new TableInfo("VoiceRecord", _columnsVoiceRecord, _foreignKeysVoiceRecord, _indicesVoiceRecord);
        final TableInfo _existingVoiceRecord = TableInfo.read(_db, "VoiceRecord");
        if (! _infoVoiceRecord.equals(_existingVoiceRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "VoiceRecord(com.cyrirel.sleep.database.voicerecords.VoiceRecordEntity).\n"
                  + " Expected:\n" + _infoVoiceRecord + "\n"
                  + " Found:\n" + _existingVoiceRecord);
        }
        // AlarmEntity expects six columns, with only oneTimeAlarm nullable.
        final HashMap<String, TableInfo.Column> _columnsAlarmEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsAlarmEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEntity.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEntity.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEntity.put("days", new TableInfo.Column("days", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEntity.put("melody", new TableInfo.Column("melody", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmEntity.put("oneTimeAlarm", new TableInfo.Column("oneTimeAlarm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarmEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarmEntity = new TableInfo("AlarmEntity", _columnsAlarmEntity, _foreignKeysAlarmEntity, _indicesAlarmEntity);
        final TableInfo _existingAlarmEntity = TableInfo.read(_db, "AlarmEntity");
        if (! _infoAlarmEntity.equals(_existingAlarmEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AlarmEntity(com.cyrirel.sleep.database.alarm.AlarmEntity).\n"
                  + " Expected:\n" + _infoAlarmEntity + "\n"
                  + " Found:\n" + _existingAlarmEntity);
        }
        // RitualAlarmEntity expects six columns, with only triggerTime nullable.
        final HashMap<String, TableInfo.Column> _columnsRitualAlarmEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsRitualAlarmEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRitualAlarmEntity.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRitualAlarmEntity.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRitualAlarmEntity.put("smartEnabled", new TableInfo.Column("smartEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRitualAlarmEntity.put("melody", new TableInfo.Column("melody", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRitualAlarmEntity.put("triggerTime", new TableInfo.Column("triggerTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRitualAlarmEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRitualAlarmEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRitualAlarmEntity = new TableInfo("RitualAlarmEntity", _columnsRitualAlarmEntity, _foreignKeysRitualAlarmEntity, _indicesRitualAlarmEntity);
        final TableInfo _existingRitualAlarmEntity = TableInfo.read(_db, "RitualAlarmEntity");
        if (! _infoRitualAlarmEntity.equals(_existingRitualAlarmEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RitualAlarmEntity(com.cyrirel.sleep.database.alarm.RitualAlarmEntity).\n"
                  + " Expected:\n" + _infoRitualAlarmEntity + "\n"
                  + " Found:\n" + _existingRitualAlarmEntity);
        }
        // NewFeature expects two required integer columns.
        final HashMap<String, TableInfo.Column> _columnsNewFeature = new HashMap<String, TableInfo.Column>(2);
        _columnsNewFeature.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFeature.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewFeature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewFeature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewFeature = new TableInfo("NewFeature", _columnsNewFeature, _foreignKeysNewFeature, _indicesNewFeature);
        final TableInfo _existingNewFeature = TableInfo.read(_db, "NewFeature");
        if (! _infoNewFeature.equals(_existingNewFeature)) {
          return new RoomOpenHelper.ValidationResult(false, "NewFeature(com.cyrirel.sleep.database.newfeature.NewFeatureEntity).\n"
                  + " Expected:\n" + _infoNewFeature + "\n"
                  + " Found:\n" + _existingNewFeature);
        }
        // MainScreenSession expects three required columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsMainScreenSession = new HashMap<String, TableInfo.Column>(3);
        _columnsMainScreenSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainScreenSession.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainScreenSession.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainScreenSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMainScreenSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMainScreenSession = new TableInfo("MainScreenSession", _columnsMainScreenSession, _foreignKeysMainScreenSession, _indicesMainScreenSession);
        final TableInfo _existingMainScreenSession = TableInfo.read(_db, "MainScreenSession");
        if (! _infoMainScreenSession.equals(_existingMainScreenSession)) {
          return new RoomOpenHelper.ValidationResult(false, "MainScreenSession(com.cyrirel.sleep.database.feedback.MainScreenSessionEntity).\n"
                  + " Expected:\n" + _infoMainScreenSession + "\n"
                  + " Found:\n" + _existingMainScreenSession);
        }
        // BreathingSettings expects three required integer columns.
        final HashMap<String, TableInfo.Column> _columnsBreathingSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsBreathingSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingSettings.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingSettings.put("configId", new TableInfo.Column("configId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreathingSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreathingSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBreathingSettings = new TableInfo("BreathingSettings", _columnsBreathingSettings, _foreignKeysBreathingSettings, _indicesBreathingSettings);
        final TableInfo _existingBreathingSettings = TableInfo.read(_db, "BreathingSettings");
        if (! _infoBreathingSettings.equals(_existingBreathingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "BreathingSettings(com.cyrirel.sleep.database.breathing.BreathingSettingsEntity).\n"
                  + " Expected:\n" + _infoBreathingSettings + "\n"
                  + " Found:\n" + _existingBreathingSettings);
        }
        // RatedSound expects id as the only key column, so soundId is checked as a plain required
        // integer.
        final HashMap<String, TableInfo.Column> _columnsRatedSound = new HashMap<String, TableInfo.Column>(3);
        _columnsRatedSound.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRatedSound.put("soundId", new TableInfo.Column("soundId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRatedSound.put("rate", new TableInfo.Column("rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRatedSound = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRatedSound = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRatedSound = new TableInfo("RatedSound", _columnsRatedSound, _foreignKeysRatedSound, _indicesRatedSound);
        final TableInfo _existingRatedSound = TableInfo.read(_db, "RatedSound");
        if (! _infoRatedSound.equals(_existingRatedSound)) {
          return new RoomOpenHelper.ValidationResult(false, "RatedSound(com.cyrirel.sleep.database.contentrate.RatedSoundEntity).\n"
                  + " Expected:\n" + _infoRatedSound + "\n"
                  + " Found:\n" + _existingRatedSound);
        }
        // RatedMeditation expects five required columns, with the key on id alone.
        final HashMap<String, TableInfo.Column> _columnsRatedMeditation = new HashMap<String, TableInfo.Column>(5);
        _columnsRatedMeditation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRatedMeditation.put("soundId", new TableInfo.Column("soundId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRatedMeditation.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRatedMeditation.put("narrator", new TableInfo.Column("narrator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRatedMeditation.put("rate", new TableInfo.Column("rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRatedMeditation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRatedMeditation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRatedMeditation = new TableInfo("RatedMeditation", _columnsRatedMeditation, _foreignKeysRatedMeditation, _indicesRatedMeditation);
        final TableInfo _existingRatedMeditation = TableInfo.read(_db, "RatedMeditation");
        if (! _infoRatedMeditation.equals(_existingRatedMeditation)) {
          return new RoomOpenHelper.ValidationResult(false, "RatedMeditation(com.cyrirel.sleep.database.contentrate.RatedMeditationEntity).\n"
                  + " Expected:\n" + _infoRatedMeditation + "\n"
                  + " Found:\n" + _existingRatedMeditation);
        }
        // RitualSession expects duration with the NOT NULL flag off.
        final HashMap<String, TableInfo.Column> _columnsRitualSession = new HashMap<String, TableInfo.Column>(3);
        _columnsRitualSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRitualSession.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRitualSession.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRitualSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRitualSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRitualSession = new TableInfo("RitualSession", _columnsRitualSession, _foreignKeysRitualSession, _indicesRitualSession);
        final TableInfo _existingRitualSession = TableInfo.read(_db, "RitualSession");
        if (! _infoRitualSession.equals(_existingRitualSession)) {
          return new RoomOpenHelper.ValidationResult(false, "RitualSession(com.cyrirel.sleep.database.contentrate.RitualSessionEntity).\n"
                  + " Expected:\n" + _infoRitualSession + "\n"
                  + " Found:\n" + _existingRitualSession);
        }
        // ListenedSound expects ritualSessionId at key position 1 and soundId outside the key.
        final HashMap<String, TableInfo.Column> _columnsListenedSound = new HashMap<String, TableInfo.Column>(2);
        _columnsListenedSound.put("ritualSessionId", new TableInfo.Column("ritualSessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListenedSound.put("soundId", new TableInfo.Column("soundId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListenedSound = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListenedSound = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListenedSound = new TableInfo("ListenedSound", _columnsListenedSound, _foreignKeysListenedSound, _indicesListenedSound);
        final TableInfo _existingListenedSound = TableInfo.read(_db, "ListenedSound");
        if (! _infoListenedSound.equals(_existingListenedSound)) {
          return new RoomOpenHelper.ValidationResult(false, "ListenedSound(com.cyrirel.sleep.database.contentrate.ListenedSoundEntity).\n"
                  + " Expected:\n" + _infoListenedSound + "\n"
                  + " Found:\n" + _existingListenedSound);
        }
        // ListenedMeditation expects the same single-column key on ritualSessionId.
        final HashMap<String, TableInfo.Column> _columnsListenedMeditation = new HashMap<String, TableInfo.Column>(4);
        _columnsListenedMeditation.put("ritualSessionId", new TableInfo.Column("ritualSessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListenedMeditation.put("soundId", new TableInfo.Column("soundId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListenedMeditation.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListenedMeditation.put("narrator", new TableInfo.Column("narrator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListenedMeditation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListenedMeditation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListenedMeditation = new TableInfo("ListenedMeditation", _columnsListenedMeditation, _foreignKeysListenedMeditation, _indicesListenedMeditation);
        final TableInfo _existingListenedMeditation = TableInfo.read(_db, "ListenedMeditation");
        if (! _infoListenedMeditation.equals(_existingListenedMeditation)) {
          return new RoomOpenHelper.ValidationResult(false, "ListenedMeditation(com.cyrirel.sleep.database.contentrate.ListenedMeditationEntity).\n"
                  + " Expected:\n" + _infoListenedMeditation + "\n"
                  + " Found:\n" + _existingListenedMeditation);
        }
        // Checks RitualStart, whose only column is also its key.
        final HashMap<String, TableInfo.Column> _columnsRitualStart = new HashMap<String, TableInfo.Column>(1);
        // A TEXT column at key position 1, which matches the text start time serving as the
        // primary key.
        _columnsRitualStart.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRitualStart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRitualStart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRitualStart = new TableInfo("RitualStart", _columnsRitualStart, _foreignKeysRitualStart, _indicesRitualStart);
        final TableInfo _existingRitualStart = TableInfo.read(_db, "RitualStart");
        if (! _infoRitualStart.equals(_existingRitualStart)) {
          return new RoomOpenHelper.ValidationResult(false, "RitualStart(com.cyrirel.sleep.database.sleeprecords.RitualStartEntity).\n"
                  + " Expected:\n" + _infoRitualStart + "\n"
                  + " Found:\n" + _existingRitualStart);
        }
        // HeartRateResult is the last table compared.
        final HashMap<String, TableInfo.Column> _columnsHeartRateResult = new HashMap<String, TableInfo.Column>(3);
        _columnsHeartRateResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateResult.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateResult.put("bpm", new TableInfo.Column("bpm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeartRateResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeartRateResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeartRateResult = new TableInfo("HeartRateResult", _columnsHeartRateResult, _foreignKeysHeartRateResult, _indicesHeartRateResult);
        final TableInfo _existingHeartRateResult = TableInfo.read(_db, "HeartRateResult");
        if (! _infoHeartRateResult.equals(_existingHeartRateResult)) {
          return new RoomOpenHelper.ValidationResult(false, "HeartRateResult(com.cyrirel.sleep.database.heartrate.HeartRateResultEntity).\n"
                  + " Expected:\n" + _infoHeartRateResult + "\n"
                  + " Found:\n" + _existingHeartRateResult);
        }
        // Reached only when all thirty tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty; nothing needs to run after migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "8ec7072b358fc5b73d11c1ebd1acb56e", "c46d60e76d6e7a7c0421d4bc321188d3");
    // The name comes from the Room configuration; for SupportSQLiteOpenHelper, a null name means
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Whichever factory the configuration carries creates the helper, so the SQLite implementation
    // can be swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates the tracker that records which tables change, so that observers of those tables can be
   * told to re-query.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because the schema has no full-text-search tables whose shadow tables would need
    // mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views that depend on tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same thirty tables that createAllTables makes. A table left out here would not
    // notify observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Device","Agreement","Purchase","User","MeditationSound","MeditationNarrator","CurrentMeditation","StorySound","SleepSound","FavoriteMeditation","FavoriteStory","FavoriteSleepSound","Tab","Category","CategorySoundCross","TabItemCross","SleepRecord","VoiceRecord","AlarmEntity","RitualAlarmEntity","NewFeature","MainScreenSession","BreathingSettings","RatedSound","RatedMeditation","RitualSession","ListenedSound","ListenedMeditation","RitualStart","HeartRateResult");
  }

  /**
   * Deletes every row from all thirty tables but keeps their structure. It then forces the
   * write-ahead log into the main file and compacts the file when that is possible.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the later VACUUM can block
    // for a long time.
    super.assertNotMainThread();
    // Opening the writable database here also creates or migrates the file first if that has not
    // happened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping all the deletes in one transaction means either every table is emptied or, if any
      // statement throws, none is.
      super.beginTransaction();
      // DELETE leaves SQLite's AUTOINCREMENT counters alone. For example, if SleepRecord last used
      // id 40, the next row after clearing still gets 41.
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `Agreement`");
      _db.execSQL("DELETE FROM `Purchase`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `MeditationSound`");
      _db.execSQL("DELETE FROM `MeditationNarrator`");
      _db.execSQL("DELETE FROM `CurrentMeditation`");
      _db.execSQL("DELETE FROM `StorySound`");
      _db.execSQL("DELETE FROM `SleepSound`");
      _db.execSQL("DELETE FROM `FavoriteMeditation`");
      _db.execSQL("DELETE FROM `FavoriteStory`");
      _db.execSQL("DELETE FROM `FavoriteSleepSound`");
      _db.execSQL("DELETE FROM `Tab`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `CategorySoundCross`");
      _db.execSQL("DELETE FROM `TabItemCross`");
      _db.execSQL("DELETE FROM `SleepRecord`");
      _db.execSQL("DELETE FROM `VoiceRecord`");
      _db.execSQL("DELETE FROM `AlarmEntity`");
      _db.execSQL("DELETE FROM `RitualAlarmEntity`");
      _db.execSQL("DELETE FROM `NewFeature`");
      _db.execSQL("DELETE FROM `MainScreenSession`");
      _db.execSQL("DELETE FROM `BreathingSettings`");
      _db.execSQL("DELETE FROM `RatedSound`");
      _db.execSQL("DELETE FROM `RatedMeditation`");
      _db.execSQL("DELETE FROM `RitualSession`");
      _db.execSQL("DELETE FROM `ListenedSound`");
      _db.execSQL("DELETE FROM `ListenedMeditation`");
      _db.execSQL("DELETE FROM `RitualStart`");
      _db.execSQL("DELETE FROM `HeartRateResult`");
      // Without this mark, endTransaction rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw, so the transaction is always closed; if
      // setTransactionSuccessful was never reached, the deletes roll back.
      super.endTransaction();
      // A FULL checkpoint copies logged pages into the main database file, so the VACUUM that
      // follows works on the up-to-date file. The cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is refused inside a transaction. When the caller already holds an outer
      // transaction, endTransaction closes only the inner one, this check is false, and compaction
      // is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Uses double-checked locking. The lock-free read returns the cached DAO on most calls, and the
   * second check inside the lock stops two threads that both saw null from building two instances.
   */
  @Override
  public PurchaseDao getPurchaseDao() {
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      // Locks on this database instance, the same monitor used by every other DAO getter here, so
      // first-time construction of different DAOs is serialized.
      synchronized(this) {
        if(_purchaseDao == null) {
          _purchaseDao = new PurchaseDaoImpl(this);
        }
        return _purchaseDao;
      }
    }
  }

  /**
   * Returns a SleepDaoImpl typed as UserDao. The object is built once and reused for the life of
   * this database instance.
   */
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // A thread that waited on the lock finds the field already set by the first thread and
      // returns that same object.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new SleepDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same lazy pattern for the ContentDaoImpl: one instance is built on first use and returned to
   * every later caller.
   */
  @Override
  public ContentDao getContentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDaoImpl(this);
        }
        return _contentDao;
      }
    }
  }

  /**
   * Same lazy pattern; the HeartRateDaoImpl receives this database so its queries run on the same
   * connection pool and invalidation tracker.
   */
  @Override
  public HeartRateDao getHeartRateDao() {
    if (_heartRateDao != null) {
      return _heartRateDao;
    } else {
      synchronized(this) {
        if(_heartRateDao == null) {
          _heartRateDao = new HeartRateDaoImpl(this);
        }
        return _heartRateDao;
      }
    }
  }

  /**
   * Builds a SleepDao object and returns it as a SleepRecordDao; later calls return the cached
   * instance without locking.
   */
  @Override
  public SleepRecordDao getSleepRecordDao() {
    if (_sleepRecordDao != null) {
      return _sleepRecordDao;
    } else {
      synchronized(this) {
        if(_sleepRecordDao == null) {
          _sleepRecordDao = new SleepDao(this);
        }
        return _sleepRecordDao;
      }
    }
  }

  /**
   * Same pattern for VoiceRecordDaoImpl; only the first callers can contend for the lock.
   */
  @Override
  public VoiceRecordDao getVoiceRecordDao() {
    if (_voiceRecordDao != null) {
      return _voiceRecordDao;
    } else {
      synchronized(this) {
        if(_voiceRecordDao == null) {
          _voiceRecordDao = new VoiceRecordDaoImpl(this);
        }
        return _voiceRecordDao;
      }
    }
  }

  /**
   * Same pattern for NewFeatureDaoImpl.
   */
  @Override
  public NewFeatureDao getNewFeatureDao() {
    if (_newFeatureDao != null) {
      return _newFeatureDao;
    } else {
      synchronized(this) {
        if(_newFeatureDao == null) {
          _newFeatureDao = new NewFeatureDaoImpl(this);
        }
        return _newFeatureDao;
      }
    }
  }

  /**
   * Same pattern for AlarmDaoImpl.
   */
  @Override
  public AlarmDao getAlarmDao() {
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDaoImpl(this);
        }
        return _alarmDao;
      }
    }
  }

  /**
   * Builds a SessionDaoImpl the first time and serves it as the MainScreenSessionDao from then on.
   */
  @Override
  public MainScreenSessionDao getMainScreenSessionDao() {
    if (_mainScreenSessionDao != null) {
      return _mainScreenSessionDao;
    } else {
      synchronized(this) {
        if(_mainScreenSessionDao == null) {
          _mainScreenSessionDao = new SessionDaoImpl(this);
        }
        return _mainScreenSessionDao;
      }
    }
  }

  /**
   * Same pattern for BreathingSettingsDaoImpl.
   */
  @Override
  public BreathingSettingsDao getBreathingSettingsDao() {
    if (_breathingSettingsDao != null) {
      return _breathingSettingsDao;
    } else {
      synchronized(this) {
        if(_breathingSettingsDao == null) {
          _breathingSettingsDao = new BreathingSettingsDaoImpl(this);
        }
        return _breathingSettingsDao;
      }
    }
  }

  /**
   * Builds a SoundHistoryDaoImpl and returns it as the RitualDao; later calls return the cached
   * instance.
   */
  @Override
  public RitualDao getRitualDao() {
    if (_ritualDao != null) {
      return _ritualDao;
    } else {
      synchronized(this) {
        if(_ritualDao == null) {
          _ritualDao = new SoundHistoryDaoImpl(this);
        }
        return _ritualDao;
      }
    }
  }
}
