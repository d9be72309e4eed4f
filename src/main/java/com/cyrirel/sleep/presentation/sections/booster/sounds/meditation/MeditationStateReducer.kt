/*
 * Builds and updates the immutable meditations screen state. createState turns loaded sound data
 * into tabs of list items, and the toggle, narrator and selection methods each return a copied
 * state with the matching items changed. Items are matched by meditation key, both at the top
 * level of a tab and inside each category's sounds, so a sound shown in several tabs changes in
 * all of them. createState inserts a favorites tab at index 1, and toggleFavorite overwrites that
 * slot, so the other methods expect a state built by createState.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.meditation.models.ContentType
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.MeditationCategory
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel
import com.cyrirel.sleep.ritual.MeditationSoundData
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem.SoundCategory
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem.SoundItem
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationTabVm
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.favoriteSounds
import javax.inject.Inject
import javax.inject.Named

/**
 * favoritesTitleProvider is called each time the favorites tab is built, so the title is read
 * fresh on every rebuild rather than cached.
 */
class MeditationStateReducer @Inject constructor(@Named("favorites") private val favoritesTitleProvider: () -> String) {

    fun createState(previous: MeditationsState?, data: MeditationSoundData, source: MeditationSource): MeditationsState {
        // The checked item keeps the narrator of the current selection; an unchecked story is
        // pinned to FIRST, and any other unchecked item takes its saved narrator for its key, or
        // the default when none is saved.
        val meditationItemMapper = { meditable: Meditation, data: MeditationSoundData ->
            val isChecked = meditable.key == data.selectedSound.sound.key
            val narrator = if (isChecked) {
                data.selectedSound.narrator
            } else {
                when (meditable.key.type) {
                    ContentType.STORY -> MeditationSoundLevel.FIRST
                    else -> data.narrators[meditable.key] ?: data.defaultNarrator
                }
            }
            val duration = when (narrator) {
                MeditationSoundLevel.FIRST -> meditable.sound.duration
                else -> (meditable.sound2 ?: meditable.sound).duration
            }
            SoundItem(
                sound = meditable,
                title = meditable.title,
                body = meditable.description,
                isChecked = isChecked,
                isLocked = meditable.isPremium && !data.subscriptionState.isSubscribed,
                isFavorite = meditable.isFavorite,
                isNew = meditable.isNew,
                image = meditable.image,
                duration = duration,
                narrator = narrator,
                availableOffline = meditable.availableOffline
            )
        }

        // Each tab's items must be meditations or categories; any other type throws
        // IllegalArgumentException. The later add at index 1 needs at least one tab here, or it
        // throws IndexOutOfBoundsException.
        val tabs = data.tabs.map { tab ->
            val firstCategory = tab.items.firstOrNull() as? MeditationCategory
            val lastCategory = tab.items.lastOrNull() as? MeditationCategory
            val items = tab.items.map { item ->
                when (item) {
                    is Meditation -> meditationItemMapper(item, data)
                    is MeditationCategory -> SoundCategory(
                        id = item.id,
                        title = item.title,
                        expanded = true,
                        isFirst = firstCategory?.id == item.id,
                        isLast = lastCategory?.id == item.id,
                        sounds = item.meditations.map { meditationItemMapper(it, data) }
                    )
                    else -> throw IllegalArgumentException()
                }
            }
            MeditationTabVm(
                title = tab.title,
                items = items
            )
        }.toMutableList()

        // The favorites tab is placed right after the first tab
        tabs.add(1, MeditationTabVm(title = favoritesTitleProvider(), items = tabs.favoriteSounds()))
        val selectedKey = data.selectedSound.sound.key

        // settingsChanged and initialSoundKey carry over from the previous state. On the first
        // build, with no previous state, settingsChanged is false and initialSoundKey is the
        // current selection.
        return MeditationsState(
            tabs = tabs,
            soundKey = selectedKey,
            settingsChanged = previous?.settingsChanged ?: false,
            source = source,
            initialSoundKey = previous?.initialSoundKey ?: selectedKey,
        )
    }

