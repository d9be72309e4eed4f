/*
 * Converts the sound catalogue between its network, database and UI shapes. toEntities flattens a
 * SoundsResponse into entity rows plus tab-item and category-sound link rows, all collected in one
 * SoundEntitiesWrapper. The build functions take those entities back, looked up by id in maps, and
 * rebuild UI models with favorite flags applied. Tabs hold sound items directly, or hold
 * categories that in turn hold sound items. Each link row carries the parent id, the child id, a
 * position and a type string. The strings written by typeName and mapCategory must match the ones
 * the build side compares against.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.database.content.CategoryEntity
import com.cyrirel.sleep.database.content.CategorySoundCrossEntity
import com.cyrirel.sleep.database.content.MeditationSoundEntity
import com.cyrirel.sleep.database.content.MeditationVoiceEntity
import com.cyrirel.sleep.database.content.SleepSoundEntity
import com.cyrirel.sleep.database.content.SleepVoiceEntity
import com.cyrirel.sleep.database.content.SoundEntitiesWrapper
import com.cyrirel.sleep.database.content.StorySoundEntity
import com.cyrirel.sleep.database.content.TabEntity
import com.cyrirel.sleep.database.content.TabItemCrossEntity
import com.cyrirel.sleep.meditation.models.ContentType
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.MeditationCategory
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.meditation.models.MeditationSoundsTab
import com.cyrirel.sleep.meditation.models.MeditationVoice
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.meditation.models.SleepSoundCategory
import com.cyrirel.sleep.meditation.models.SleepSoundsTab
import com.cyrirel.sleep.rest.models.sound.Identifiable
import com.cyrirel.sleep.rest.models.sound.IdentifiedSoundItem
import com.cyrirel.sleep.rest.models.sound.MeditationVoiceResponse
import com.cyrirel.sleep.rest.models.sound.SoundResponseItem
import com.cyrirel.sleep.rest.models.sound.SoundTabResponse
import com.cyrirel.sleep.rest.models.sound.SoundsResponse

object SoundMapper {

    /**
     * Sleep tabs are tagged "calming" and story/meditation tabs "meditation". Each tab's index
     * becomes its position, so the two lists each count from 0. Nothing is deduplicated, so an
     * item that appears in two places is added twice.
     */
    fun toEntities(response: SoundsResponse): SoundEntitiesWrapper {
        val wrapper = SoundEntitiesWrapper()

        response.sleeps.forEachIndexed { index, tab ->
            mapTab(tab, index, "calming", wrapper)
        }

        response.storiesAndMeditations.forEachIndexed { index, tab ->
            mapTab(tab, index, "meditation", wrapper)
        }

        return wrapper
    }

    private fun toStoryItem(
        entity: StorySoundEntity,
        favoriteStories: Set<Long>
    ): Meditation.Story {
        return Meditation.Story(
            key = MeditationKey(entity.id, ContentType.STORY),
            title = entity.title,
            description = entity.description,
            isPremium = entity.isPremium,
            sound = entity.sound.let {
                MeditationVoice(it.url, it.duration, it.narrator, it.narratorSex)
            },
            image = entity.image,
            isNew = entity.isNew,
            isFavorite = entity.id in favoriteStories,
            availableOffline = isAssetUri(entity.sound.url)
        )
    }

    /**
     * The offline flag depends only on sound1. A missing sound2 stays null.
     */
    private fun toMeditationItem(
        entity: MeditationSoundEntity,
        favoriteMeditations: Set<Long>
    ): Meditation.MeditationSound {
        return Meditation.MeditationSound(
            key = MeditationKey(entity.id, ContentType.MEDITATION),
            title = entity.title,
            description = entity.description,
            isPremium = entity.isPremium,
            sound = MeditationVoice(
                entity.sound1.url,
                entity.sound1.duration,
                entity.sound1.narrator,
                entity.sound1.narratorSex
            ),
            image = entity.image,
            isFavorite = entity.id in favoriteMeditations,
            isNew = entity.isNew,
            sound2 = entity.sound2?.let {
                MeditationVoice(it.url, it.duration, it.narrator, it.narratorSex)
            },
            availableOffline = isAssetUri(entity.sound1.url)
        )
    }

    /**
     * Only the voice URL is carried over; the stored duration is not used for SleepSound.
     */
    private fun toSoundItem(
        entity: SleepSoundEntity,
        favorites: Set<Long>
    ): SleepSound = SleepSound(
        id = entity.id,
        title = entity.title,
        description = entity.description,
        isPremium = entity.isPremium,
        isFavorite = entity.id in favorites,
        isNew = entity.isNew,
        image = entity.image,
        url = entity.sound.url,
        availableOffline = isAssetUri(entity.sound.url)
    )

    /**
     * Meditations come first, then stories, each in the map's iteration order. Only the story list
     * passes through distinctBy, which keeps the first entry per key.
     */
    fun buildMeditationsAndStories(
        meditations: Map<Long, MeditationSoundEntity>,
        stories: Map<Long, StorySoundEntity>,
        favoriteMeditations: Set<Long>,
        favoriteStories: Set<Long>
    ): List<Meditation> {
        val meditationSounds = meditations.values
            .map { toMeditationItem(it, favoriteMeditations) }
        val storiesSounds = stories.values
            .map { toStoryItem(it, favoriteStories) }
            .distinctBy { it.key }

        return meditationSounds + storiesSounds
    }

    /**
     * distinctBy keeps the first model for each id, in map iteration order.
     */
    fun buildSounds(
        sounds: Map<Long, SleepSoundEntity>,
        favorites: Set<Long>
    ): List<SleepSound> {
        return sounds.values
            .map { toSoundItem(it, favorites) }
            .distinctBy { it.id }
    }

    /**
     * Tabs keep the order of the tabs list. Items follow the order of their tabsCross rows and are
     * not sorted by itemPosition. A tab is dropped if it has no link rows or if every item maps to
     * null. getValue throws NoSuchElementException when a linked id is missing from its map, so
     * every linked category and sound must be present.
     */
    fun buildSoundTabs(
        sounds: Map<Long, SleepSoundEntity>,
        tabs: List<TabEntity>,
        tabsCross: Map<Long, List<TabItemCrossEntity>>,
        categories: Map<Long, CategoryEntity>,
        categoryCross: Map<Long, List<CategorySoundCrossEntity>>,
        favorites: Set<Long>
    ): List<SleepSoundsTab> {

        return tabs.mapNotNull {
            val tabItems: List<TabItemCrossEntity> = tabsCross[it.id]
                ?: return@mapNotNull null

            // Any itemType other than "category" is read as a sleep sound id. A category becomes
            // null, and is skipped, only when it has no link rows.
            val items = tabItems.mapNotNull { crossItem ->
                when (crossItem.itemType) {
                    "category" -> {
                        toCategorySounds(
                            categories.getValue(crossItem.itemId),
                            categoryCross,
                            sounds,
                            favorites
                        )
                    }
                    else -> toSoundItem(sounds.getValue(crossItem.itemId), favorites)
                }
            }
            if (items.isNotEmpty()) {
                SleepSoundsTab(
                    id = it.id,
                    title = it.title,
                    items = items
                )
            } else {
                null
            }
        }
    }

    /**
     * Same tab rules as buildSoundTabs. Here the switch has three cases: "category", "story", and
     * anything else, which is treated as a meditation id.
     */
    fun buildTabs(
        meditations: Map<Long, MeditationSoundEntity>,
        stories: Map<Long, StorySoundEntity>,
        tabs: List<TabEntity>,
        tabsCross: Map<Long, List<TabItemCrossEntity>>,
        categories: Map<Long, CategoryEntity>,
        categoryCross: Map<Long, List<CategorySoundCrossEntity>>,
        favoriteMeditations: Set<Long>,
        favoriteStories: Set<Long>
    ): List<MeditationSoundsTab> {

        return tabs.mapNotNull {
            val tabItems: List<TabItemCrossEntity> = tabsCross[it.id]
                ?: return@mapNotNull null

            val items = tabItems.mapNotNull { crossItem ->
                when (crossItem.itemType) {
                    "category" -> {
                        toCategoryWithItems(
                            categories.getValue(crossItem.itemId),
                            categoryCross,
                            stories,
                            meditations,
                            favoriteMeditations,
                            favoriteStories
                        )
                    }
                    "story" -> toStoryItem(stories.getValue(crossItem.itemId), favoriteStories)
                    else -> toMeditationItem(meditations.getValue(crossItem.itemId), favoriteMeditations)
                }
            }
            if (items.isNotEmpty()) {
                MeditationSoundsTab(
                    id = it.id,
                    title = it.title,
                    items = items
                )
            } else {
                null
            }
        }
    }

    /**
     * Returns null only when the category has no link rows. An empty row list still yields a
     * category with no meditations, and the caller keeps it because it is non-null.
     */
    private fun toCategoryWithItems(
        category: CategoryEntity,
        categoryCross: Map<Long, List<CategorySoundCrossEntity>>,
        stories: Map<Long, StorySoundEntity>,
        meditations: Map<Long, MeditationSoundEntity>,
        favoriteMeditations: Set<Long>,
        favoriteStories: Set<Long>
    ): MeditationCategory? {
        return categoryCross[category.id]
            ?.map {
                // Any itemType other than "story" is looked up as a meditation, so a "calming"
                // link here would hit getValue on the meditations map.
                when (it.itemType) {
                    "story" -> {
                        toStoryItem(stories.getValue(it.soundId), favoriteStories)
                    }
                    else -> {
                        toMeditationItem(meditations.getValue(it.soundId), favoriteMeditations)
                    }
                }
            }
            ?.let {
                MeditationCategory(
                    id = category.id,
                    title = category.title,
                    meditations = it
                )
            }
    }

    /**
     * As with toCategoryWithItems, a missing row list gives null, but an empty one gives an empty
     * SleepSoundCategory.
     */
    private fun toCategorySounds(
        category: CategoryEntity,
        categoryCross: Map<Long, List<CategorySoundCrossEntity>>,
        sounds: Map<Long, SleepSoundEntity>,
        favorites: Set<Long>
    ): SleepSoundCategory? {
        return categoryCross[category.id]
            ?.map {
                toSoundItem(sounds.getValue(it.soundId), favorites)
            }
            ?.let {
                SleepSoundCategory(
                    id = category.id,
                    title = category.title,
                    sounds = it
                )
            }
    }

    /**
     * The tab row is added before its items. Categories and direct sounds in the same tab share
     * one position sequence taken from their index, e.g. [sound, category, sound] gives positions
     * 0, 1, 2.
     */
    private fun mapTab(
        response: SoundTabResponse,
        index: Int,
        contentType: String,
        wrapper: SoundEntitiesWrapper
    ) {
        val tab = TabEntity(
            id = response.id,
            title = response.name,
            contentType = contentType,
            position = index
        )
        wrapper.tabs += tab

        // Category is matched first, so it is routed to mapCategory even if it also satisfies
        // IdentifiedSoundItem. Items that match neither branch are ignored.
        response.items.forEachIndexed { tabItemIndex, item ->
            when (item) {
                is SoundResponseItem.Category -> {
                    mapCategory(
                        item,
                        tabItemIndex,
                        response,
                        contentType,
                        wrapper
                    )
                }
                is IdentifiedSoundItem -> {
                    mapSoundItem(
                        item,
                        tabItemIndex,
                        response,
                        contentType,
                        wrapper
                    )
                }
            }
        }
    }

    /**
     * Writes the category row and its tab link with type "category". Its children are then mapped
     * with the category as parent, so they get CategorySoundCrossEntity rows numbered from 0
     * within the category.
     */
    private fun mapCategory(
        category: SoundResponseItem.Category,
        index: Int,
        tab: Identifiable,
        contentType: String,
        wrapper: SoundEntitiesWrapper
    ) {
        val catEntity = CategoryEntity(
            id = category.id,
            title = category.title,
            contentType = contentType
        )
        wrapper.categories += catEntity

        val crossEntity = TabItemCrossEntity(
            tabId = tab.id,
            itemId = category.id,
            itemPosition = index,
            contentType = contentType,
            itemType = "category"
        )
        wrapper.tabItemCross += crossEntity

        // The cast throws ClassCastException if a child is not an IdentifiedSoundItem.
        category.items.forEachIndexed { itemIndex, item ->
            mapSoundItem(
                item = item as IdentifiedSoundItem,
                index = itemIndex,
                tab = category,
                contentType = contentType,
                wrapper = wrapper
            )
        }
    }

    /**
     * Stores the entity in the list for its kind, then links it to its parent. The link goes into
     * tabItemCross for a SoundTabResponse parent or categorySoundCross for a Category parent. Any
     * other Identifiable parent gets the entity but no link row.
     */
    private fun mapSoundItem(
        item: IdentifiedSoundItem,
        index: Int,
        tab: Identifiable,
        contentType: String,
        wrapper: SoundEntitiesWrapper
    ) {
        when (item) {
            is SoundResponseItem.CalmingSound -> {
                val entity = SleepSoundEntity(
                    item.id,
                    item.title,
                    item.isNew,
                    item.premium,
                    item.image,
                    item.description,
                    SleepVoiceEntity(
                        item.sound.url,
                        item.sound.duration.times(1000).toLong()
                    )
                )
                wrapper.sleepSounds += entity
            }
            is SoundResponseItem.Meditation -> {
                val entity = MeditationSoundEntity(
                    id = item.id,
                    title = item.title,
                    description = item.description,
                    isPremium = item.premium,
                    isNew = item.isNew,
                    image = item.image,
                    sound1 = toVoiceEntity(item.sound1),
                    sound2 = item.sound2?.let { toVoiceEntity(it) }
                )
                wrapper.meditations += entity
            }
            is SoundResponseItem.Story -> {
                val entity = StorySoundEntity(
                    item.id,
                    item.title,
                    item.isNew,
                    item.premium,
                    item.image,
                    item.description,
                    toVoiceEntity(item.sound)
                )
                wrapper.stories += entity
            }
        }
        // Link the item to its parent: a tab or a category
        typeName(item)?.let {
            // The link's type string comes from typeName, so it matches the kind of entity just
            // stored. That is what the build functions switch on.
            when (tab) {
                is SoundTabResponse -> {
                    val agg = TabItemCrossEntity(
                        tab.id,
                        item.id,
                        index,
                        contentType,
                        it
                    )
                    wrapper.tabItemCross += agg
                }
                is SoundResponseItem.Category -> {
                    // Positional arguments are category id, sound id, position, content type and
                    // item type. The build side reads soundId and itemType from this row.
                    val agg = CategorySoundCrossEntity(
                        tab.id,
                        item.id,
                        index,
                        contentType,
                        it
                    )
                    wrapper.categorySoundCross += agg
                }
            }
        }
    }

    /**
     * Applies the same ×1000 scaling as for calming sounds, e.g. 12.5 becomes 12500.
     */
    private fun toVoiceEntity(response: MeditationVoiceResponse): MeditationVoiceEntity {
        return MeditationVoiceEntity(
            response.url,
            (response.duration * 1000).toLong(),
            response.narrator,
            response.narratorSex,
            response.avatar
        )
    }

    /**
     * Other subtypes return null, which makes mapSoundItem skip the link row.
     */
    private fun typeName(item: SoundResponseItem): String? = when (item) {
        is SoundResponseItem.CalmingSound -> "calming"
        is SoundResponseItem.Meditation -> "meditation"
        is SoundResponseItem.Story -> "story"
        is SoundResponseItem.Category -> "category"
        else -> null
    }

    private fun isAssetUri(url: String): Boolean = "file:///android_asset/" in url
}
