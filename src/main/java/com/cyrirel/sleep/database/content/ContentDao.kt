/*
 * Room access for the catalog of sleep sounds, meditations and stories, and for favorites, the
 * current meditation and narrators. refreshContent runs the delete, insert and orphan-cleanup
 * members in one transaction, so the catalog is swapped whole. The read queries return RxJava
 * types. Tabs and categories are filtered by content type, while the sound tables are read whole
 * and linked through the cross tables. Favorite tables hold ids that point at sound rows, and
 * refreshContent removes the ids whose rows are gone.
 */
package com.cyrirel.sleep.database.content

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface ContentDao {

    // Replaces all content tables and drops favorites whose items no longer exist
    @Transaction
    fun refreshContent(wrapper: SoundEntitiesWrapper) {
        // Clearing first makes rows missing from the wrapper disappear. Inside the transaction,
        // other readers never see the tables empty, and a failure anywhere rolls back to the
        // previous catalog.
        deleteTabs()
        deleteCategories()
        deleteSleepSounds()
        deleteMeditationSounds()
        deleteStorySounds()
        deleteTabItemCrosses()
        deleteCategorySoundCrosses()

        // The tables were just cleared, so REPLACE only matters for duplicate keys inside one
        // list, where the later entry wins; an empty list leaves that table empty.
        insertTabs(wrapper.tabs)
        insertCategories(wrapper.categories)
        insertSleepSounds(wrapper.sleepSounds)
        insertMeditationSounds(wrapper.meditations)
        insertStorySounds(wrapper.stories)
        insertTabItemCrosses(wrapper.tabItemCross)
        insertCategorySoundCrosses(wrapper.categorySoundCross)

        // Must follow the inserts, since each NOT IN subquery reads the new sound tables:
        // favorites {3, 7} with new sleep sounds {3, 5} keep 3 and drop 7, and an empty sounds
        // list drops every favorite of that kind.
        deleteOrphanFavoriteSleepSounds()
        deleteOrphanFavoriteMeditations()
        deleteOrphanFavoriteStories()
    }


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTabs(entities: List<TabEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(entities: List<CategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSleepSounds(entities: List<SleepSoundEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStorySounds(entities: List<StorySoundEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMeditationSounds(entities: List<MeditationSoundEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTabItemCrosses(entities: List<TabItemCrossEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategorySoundCrosses(entities: List<CategorySoundCrossEntity>)

    /**
     * Single emits an empty list when no tab has this type.
     */
    @Query("SELECT * FROM Tab WHERE contentType=:type ORDER BY position")
    fun getTabs(type: String): Single<List<TabEntity>>

    @Query("SELECT * FROM Category WHERE contentType=:type")
    fun getCategories(type: String): Single<List<CategoryEntity>>

    /**
     * Sound tables are read whole, not by type; the cross tables decide which sounds belong to a
     * tab or category.
     */
    @Query("SELECT * FROM SleepSound")
    fun getSleepSounds(): Single<List<SleepSoundEntity>>

    @Query("SELECT * FROM StorySound")
    fun getStorySounds(): Single<List<StorySoundEntity>>

    @Query("SELECT * FROM MeditationSound")
    fun getMeditationSounds(): Single<List<MeditationSoundEntity>>

    /**
     * Rows of every tab of this type come back in one list sorted by itemPosition alone, not
     * grouped by tabId.
     */
    @Query("SELECT * FROM TabItemCross WHERE contentType=:type ORDER BY itemPosition")
    fun getTabItemCrosses(type: String): Single<List<TabItemCrossEntity>>

    @Query("SELECT * FROM CategorySoundCross WHERE contentType=:type ORDER BY soundPosition")
    fun getCategorySoundCrosses(type: String): Single<List<CategorySoundCrossEntity>>


    @Query("DELETE FROM Tab")
    fun deleteTabs()

    @Query("DELETE FROM Category")
    fun deleteCategories()

    @Query("DELETE FROM SleepSound")
    fun deleteSleepSounds()

    @Query("DELETE FROM StorySound")
    fun deleteStorySounds()

    @Query("DELETE FROM MeditationSound")
    fun deleteMeditationSounds()

    @Query("DELETE FROM TabItemCross")
    fun deleteTabItemCrosses()

    @Query("DELETE FROM CategorySoundCross")
    fun deleteCategorySoundCrosses()

    /**
     * Maybe completes empty when no current meditation is stored; the Flowable below re-queries
     * whenever the table changes.
     */
    @Query("SELECT * FROM CurrentMeditation LIMIT 1")
    fun getCurrentMeditationMaybe(): Maybe<CurrentMeditationEntity>

    @Query("SELECT * FROM CurrentMeditation LIMIT 1")
    fun getCurrentMeditationFlowable(): Flowable<CurrentMeditationEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCurrentMeditation(entity: CurrentMeditationEntity)


    //Favorites
    @Query("SELECT id FROM FavoriteSleepSound")
    fun getFavoriteSleepSoundIds(): Single<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavoriteSleepSound(entity: FavoriteSleepSoundEntity)

    @Delete
    fun deleteFavoriteSleepSound(entity: FavoriteSleepSoundEntity)

    @Query("DELETE FROM FavoriteSleepSound WHERE id NOT IN (SELECT s.id FROM SleepSound s)")
    fun deleteOrphanFavoriteSleepSounds()


    @Query("SELECT id FROM FavoriteStory")
    fun getFavoriteStoryIds(): Single<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavoriteStory(entity: FavoriteStoryEntity)

    @Delete
    fun deleteFavoriteStory(entity: FavoriteStoryEntity)

    @Query("DELETE FROM FavoriteStory WHERE id NOT IN (SELECT s.id FROM StorySound s)")
    fun deleteOrphanFavoriteStories()


    @Query("SELECT id FROM FavoriteMeditation")
    fun getFavoriteMeditationIds(): Single<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavoriteMeditation(entity: FavoriteMeditationEntity)

    @Delete
    fun deleteFavoriteMeditation(entity: FavoriteMeditationEntity)

    @Query("DELETE FROM FavoriteMeditation WHERE id NOT IN (SELECT m.id FROM MeditationSound m)")
    fun deleteOrphanFavoriteMeditations()


    /**
     * Narrators and the current meditation are left untouched by refreshContent.
     */
    @Query("SELECT * FROM MeditationNarrator")
    fun getMeditationNarrators(): Single<List<MeditationNarratorEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMeditationNarrator(entity: MeditationNarratorEntity)


}
