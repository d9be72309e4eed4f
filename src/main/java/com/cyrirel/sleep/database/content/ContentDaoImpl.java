/*
 * Stores and reads the app's content catalogue (tabs, categories, sleep sounds, meditations and
 * stories, plus the links that place sounds in tabs and categories) and the user's favourites and
 * current meditation, all in one Room SQLite database. Writes go through insertion, deletion and
 * shared-statement objects that the constructor builds once and keeps in final fields. Each write
 * method wraps its statement in a blocking transaction on the caller's thread. Each read method
 * prepares a pooled query and returns an RxJava source that runs it only on subscription and maps
 * cursor rows back into entity objects. Sound entities keep their voice data as flattened,
 * prefixed columns, so the write binders and the read loops must agree on those column names and
 * the null rules.
 */
package com.cyrirel.sleep.database.content;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDaoImpl implements ContentDao {
  // The single database handle that every adapter, shared statement and query in this class is
  // bound to; it supplies the transactions used by the writers and the invalidation tracking that
  // the current-meditation Flowable listens to.
  private final RoomDatabase __db;

  // One insertion adapter per written entity type; each pairs an INSERT OR REPLACE statement with
  // a binder that copies the entity's getters into positional parameters, so the column list and
  // the bind indices must change together.
  private final EntityInsertionAdapter<TabEntity> __insertionAdapterOfTabEntity;

  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  private final EntityInsertionAdapter<TabItemCrossEntity> __insertionAdapterOfTabItemCrossEntity;

  private final EntityInsertionAdapter<SleepSoundEntity> __insertionAdapterOfSleepSoundEntity;

  private final EntityInsertionAdapter<MeditationSoundEntity> __insertionAdapterOfMeditationSoundEntity;

  private final EntityInsertionAdapter<StorySoundEntity> __insertionAdapterOfStorySoundEntity;

  private final EntityInsertionAdapter<CategorySoundCrossEntity> __insertionAdapterOfCategorySoundCrossEntity;

  private final EntityInsertionAdapter<FavoriteSleepSoundEntity> __insertionAdapterOfFavoriteSleepSoundEntity;

  private final EntityInsertionAdapter<FavoriteMeditationEntity> __insertionAdapterOfFavoriteMeditationEntity;

  private final EntityInsertionAdapter<FavoriteStoryEntity> __insertionAdapterOfFavoriteStoryEntity;

  private final EntityInsertionAdapter<MeditationNarratorEntity> __insertionAdapterOfMeditationNarratorEntity;

  private final EntityInsertionAdapter<CurrentMeditationEntity> __insertionAdapterOfCurrentMeditationEntity;

  // Deletion adapters that remove a favourite row by matching only its id column; no other field
  // of the passed entity is read.
  private final EntityDeletionOrUpdateAdapter<FavoriteSleepSoundEntity> __deletionAdapterOfFavoriteSleepSoundEntity;

  private final EntityDeletionOrUpdateAdapter<FavoriteMeditationEntity> __deletionAdapterOfFavoriteMeditationEntity;

  private final EntityDeletionOrUpdateAdapter<FavoriteStoryEntity> __deletionAdapterOfFavoriteStoryEntity;

  // Shared statements for the parameterless bulk deletes; each caches one compiled statement and
  // reuses it whenever it is not already in use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTabs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTabItemCrosses;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategorySoundCrosses;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSleepSounds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMeditationSounds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStorySounds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrphanFavoriteSleepSounds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrphanFavoriteMeditations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrphanFavoriteStories;

  // Builds every adapter and shared statement up front, but each SQL string is only compiled when
  // a statement is first acquired, so a typo in a query surfaces on first use rather than here.
  public ContentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTabEntity = new EntityInsertionAdapter<TabEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing row on a primary or unique key is
        // deleted and the new one written, so inserting a refreshed tab with an existing id
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `Tab` (`id`,`title`,`contentType`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabEntity value) {
        // Parameters are 1-based and follow the column order in the query above: id is 1, title 2,
        // contentType 3, position 4.
        stmt.bindLong(1, value.getId());
        // Nullable strings are checked first because Android's bindString rejects null; a null
        // title is stored as SQL NULL instead.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentType());
        }
        // Position is bound as a long and read back with getInt, so it is expected to stay within
        // int range.
        stmt.bindLong(4, value.getPosition());
      }
    };
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict write as tabs, with three columns and no position, so
        // categories have no stored order of their own.
        return "INSERT OR REPLACE INTO `Category` (`id`,`title`,`contentType`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentType());
        }
      }
    };
    this.__insertionAdapterOfTabItemCrossEntity = new EntityInsertionAdapter<TabItemCrossEntity>(__db) {
      @Override
      public String createQuery() {
        // Link rows that place an item inside a tab; whether a second link for the same tab and
        // item replaces the first or sits beside it depends on the keys declared on the entity,
        // not on this statement.
        return "INSERT OR REPLACE INTO `TabItemCross` (`tabId`,`itemId`,`itemPosition`,`contentType`,`itemType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabItemCrossEntity value) {
        // The two ids and the position are primitives and always bound; only the two type strings
        // can be NULL.
        stmt.bindLong(1, value.getTabId());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getItemPosition());
        if (value.getContentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentType());
        }
        if (value.getItemType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemType());
        }
      }
    };
    this.__insertionAdapterOfSleepSoundEntity = new EntityInsertionAdapter<SleepSoundEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight columns: six plain ones and two prefixed ones holding the flattened voice object,
        // sound_url and sound_duration.
        return "INSERT OR REPLACE INTO `SleepSound` (`id`,`title`,`isNew`,`premium`,`image`,`description`,`sound_url`,`sound_duration`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepSoundEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 or 0; the readers turn any non-zero
        // value back into true.
        _tmp = value.isNew() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPremium() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // The voice object is flattened into columns 7 and 8; a non-null voice always writes a
        // duration, so at least one of the two columns is non-null and the reader can rebuild the
        // object.
        final SleepVoiceEntity _tmpSound = value.getSound();
        if (_tmpSound != null) {
          if (_tmpSound.getUrl() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpSound.getUrl());
          }
          // Duration is a primitive, so a voice with duration 0 and no url still writes 0 here and
          // is read back as a voice, not as null.
          stmt.bindLong(8, _tmpSound.getDuration());
        } else {
          // A null voice leaves both its columns NULL, which is exactly the case the reader maps
          // back to a null voice.
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    this.__insertionAdapterOfMeditationSoundEntity = new EntityInsertionAdapter<MeditationSoundEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns: the six shared fields, then five columns per voice, sound_1 taking
        // positions 7 to 11 and sound_2 positions 12 to 16.
        return "INSERT OR REPLACE INTO `MeditationSound` (`id`,`title`,`isNew`,`premium`,`image`,`description`,`sound_1_url`,`sound_1_duration`,`sound_1_narrator`,`sound_1_narratorSex`,`sound_1_avatar`,`sound_2_url`,`sound_2_duration`,`sound_2_narrator`,`sound_2_narratorSex`,`sound_2_avatar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeditationSoundEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final int _tmp;
        _tmp = value.isNew() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPremium() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // First voice: url, duration, narrator, narrator sex and avatar go to parameters 7 to 11
        // in that order, matching the sound_1 columns.
        final MeditationVoiceEntity _tmpSound1 = value.getSound1();
        if (_tmpSound1 != null) {
          if (_tmpSound1.getUrl() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpSound1.getUrl());
          }
          stmt.bindLong(8, _tmpSound1.getDuration());
          if (_tmpSound1.getNarrator() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpSound1.getNarrator());
          }
          if (_tmpSound1.getNarratorSex() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpSound1.getNarratorSex());
          }
          if (_tmpSound1.getAvatar() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpSound1.getAvatar());
          }
        } else {
          // A missing first voice nulls all five of its columns so the reader's all-null test
          // turns it back into null.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // Second voice uses the same five-field layout shifted by five, parameters 12 to 16 for
        // the sound_2 columns.
        final MeditationVoiceEntity _tmpSound2 = value.getSound2();
        if (_tmpSound2 != null) {
          if (_tmpSound2.getUrl() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpSound2.getUrl());
          }
          stmt.bindLong(13, _tmpSound2.getDuration());
          if (_tmpSound2.getNarrator() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSound2.getNarrator());
          }
          if (_tmpSound2.getNarratorSex() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSound2.getNarratorSex());
          }
          if (_tmpSound2.getAvatar() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSound2.getAvatar());
          }
        } else {
          // All five sound_2 columns are nulled together; nulling only some would make the reader
          // build a voice object with partly empty fields.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    this.__insertionAdapterOfStorySoundEntity = new EntityInsertionAdapter<StorySoundEntity>(__db) {
      @Override
      public String createQuery() {
        // Stories carry one voice with the same five fields as a meditation voice, stored under
        // the sound_ prefix in columns 7 to 11.
        return "INSERT OR REPLACE INTO `StorySound` (`id`,`title`,`isNew`,`premium`,`image`,`description`,`sound_url`,`sound_duration`,`sound_narrator`,`sound_narratorSex`,`sound_avatar`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StorySoundEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final int _tmp;
        _tmp = value.isNew() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPremium() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // The story's voice reuses the meditation voice type, so its narrator, narrator sex and
        // avatar bind the same way as a meditation's first voice.
        final MeditationVoiceEntity _tmpSound = value.getSound();
        if (_tmpSound != null) {
          if (_tmpSound.getUrl() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpSound.getUrl());
          }
          stmt.bindLong(8, _tmpSound.getDuration());
          if (_tmpSound.getNarrator() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpSound.getNarrator());
          }
          if (_tmpSound.getNarratorSex() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpSound.getNarratorSex());
          }
          if (_tmpSound.getAvatar() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpSound.getAvatar());
          }
        } else {
          // No voice means all five voice columns are NULL, which the story reader maps back to a
          // null voice.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__insertionAdapterOfCategorySoundCrossEntity = new EntityInsertionAdapter<CategorySoundCrossEntity>(__db) {
      @Override
      public String createQuery() {
        // Link rows that place a sound inside a category at a given position, keyed by category
        // and sound id.
        return "INSERT OR REPLACE INTO `CategorySoundCross` (`categoryId`,`soundId`,`soundPosition`,`contentType`,`itemType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategorySoundCrossEntity value) {
        // Category id, sound id and position are primitives and always bound; contentType and
        // itemType may be NULL.
        stmt.bindLong(1, value.getCategoryId());
        stmt.bindLong(2, value.getSoundId());
        stmt.bindLong(3, value.getSoundPosition());
        if (value.getContentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentType());
        }
        if (value.getItemType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemType());
        }
      }
    };
    this.__insertionAdapterOfFavoriteSleepSoundEntity = new EntityInsertionAdapter<FavoriteSleepSoundEntity>(__db) {
      @Override
      public String createQuery() {
        // A favourite is just the id of the sound it marks; writing the same id twice leaves one
        // row only if id is a key of the table.
        return "INSERT OR REPLACE INTO `FavoriteSleepSound` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSleepSoundEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__insertionAdapterOfFavoriteMeditationEntity = new EntityInsertionAdapter<FavoriteMeditationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FavoriteMeditation` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteMeditationEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__insertionAdapterOfFavoriteStoryEntity = new EntityInsertionAdapter<FavoriteStoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FavoriteStory` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteStoryEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__insertionAdapterOfMeditationNarratorEntity = new EntityInsertionAdapter<MeditationNarratorEntity>(__db) {
      @Override
      public String createQuery() {
        // Records which narrator is picked for a meditation; both values are bound as longs
        // although the reader fetches narratorId with getInt.
        return "INSERT OR REPLACE INTO `MeditationNarrator` (`meditationId`,`narratorId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeditationNarratorEntity value) {
        stmt.bindLong(1, value.getMeditationId());
        stmt.bindLong(2, value.getNarratorId());
      }
    };
    this.__insertionAdapterOfCurrentMeditationEntity = new EntityInsertionAdapter<CurrentMeditationEntity>(__db) {
      @Override
      public String createQuery() {
        // Stores the meditation currently chosen; readers take at most one row, so a single row is
        // expected to be kept, for instance by rewriting the same id.
        return "INSERT OR REPLACE INTO `CurrentMeditation` (`id`,`meditationId`,`type`,`narratorId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentMeditationEntity value) {
        // The row id, meditation id and narrator id are always bound; type is the only nullable
        // column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMeditationId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getNarratorId());
      }
    };
    this.__deletionAdapterOfFavoriteSleepSoundEntity = new EntityDeletionOrUpdateAdapter<FavoriteSleepSoundEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; removing an id that has no row affects zero rows and raises no
        // error.
        return "DELETE FROM `FavoriteSleepSound` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSleepSoundEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfFavoriteMeditationEntity = new EntityDeletionOrUpdateAdapter<FavoriteMeditationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FavoriteMeditation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteMeditationEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfFavoriteStoryEntity = new EntityDeletionOrUpdateAdapter<FavoriteStoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FavoriteStory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteStoryEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Bulk deletes that empty each catalogue table with no WHERE clause, used to clear content
    // before it is stored again.
    this.__preparedStmtOfDeleteTabs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tab";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Category";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTabItemCrosses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TabItemCross";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCategorySoundCrosses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CategorySoundCross";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSleepSounds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SleepSound";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMeditationSounds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MeditationSound";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStorySounds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StorySound";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrphanFavoriteSleepSounds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes favourites whose id no longer appears in the sound table; if the sound table is
        // empty when this runs, every favourite sleep sound is removed.
        final String _query = "DELETE FROM FavoriteSleepSound WHERE id NOT IN (SELECT s.id FROM SleepSound s)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrphanFavoriteMeditations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FavoriteMeditation WHERE id NOT IN (SELECT m.id FROM MeditationSound m)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrphanFavoriteStories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FavoriteStory WHERE id NOT IN (SELECT s.id FROM StorySound s)";
        return _query;
      }
    };
  }

  @Override
  public void insertTabs(List<TabEntity> tabs) {
    // Room's check that this blocking write is not made from a thread that is inside a
    // coroutine-based transaction, where it would deadlock or escape that transaction.
    __db.assertNotSuspendingTransaction();
    // Room's beginTransaction refuses to run on the main thread unless main-thread queries were
    // allowed, so every write here must be called from a background thread.
    __db.beginTransaction();
    try {
      // The adapter runs its statement once per list element in order; an empty list runs nothing
      // and still commits an empty transaction.
      __insertionAdapterOfTabEntity.insert(tabs);
      // Marking success before the finally block means a failure on any element skips this call,
      // and endTransaction then rolls back the whole list, so a batch is written completely or not
      // at all.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed on every path; without it a
      // thrown exception would leave the connection inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategories(List<CategoryEntity> categoryEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Categories are written the same way as tabs: all elements in one transaction, replacing
      // rows that collide on a key.
      __insertionAdapterOfCategoryEntity.insert(categoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTabItemCrosses(List<TabItemCrossEntity> tabStoryCrosses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The parameter name speaks of stories, but the list holds any tab-to-item links, written
      // with the TabItemCross adapter.
      __insertionAdapterOfTabItemCrossEntity.insert(tabStoryCrosses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSleepSounds(List<SleepSoundEntity> sleepSounds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each sound is written with its voice columns filled or nulled by the binder, inside one
      // transaction for the whole list.
      __insertionAdapterOfSleepSoundEntity.insert(sleepSounds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMeditationSounds(List<MeditationSoundEntity> meditationSounds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each meditation writes both of its voices, sixteen parameters per row, inside one
      // transaction for the list.
      __insertionAdapterOfMeditationSoundEntity.insert(meditationSounds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStorySounds(List<StorySoundEntity> storySounds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Stories are written one row per element with their single five-field voice, all in one
      // transaction.
      __insertionAdapterOfStorySoundEntity.insert(storySounds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategorySoundCrosses(List<CategorySoundCrossEntity> categorySoundCrosses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Category-to-sound links are written as a batch inside one transaction, so a partial
      // failure stores none of them.
      __insertionAdapterOfCategorySoundCrossEntity.insert(categorySoundCrosses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavoriteSleepSound(FavoriteSleepSoundEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity insert: the same transaction pattern wraps exactly one row, so a failure
      // leaves no partial state.
      __insertionAdapterOfFavoriteSleepSoundEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavoriteMeditation(FavoriteMeditationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteMeditationEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavoriteStory(FavoriteStoryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteStoryEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMeditationNarrator(MeditationNarratorEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes one meditation-to-narrator pairing; a conflict on the table's key replaces the
      // earlier pairing.
      __insertionAdapterOfMeditationNarratorEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCurrentMeditation(CurrentMeditationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes the current meditation row; because readers take only the first row, a conflict
      // that replaces the row is what keeps the current choice single.
      __insertionAdapterOfCurrentMeditationEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void refreshContent(SoundEntitiesWrapper content) {
    // Runs the interface's default implementation inside a single transaction.
    __db.beginTransaction();
    try {
      // The default body runs on this thread inside the outer transaction; on Android, nested
      // begin and end pairs join the outer transaction, so any write the body makes through this
      // DAO commits or rolls back with the rest, and an exception skips the success mark and rolls
      // everything back.
      ContentDao.DefaultImpls.refreshContent(this, content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavoriteSleepSound(FavoriteSleepSoundEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete bound to the entity's id; when no row matches, nothing changes and
      // the transaction still commits.
      __deletionAdapterOfFavoriteSleepSoundEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavoriteMeditation(FavoriteMeditationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the favourite meditation with this id and leaves other favourites untouched.
      __deletionAdapterOfFavoriteMeditationEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavoriteStory(FavoriteStoryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the favourite story with this id; other fields of the entity are not read.
      __deletionAdapterOfFavoriteStoryEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTabs() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and given back after it ends, so
    // a concurrent caller that finds it in use gets a separate statement instead of waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTabs.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE and returns the affected row count, which is not used
      // here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally after endTransaction returns the cached statement for reuse even when
      // the delete throws; skipping it would make later calls compile a fresh statement each time.
      __preparedStmtOfDeleteTabs.release(_stmt);
    }
  }

  @Override
  public void deleteCategories() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategories.acquire();
    __db.beginTransaction();
    try {
      // Empties the whole Category table in its own transaction; the links in CategorySoundCross
      // are cleared separately.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCategories.release(_stmt);
    }
  }

  @Override
  public void deleteTabItemCrosses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTabItemCrosses.acquire();
    __db.beginTransaction();
    try {
      // Clears every tab-to-item link for all content types at once, since the statement has no
      // WHERE clause.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTabItemCrosses.release(_stmt);
    }
  }

  @Override
  public void deleteCategorySoundCrosses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategorySoundCrosses.acquire();
    __db.beginTransaction();
    try {
      // Clears every category-to-sound link, regardless of content type.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCategorySoundCrosses.release(_stmt);
    }
  }

  @Override
  public void deleteSleepSounds() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSleepSounds.acquire();
    __db.beginTransaction();
    try {
      // Empties SleepSound entirely; favourites pointing at these ids stay until the orphan
      // cleanup runs.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSleepSounds.release(_stmt);
    }
  }

  @Override
  public void deleteMeditationSounds() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMeditationSounds.acquire();
    __db.beginTransaction();
    try {
      // Empties MeditationSound; favourites and narrator pairings pointing at these ids are not
      // touched here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMeditationSounds.release(_stmt);
    }
  }

  @Override
  public void deleteStorySounds() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStorySounds.acquire();
    __db.beginTransaction();
    try {
      // Empties StorySound; favourite stories survive until their orphan cleanup runs.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStorySounds.release(_stmt);
    }
  }

  @Override
  public void deleteOrphanFavoriteSleepSounds() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrphanFavoriteSleepSounds.acquire();
    __db.beginTransaction();
    try {
      // Run after the sound table has been refilled: with sounds 1, 2 and 3 present and favourites
      // 2 and 9, only favourite 9 is deleted, but run between clearing and refilling it deletes
      // both.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrphanFavoriteSleepSounds.release(_stmt);
    }
  }

  @Override
  public void deleteOrphanFavoriteMeditations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrphanFavoriteMeditations.acquire();
    __db.beginTransaction();
    try {
      // Keeps favourite meditations only if their id is still present in MeditationSound at the
      // moment this runs.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrphanFavoriteMeditations.release(_stmt);
    }
  }

  @Override
  public void deleteOrphanFavoriteStories() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrphanFavoriteStories.acquire();
    __db.beginTransaction();
    try {
      // Keeps favourite stories only if their id is still present in StorySound when the statement
      // executes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrphanFavoriteStories.release(_stmt);
    }
  }

  @Override
  public Single<List<TabEntity>> getTabs(String contentType) {
    // Tabs of one content type, sorted by position ascending; ties in position come back in an
    // order SQLite does not fix.
    final String _sql = "SELECT `Tab`.`id` AS `id`, `Tab`.`title` AS `title`, `Tab`.`contentType` AS `contentType`, `Tab`.`position` AS `position` FROM Tab WHERE contentType=? ORDER BY position";
    // Takes a query object from Room's shared pool sized for one argument; it stays bound to this
    // argument for the life of the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null content type binds SQL NULL, and contentType=NULL is never true in SQL, so null
    // always yields an empty list rather than all tabs.
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    // Nothing runs until subscription, and each subscription re-runs the query on the subscriber's
    // scheduler; Room's Single errors if the callable returns null, which cannot happen here since
    // a list is always returned.
    return RxRoom.createSingle(new Callable<List<TabEntity>>() {
      @Override
      public List<TabEntity> call() throws Exception {
        // The cursor is read directly, without copying, and with no cancellation signal, so the
        // whole result is read inside this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop, and throw if the query
          // stops producing a column the loop reads.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // getCount sizes the list to the row count; with no matching rows the loop is skipped
          // and an empty list is returned.
          final List<TabEntity> _result = new ArrayList<TabEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TabEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            final int _tmpPosition;
            // A NULL position would read as 0 here, since Android cursors return 0 for NULL
            // numbers.
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item = new TabEntity(_tmpId,_tmpTitle,_tmpContentType,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so it is released even if building an entity throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage-collected, because the
        // Single may be subscribed again and needs the bound statement each time.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CategoryEntity>> getCategories(String contentType) {
    // No ORDER BY, so categories come back in whatever order SQLite yields; callers that need a
    // stable order must sort themselves.
    final String _sql = "SELECT `Category`.`id` AS `id`, `Category`.`title` AS `title`, `Category`.`contentType` AS `contentType` FROM Category WHERE contentType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    return RxRoom.createSingle(new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item = new CategoryEntity(_tmpId,_tmpTitle,_tmpContentType);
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
  public Single<List<TabItemCrossEntity>> getTabItemCrosses(String contentType) {
    // Tab-to-item links of one content type sorted by item position; links for all tabs come back
    // in one list, interleaved by position rather than grouped by tab.
    final String _sql = "SELECT `TabItemCross`.`tabId` AS `tabId`, `TabItemCross`.`itemId` AS `itemId`, `TabItemCross`.`itemPosition` AS `itemPosition`, `TabItemCross`.`contentType` AS `contentType`, `TabItemCross`.`itemType` AS `itemType` FROM TabItemCross WHERE contentType=? ORDER BY itemPosition";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    return RxRoom.createSingle(new Callable<List<TabItemCrossEntity>>() {
      @Override
      public List<TabItemCrossEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPosition");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final List<TabItemCrossEntity> _result = new ArrayList<TabItemCrossEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TabItemCrossEntity _item;
            final long _tmpTabId;
            _tmpTabId = _cursor.getLong(_cursorIndexOfTabId);
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final int _tmpItemPosition;
            _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            final String _tmpItemType;
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            _item = new TabItemCrossEntity(_tmpTabId,_tmpItemId,_tmpItemPosition,_tmpContentType,_tmpItemType);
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
  public Single<List<SleepSoundEntity>> getSleepSounds() {
    // The prefixed voice columns are selected by their raw names while the plain ones are aliased,
    // so the loop finds each by the exact names used here.
    final String _sql = "SELECT `sound_url`, `sound_duration`, `SleepSound`.`id` AS `id`, `SleepSound`.`title` AS `title`, `SleepSound`.`isNew` AS `isNew`, `SleepSound`.`premium` AS `premium`, `SleepSound`.`image` AS `image`, `SleepSound`.`description` AS `description` FROM SleepSound";
    // No arguments, so the pooled query is acquired with zero bind slots and nothing is bound
    // before the Single is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SleepSoundEntity>>() {
      @Override
      public List<SleepSoundEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_url");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_duration");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<SleepSoundEntity> _result = new ArrayList<SleepSoundEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SleepSoundEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            // Any non-zero stored value reads as true; a NULL flag reads as 0 and therefore false.
            _tmpIsNew = _tmp != 0;
            final boolean _tmpPremium;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPremium);
            _tmpPremium = _tmp_1 != 0;
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final SleepVoiceEntity _tmpSound;
            // The voice is null only when both of its columns are NULL; if either has a value, a
            // voice object is built.
            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDuration)) {
              _tmpSound = null;
            } else {
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final long _tmpDuration;
              // When the url is present but duration is NULL, getLong returns 0, so such a row
              // yields a voice with duration 0.
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
              _tmpSound = new SleepVoiceEntity(_tmpUrl,_tmpDuration);
            }
            // The entity is built from all eight columns; rows come back in no fixed order since
            // the query has no ORDER BY.
            _item = new SleepSoundEntity(_tmpId,_tmpTitle,_tmpIsNew,_tmpPremium,_tmpImage,_tmpDescription,_tmpSound);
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
  public Single<List<MeditationSoundEntity>> getMeditationSounds() {
    // Both voices' ten prefixed columns come first, unaliased, followed by the six aliased shared
    // columns; the index lookups below depend on these exact names.
    final String _sql = "SELECT `sound_1_url`, `sound_1_duration`, `sound_1_narrator`, `sound_1_narratorSex`, `sound_1_avatar`, `sound_2_url`, `sound_2_duration`, `sound_2_narrator`, `sound_2_narratorSex`, `sound_2_avatar`, `MeditationSound`.`id` AS `id`, `MeditationSound`.`title` AS `title`, `MeditationSound`.`isNew` AS `isNew`, `MeditationSound`.`premium` AS `premium`, `MeditationSound`.`image` AS `image`, `MeditationSound`.`description` AS `description` FROM MeditationSound";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MeditationSoundEntity>>() {
      @Override
      public List<MeditationSoundEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices without a suffix belong to sound_1 and those ending in _1 belong to sound_2,
          // so the suffix marks the second voice, not the first.
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_1_url");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_1_duration");
          final int _cursorIndexOfNarrator = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_1_narrator");
          final int _cursorIndexOfNarratorSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_1_narratorSex");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_1_avatar");
          final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_2_url");
          final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_2_duration");
          final int _cursorIndexOfNarrator_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_2_narrator");
          final int _cursorIndexOfNarratorSex_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_2_narratorSex");
          final int _cursorIndexOfAvatar_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_2_avatar");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<MeditationSoundEntity> _result = new ArrayList<MeditationSoundEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MeditationSoundEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final boolean _tmpPremium;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPremium);
            _tmpPremium = _tmp_1 != 0;
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final MeditationVoiceEntity _tmpSound1;
            // First voice is null only if all five sound_1 columns are NULL; one filled column,
            // for example just the avatar, produces a voice with the rest null or zero.
            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfNarrator) && _cursor.isNull(_cursorIndexOfNarratorSex) && _cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpSound1 = null;
            } else {
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final long _tmpDuration;
              // A NULL duration for a non-null voice reads as 0 via getLong, matching how the
              // writer stores durations.
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
              final String _tmpNarrator;
              _tmpNarrator = _cursor.getString(_cursorIndexOfNarrator);
              final String _tmpNarratorSex;
              _tmpNarratorSex = _cursor.getString(_cursorIndexOfNarratorSex);
              final String _tmpAvatar;
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
              _tmpSound1 = new MeditationVoiceEntity(_tmpUrl,_tmpDuration,_tmpNarrator,_tmpNarratorSex,_tmpAvatar);
            }
            final MeditationVoiceEntity _tmpSound2;
            // Second voice follows the same all-five-NULL rule on the sound_2 columns,
            // independently of the first, so a meditation can have a second voice without a first.
            if (_cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfNarrator_1) && _cursor.isNull(_cursorIndexOfNarratorSex_1) && _cursor.isNull(_cursorIndexOfAvatar_1)) {
              _tmpSound2 = null;
            } else {
              final String _tmpUrl_1;
              _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
              final long _tmpDuration_1;
              _tmpDuration_1 = _cursor.getLong(_cursorIndexOfDuration_1);
              final String _tmpNarrator_1;
              _tmpNarrator_1 = _cursor.getString(_cursorIndexOfNarrator_1);
              final String _tmpNarratorSex_1;
              _tmpNarratorSex_1 = _cursor.getString(_cursorIndexOfNarratorSex_1);
              final String _tmpAvatar_1;
              _tmpAvatar_1 = _cursor.getString(_cursorIndexOfAvatar_1);
              _tmpSound2 = new MeditationVoiceEntity(_tmpUrl_1,_tmpDuration_1,_tmpNarrator_1,_tmpNarratorSex_1,_tmpAvatar_1);
            }
            // Voices are passed in column order, sound_1 then sound_2, matching how the writer
            // split them.
            _item = new MeditationSoundEntity(_tmpId,_tmpTitle,_tmpIsNew,_tmpPremium,_tmpImage,_tmpDescription,_tmpSound1,_tmpSound2);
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
  public Single<List<StorySoundEntity>> getStorySounds() {
    // Stories select one voice's five prefixed columns followed by the aliased shared columns; the
    // names here must match the writer's sound_ prefix.
    final String _sql = "SELECT `sound_url`, `sound_duration`, `sound_narrator`, `sound_narratorSex`, `sound_avatar`, `StorySound`.`id` AS `id`, `StorySound`.`title` AS `title`, `StorySound`.`isNew` AS `isNew`, `StorySound`.`premium` AS `premium`, `StorySound`.`image` AS `image`, `StorySound`.`description` AS `description` FROM StorySound";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<StorySoundEntity>>() {
      @Override
      public List<StorySoundEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_url");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_duration");
          final int _cursorIndexOfNarrator = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_narrator");
          final int _cursorIndexOfNarratorSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_narratorSex");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_avatar");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<StorySoundEntity> _result = new ArrayList<StorySoundEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorySoundEntity _item;
            final long _tmpStoryId;
            // The story's id is read from the aliased id column and becomes the entity's first
            // constructor argument.
            _tmpStoryId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final boolean _tmpPremium;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPremium);
            _tmpPremium = _tmp_1 != 0;
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final MeditationVoiceEntity _tmpSound;
            // The story voice is null only when all five sound columns are NULL; with a url alone
            // stored, a voice is built with duration 0 and null narrator fields.
            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfNarrator) && _cursor.isNull(_cursorIndexOfNarratorSex) && _cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpSound = null;
            } else {
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final long _tmpDuration;
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
              final String _tmpNarrator;
              _tmpNarrator = _cursor.getString(_cursorIndexOfNarrator);
              final String _tmpNarratorSex;
              _tmpNarratorSex = _cursor.getString(_cursorIndexOfNarratorSex);
              final String _tmpAvatar;
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
              // The story's single voice uses the meditation voice type, so the same five fields
              // are restored in the same order.
              _tmpSound = new MeditationVoiceEntity(_tmpUrl,_tmpDuration,_tmpNarrator,_tmpNarratorSex,_tmpAvatar);
            }
            _item = new StorySoundEntity(_tmpStoryId,_tmpTitle,_tmpIsNew,_tmpPremium,_tmpImage,_tmpDescription,_tmpSound);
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
  public Single<List<CategorySoundCrossEntity>> getCategorySoundCrosses(String contentType) {
    // Category-to-sound links of one content type sorted by sound position across all categories;
    // a null content type matches no rows.
    final String _sql = "SELECT `CategorySoundCross`.`categoryId` AS `categoryId`, `CategorySoundCross`.`soundId` AS `soundId`, `CategorySoundCross`.`soundPosition` AS `soundPosition`, `CategorySoundCross`.`contentType` AS `contentType`, `CategorySoundCross`.`itemType` AS `itemType` FROM CategorySoundCross WHERE contentType=? ORDER BY soundPosition";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    return RxRoom.createSingle(new Callable<List<CategorySoundCrossEntity>>() {
      @Override
      public List<CategorySoundCrossEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
          final int _cursorIndexOfSoundPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "soundPosition");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final List<CategorySoundCrossEntity> _result = new ArrayList<CategorySoundCrossEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategorySoundCrossEntity _item;
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final long _tmpSoundId;
            _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
            final int _tmpSoundPosition;
            _tmpSoundPosition = _cursor.getInt(_cursorIndexOfSoundPosition);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            final String _tmpItemType;
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            // Each row becomes one link; both ids are read as longs and the position as an int.
            _item = new CategorySoundCrossEntity(_tmpCategoryId,_tmpSoundId,_tmpSoundPosition,_tmpContentType,_tmpItemType);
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
  public Single<List<Long>> getFavoriteSleepSoundIds() {
    // Returns only the ids of favourite sleep sounds, in no fixed order; an empty table gives an
    // empty list.
    final String _sql = "SELECT id FROM FavoriteSleepSound";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // Column 0 is the only selected column; a NULL id is kept as a null Long in the list
            // instead of being turned into 0.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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
  public Single<List<Long>> getFavoriteMeditationIds() {
    // Returns all favourite meditation ids, in no fixed order; entries may include ids of
    // meditations no longer stored until orphan cleanup runs.
    final String _sql = "SELECT id FROM FavoriteMeditation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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
  public Single<List<Long>> getFavoriteStoryIds() {
    // Returns all favourite story ids, in no fixed order; callers match them against story ids
    // from getStorySounds.
    final String _sql = "SELECT id FROM FavoriteStory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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
  public Single<List<MeditationNarratorEntity>> getMeditationNarrators() {
    // Returns every meditation-to-narrator pairing across all meditations, in no fixed order.
    final String _sql = "SELECT `MeditationNarrator`.`meditationId` AS `meditationId`, `MeditationNarrator`.`narratorId` AS `narratorId` FROM MeditationNarrator";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MeditationNarratorEntity>>() {
      @Override
      public List<MeditationNarratorEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMeditationId = CursorUtil.getColumnIndexOrThrow(_cursor, "meditationId");
          final int _cursorIndexOfNarratorId = CursorUtil.getColumnIndexOrThrow(_cursor, "narratorId");
          final List<MeditationNarratorEntity> _result = new ArrayList<MeditationNarratorEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MeditationNarratorEntity _item;
            final long _tmpMeditationId;
            _tmpMeditationId = _cursor.getLong(_cursorIndexOfMeditationId);
            final int _tmpNarratorId;
            // Narrator ids are read with getInt, so values stored as longs beyond int range would
            // not round-trip.
            _tmpNarratorId = _cursor.getInt(_cursorIndexOfNarratorId);
            _item = new MeditationNarratorEntity(_tmpMeditationId,_tmpNarratorId);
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
  public Maybe<CurrentMeditationEntity> getCurrentMeditationMaybe() {
    // LIMIT 1 reads at most one row, so if the table held several, which one is returned is not
    // fixed by this query.
    final String _sql = "SELECT `CurrentMeditation`.`id` AS `id`, `CurrentMeditation`.`meditationId` AS `meditationId`, `CurrentMeditation`.`type` AS `type`, `CurrentMeditation`.`narratorId` AS `narratorId` FROM CurrentMeditation LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the list readers, this uses a Maybe, so an empty table ends the Maybe with no value
    // instead of raising an error.
    return Maybe.fromCallable(new Callable<CurrentMeditationEntity>() {
      @Override
      public CurrentMeditationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMeditationId = CursorUtil.getColumnIndexOrThrow(_cursor, "meditationId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNarratorId = CursorUtil.getColumnIndexOrThrow(_cursor, "narratorId");
          final CurrentMeditationEntity _result;
          // moveToFirst is false on an empty result, and the null returned then makes the Maybe
          // complete empty.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMeditationId;
            _tmpMeditationId = _cursor.getLong(_cursorIndexOfMeditationId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpNarratorId;
            _tmpNarratorId = _cursor.getInt(_cursorIndexOfNarratorId);
            // The row is rebuilt in the same field order it was written: id, meditation id, type,
            // narrator id.
            _result = new CurrentMeditationEntity(_tmpId,_tmpMeditationId,_tmpType,_tmpNarratorId);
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
  public Flowable<CurrentMeditationEntity> getCurrentMeditationFlowable() {
    final String _sql = "SELECT `CurrentMeditation`.`id` AS `id`, `CurrentMeditation`.`meditationId` AS `meditationId`, `CurrentMeditation`.`type` AS `type`, `CurrentMeditation`.`narratorId` AS `narratorId` FROM CurrentMeditation LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable on subscription and again each time the CurrentMeditation table is
    // reported changed, outside a transaction; a null result is skipped rather than emitted, so
    // clearing the table produces no emission.
    return RxRoom.createFlowable(__db, false, new String[]{"CurrentMeditation"}, new Callable<CurrentMeditationEntity>() {
      @Override
      public CurrentMeditationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMeditationId = CursorUtil.getColumnIndexOrThrow(_cursor, "meditationId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNarratorId = CursorUtil.getColumnIndexOrThrow(_cursor, "narratorId");
          final CurrentMeditationEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMeditationId;
            _tmpMeditationId = _cursor.getLong(_cursorIndexOfMeditationId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpNarratorId;
            _tmpNarratorId = _cursor.getInt(_cursorIndexOfNarratorId);
            _result = new CurrentMeditationEntity(_tmpId,_tmpMeditationId,_tmpType,_tmpNarratorId);
          } else {
            // An empty table yields null, which the Flowable swallows; subscribers keep their last
            // value until a row appears again.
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