    /**
     * Only the top level of each tab is searched, so categories are matched by id there and never
     * inside other categories.
     */
    fun toggleCategory(state: MeditationsState, category: SoundCategory): MeditationsState {
        val tabs = state.tabs.map { tab ->
            tab.copy(items = tab.items.map { item ->
                if (item is SoundCategory && item.id == category.id) {
                    // The new value is the inverse of the flag on the passed-in category, not on
                    // the item found in the state.
                    item.copy(expanded = !category.expanded)
                } else {
                    item
                }
            })
        }
        return state.copy(tabs = tabs)
    }

    /**
     * The favorite flag is flipped on every copy of the sound in every tab, including the copies
     * in the old favorites tab.
     */
    fun toggleFavorite(state: MeditationsState, item: SoundItem): MeditationsState {
        val tabs = state.tabs.map { tab ->
            tab.copy(items = tab.items.map { current ->
                when (current) {
                    is SoundItem -> {
                        if (current.sound.key == item.sound.key) {
                            current.copy(isFavorite = !current.isFavorite)
                        } else {
                            current
                        }
                    }

                    is SoundCategory -> {
                        current.copy(sounds = current.sounds.map {
                            if (it.sound.key == item.sound.key) {
                                it.copy(isFavorite = !it.isFavorite)
                            } else {
                                it
                            }
                        })
                    }
                }
            })
        }.toMutableList()

        // Index 1 is the favorites slot that createState inserted. It is rebuilt from the updated
        // tabs so that its contents follow the new flags.
        tabs[1] = MeditationTabVm(
            title = favoritesTitleProvider(),
            items = tabs.favoriteSounds()
        )
        return state.copy(tabs = tabs)
    }

    /**
     * The duration rule matches createState: FIRST uses the first sound, and any other level uses
     * sound2 when present. settingsChanged is set so that the change can be told apart from the
     * initial state.
     */
    fun changeNarrator(state: MeditationsState, narratorPair: Pair<MeditationKey, MeditationSoundLevel>): MeditationsState {
        val (key, narrator) = narratorPair
        val tabs = state.tabs.map { tab ->
            tab.copy(items = tab.items.map { currentItem ->
                when (currentItem) {
                    is SoundItem -> {
                        if (currentItem.sound.key == key) {
                            val duration = when (narrator) {
                                MeditationSoundLevel.FIRST -> currentItem.sound.sound.duration
                                else -> (currentItem.sound.sound2 ?: currentItem.sound.sound).duration
                            }
                            currentItem.copy(narrator = narrator, duration = duration)
                        } else {
                            currentItem
                        }
                    }

                    is SoundCategory -> {
                        currentItem.copy(sounds = currentItem.sounds.map { meditation ->
                            if (meditation.sound.key == key) {
                                val duration = when (narrator) {
                                    MeditationSoundLevel.FIRST -> meditation.sound.sound.duration
                                    else -> (meditation.sound.sound2 ?: meditation.sound.sound).duration
                                }
                                meditation.copy(
                                    narrator = narrator,
                                    duration = duration
                                )
                            } else {
                                meditation
                            }
                        })
                    }
                }
            })
        }
        return state.copy(tabs = tabs, settingsChanged = true)
    }

    /**
     * soundKey now points at the chosen sound while initialSoundKey stays as it was. Narrators are
     * left unchanged.
     */
    fun selectSound(state: MeditationsState, item: SoundItem): MeditationsState {
        val tabs = state.tabs.map { tab ->
            tab.copy(items = withChecked(tab.items, item))
        }
        return state.copy(
            tabs = tabs,
            soundKey = item.sound.key,
            settingsChanged = true
        )
    }

    /**
     * Every item is rewritten, so each item whose key differs becomes unchecked, and each copy of
     * the chosen sound, top-level or inside a category, becomes checked.
     */
    private fun withChecked(list: List<MeditationListItem>, item: SoundItem): List<MeditationListItem> {
        return list.map {
            when (it) {
                is SoundItem -> it.copy(isChecked = it.sound.key == item.sound.key)
                is SoundCategory -> {
                    it.copy(sounds = it.sounds.map {
                        it.copy(isChecked = it.sound.key == item.sound.key)
                    })
                }
            }
        }
    }
}
