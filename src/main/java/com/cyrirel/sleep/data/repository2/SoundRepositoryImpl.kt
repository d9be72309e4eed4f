/*
 * Reads and writes stored sound content through one ContentDao and turns its rows into the shapes
 * SleepStore callers use. Each catalogue read builds several DAO Singles, each subscribed on the
 * io scheduler and reshaped into id-keyed maps, tabId- or categoryId-keyed groups, or id sets.
 * These are then joined with Single.zip and handed to a combiner or to SoundMapper. Writes either
 * return a Completable that defers the DAO call until subscription, or call the DAO at once on the
 * caller's thread. No state is kept beyond the DAO reference, so every read queries the DAO again.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.database.content.ContentDao
import com.cyrirel.sleep.database.content.CurrentMeditationEntity
import com.cyrirel.sleep.database.content.FavoriteMeditationEntity
import com.cyrirel.sleep.database.content.FavoriteSleepSoundEntity
import com.cyrirel.sleep.database.content.FavoriteStoryEntity
import com.cyrirel.sleep.database.content.MeditationNarratorEntity
import com.cyrirel.sleep.database.content.SoundEntitiesWrapper
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.meditation.models.ContentType
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel
import com.cyrirel.sleep.meditation.models.MeditationSoundsTab
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.meditation.models.SleepSoundsTab
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

class SoundRepositoryImpl(
    private val soundsDao: ContentDao
) : SleepStore {
    /**
     * Returns the DAO's Maybe unchanged, so what it gives when no current row exists is decided by
     * the DAO.
     */
    override fun observeSessions(): Maybe<CurrentMeditationEntity> {
        return soundsDao.getCurrentMeditationMaybe()
    }

    /**
     * Returns the DAO's Flowable rather than a Maybe, so subscribers receive every value it emits,
     * not just one.
     */
    override fun observeLastSession(): Flowable<CurrentMeditationEntity> {
        return soundsDao.getCurrentMeditationFlowable()
    }

    /**
     * Each narrator row becomes one entry keyed by its meditationId, with the type always
     * MEDITATION, so story keys never appear here. associate keeps the last row for a repeated id;
     * for example, rows (7,1) then (7,3) give key 7 mapped to the level found for id 3.
     */
    override fun getSettingsMap(): Single<Map<MeditationKey, MeditationSoundLevel>>
        = soundsDao.getMeditationNarrators().map { list ->
            list.associate { entity ->
                MeditationKey(
                    id = entity.meditationId,
                    type = ContentType.MEDITATION
                ) to MeditationSoundLevel.findById(
                    entity.narratorId
                )
            }
        }

    /**
     * The DAO write runs only when the Completable is subscribed, on whatever scheduler the caller
     * picks, after toEntity converts the pair.
     */
    override fun insertSetting(request: Pair<MeditationKey, MeditationSoundLevel>): Completable {
        return Completable.fromAction {
            soundsDao.insertCurrentMeditation(toEntity(request))
        }
    }

    /**
     * Both queries are subscribed on io, so they may run in parallel. zip emits once both succeed
     * and fails if either fails, and MapSetCombiner builds the list from the id map and the
     * favorite id set.
     */
    override fun getPlans(): Single<List<SleepSound>>
        {
            val soundsOb = soundsDao.getSleepSounds()
                .subscribeOn(AppSchedulers.io())
                .map { list ->
                    list.associateBy { it.id }
                }
            val ids = soundsDao.getFavoriteSleepSoundIds()
                .subscribeOn(AppSchedulers.io())
                .map { list ->
                    list.toSet()
                }
            return Single.zip(
                soundsOb, ids, MapSetCombiner()
            )
        }

    /**
     * Calls the DAO directly with no Completable or scheduler, so the insert of a favorite
     * meditation row runs on the caller's thread.
     */
    override fun deletePlan(id: Long) {
        soundsDao.insertFavoriteMeditation(
            FavoriteMeditationEntity(id)
        )
    }

    /**
     * Removes the favorite sleep sound row for id, synchronously on the calling thread.
     */
    override fun deleteSession(id: Long) {
        soundsDao.deleteFavoriteSleepSound(
            FavoriteSleepSoundEntity(id)
        )
    }

    /**
     * Stores the pairing of content id and level id that getSettingsMap later reads back. The
     * write is deferred until subscription.
     */
    override fun saveSetting(request: Pair<MeditationKey, MeditationSoundLevel>): Completable {
        return Completable.fromAction {
            soundsDao.insertMeditationNarrator(
                MeditationNarratorEntity(request.first.id, request.second.id)
            )
        }
    }

    /**
     * Builds the meditation tabs from eight queries, each DAO call that takes a section name being
     * given "meditation".
     */
    override fun getPlanEntries(): Single<List<MeditationSoundsTab>>
        {
            val sounds = soundsDao.getMeditationSounds()
                .subscribeOn(AppSchedulers.io())
                .map { list ->
                    list.associateBy { it.id }
                }
            val stories = soundsDao.getStorySounds()
                .subscribeOn(AppSchedulers.io())
                .map { list ->
                    list.associateBy { it.id }
                }
            val tabs = soundsDao.getTabs("meditation")
                .subscribeOn(AppSchedulers.io())
            // Crosses are grouped rather than keyed because one tab holds many items. groupBy
            // keeps each group's rows in the order the DAO returned them.
            val tabItems = soundsDao
                .getTabItemCrosses("meditation")
                .subscribeOn(AppSchedulers.io())
                .map { list ->
                    list.groupBy { it.tabId }
                }
            val categories = soundsDao.getCategories("meditation")
                .subscribeOn(AppSchedulers.io())
                .map { list ->
                    list.associateBy { it.id }
                }
            val categorySounds = soundsDao
                .getCategorySoundCrosses("meditation")
                .subscribeOn(AppSchedulers.io())
                .map { list ->
                    list.groupBy { it.categoryId }
                }
            // Favorite ids become sets, so duplicates collapse and membership checks are cheap.
            val meditationsFavorites = soundsDao.getFavoriteMeditationIds()
                .subscribeOn(AppSchedulers.io())
                .map { list ->
                    list.toSet()
                }
            val storyFavorites = soundsDao.getFavoriteStoryIds()
                .subscribeOn(AppSchedulers.io())
                .map { list ->
                    list.toSet()
                }

            // zip emits once, after all eight Singles succeed, and any one error ends the whole
            // read with that error. The lambda's argument order must match the parameter order of
            // buildTabs.
            return Single.zip(
                sounds,
                stories,
                tabs,
                tabItems,
                categories,
                categorySounds,
                meditationsFavorites,
                storyFavorites
            ) { sounds, stories, tabs, tabItems, categories, categorySounds, meditationsFavorites, storyFavorites ->
                SoundMapper.buildTabs(
                    sounds, stories, tabs, tabItems, categories, categorySounds, meditationsFavorites, storyFavorites
                )
            }
        }

    /**
     * Inserts a favorite sleep sound row synchronously; deleteSession removes the same kind of
     * row.
     */
    override fun deleteEntry(id: Long) {
        soundsDao.insertFavoriteSleepSound(
            FavoriteSleepSoundEntity(id)
        )
    }

    /**
     * Follows the same steps as getPlanEntries but for the "calming" section and sleep sounds
     * only. SixInputCombiner turns the six zipped inputs into the tab list.
     */
    override fun getStatuses(): Single<List<SleepSoundsTab>>
        {
            val sounds = soundsDao.getSleepSounds()
                .subscribeOn(AppSchedulers.io())
                .map { list ->
                    list.associateBy { it.id }
                }
            val tabs = soundsDao.getTabs("calming")
                .subscribeOn(AppSchedulers.io())
            val tabItems = soundsDao.getTabItemCrosses("calming")
                .subscribeOn(AppSchedulers.io())
                .map { list ->
                    list.groupBy { it.tabId }
                }
            val categories = soundsDao.getCategories("calming")
                .subscribeOn(AppSchedulers.io())
                .map { list ->
                    list.associateBy { it.id }
                }
            val categorySounds = soundsDao.getCategorySoundCrosses("calming")
                .subscribeOn(AppSchedulers.io())
                .map { list ->
                    list.groupBy { it.categoryId }
                }

            val statuses = soundsDao.getFavoriteSleepSoundIds()
                .subscribeOn(AppSchedulers.io())
                .map { list ->
                    list.toSet()
                }
            return Single.zip(
                sounds,
                tabs,
                tabItems,
                categories,
                categorySounds,
                statuses,
                SixInputCombiner()
            )
        }

    /**
     * Passes the whole wrapper to refreshContent in one call on the caller's thread.
     */
    override fun insertRecord(data: SoundEntitiesWrapper) {
        soundsDao.refreshContent(data)
    }

    /**
     * Deletes the favorite meditation row for id; deletePlan inserts this kind of row.
     */
    override fun deleteRecord(id: Long) {
        soundsDao.deleteFavoriteMeditation(
            FavoriteMeditationEntity(id)
        )
    }

    /**
     * Deletes the favorite story row for id; deleteReminder inserts this kind of row.
     */
    override fun deleteAlarm(id: Long) {
        soundsDao.deleteFavoriteStory(
            FavoriteStoryEntity(id)
        )
    }

    /**
     * Inserts a favorite story row directly, with no deferral.
     */
    override fun deleteReminder(id: Long) {
        soundsDao.insertFavoriteStory(
            FavoriteStoryEntity(id)
        )
    }

    /**
     * Uses the same four content and favorite queries as getPlanEntries but skips tabs and
     * categories, so SoundMapper builds one flat list.
     */
    override fun getHistory(): Single<List<Meditation>>
        {
            return Single.zip(
                soundsDao.getMeditationSounds()
                    .subscribeOn(AppSchedulers.io())
                    .map { list ->
                        list.associateBy { it.id }
                    },
                soundsDao.getStorySounds()
                    .subscribeOn(AppSchedulers.io())
                    .map { list ->
                        list.associateBy { it.id }
                    },
                soundsDao.getFavoriteMeditationIds()
                    .subscribeOn(AppSchedulers.io())
                    .map { list ->
                        list.toSet()
                    },
                soundsDao.getFavoriteStoryIds()
                    .subscribeOn(AppSchedulers.io())
                    .map { list ->
                        list.toSet()
                    }
            ) { sounds, stories, meditationsFavorites, storyFavorites ->
                SoundMapper.buildMeditationsAndStories(
                    sounds, stories, meditationsFavorites, storyFavorites
                )
            }
        }

    // Turns a content key and its chosen narrator into the stored current-meditation row.
    private fun toEntity(request: Pair<MeditationKey, MeditationSoundLevel>): CurrentMeditationEntity {
        val (meditationKey, soundKey) = request

        val id = meditationKey.id
        // The when has no else and must cover every ContentType, so a new ContentType value will
        // not compile until it is handled here. For example, key (id 5, STORY) with a level of id
        // 2 gives CurrentMeditationEntity(5, "story", 2).
        val type = when (meditationKey.type) {
            ContentType.STORY -> "story"
            ContentType.MEDITATION -> "meditation"
        }
        val narratorId = soundKey.id

        return CurrentMeditationEntity(meditationId = id, type = type, narratorId = narratorId)
    }
}
