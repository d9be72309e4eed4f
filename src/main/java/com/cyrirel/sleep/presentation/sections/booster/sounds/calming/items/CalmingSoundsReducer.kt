/*
 * Pure state transitions for the calming-sounds screen: each function takes a CalmingSoundsState
 * and returns a new copy without changing the input. loadData builds the whole state from
 * CalmingSoundData and inserts a favorites tab at index 1. The other functions rewrite flags
 * across every tab. Because one sound can appear in several tabs, toggleFavorite flips the flag
 * wherever the id appears and then rebuilds index 1 from favoriteSounds(). It therefore relies on
 * loadData having placed that tab there.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.meditation.models.SleepSoundCategory
import com.cyrirel.sleep.ritual.CalmingSoundData
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsState
import javax.inject.Inject
import javax.inject.Named

class CalmingSoundsReducer @Inject constructor(
    @Named("favorites")
    private val favoritesTitleProvider: () -> String
) {

    /**
     * Only an Item whose id matches the source of a Playing state is marked playing, and any other
     * player state clears isPlaying everywhere. Example: Playing with source id 7 sets isPlaying
     * on each row with id 7, in every tab where that id appears, and clears it on the rest.
     */
    fun updatePlayerState(
        state: CalmingSoundsState,
        playerState: PlayerState
    ): CalmingSoundsState {
        val soundTabs = state.soundTabs.map { tab ->
            tab.copy(items = tab.items.map { item ->
                if (item is CalmingSoundVM.Item) {
                    item.copy(isPlaying = playerState is PlayerState.SourcedState.Playing && playerState.audioSourceData.id == item.id)
                } else {
                    item
                }
            })
        }
        // The player state is stored as well, so a later loadData can work out playing flags for
        // the freshly built rows.
        return state.copy(soundTabs = soundTabs, playerState = playerState)
    }


    /**
     * Checks the rows whose id equals soundId in every tab and unchecks all other Items. An id
     * that matches nothing leaves every row unchecked, but soundId is still stored.
     */
    fun selectSound(state: CalmingSoundsState, soundId: Long): CalmingSoundsState {
        val soundTabs = state.soundTabs.map { tab ->
            tab.copy(items = markChecked(tab.items, soundId))
        }
        return state.copy(soundId = soundId, soundTabs = soundTabs)
    }

    fun setSleepTimer(state: CalmingSoundsState, timer: Long): CalmingSoundsState {
        return state.copy(sleepTimer = timer)
    }

    /**
     * Category rows pass through unchanged; only Items get isChecked rewritten.
     */
    private fun markChecked(
        list: List<CalmingSoundVM>,
        soundId: Long
    ): List<CalmingSoundVM> {
        return list.map {
            if (it is CalmingSoundVM.Item) {
                if (it.id == soundId) {
                    it.copy(isChecked = true)
                } else {
                    it.copy(isChecked = false)
                }
            } else {
                it
            }
        }
    }


    /**
     * Flips each matching row from its own current isFavorite value rather than from vm's, so a
     * stale vm still toggles the row's present state.
     */
    fun toggleFavorite(
        state: CalmingSoundsState,
        vm: CalmingSoundVM.Item
    ): CalmingSoundsState {
        val soundTabs = state.soundTabs.map { tab ->
            tab.copy(items = tab.items.map { item ->
                if (item is CalmingSoundVM.Item && item.id == vm.id) {
                    item.copy(isFavorite = !item.isFavorite)
                } else {
                    item
                }
            })
        }.toMutableList()
        val favorites = soundTabs.favoriteSounds()
        // Overwriting index 1 assumes the favorites tab that loadData inserted. With fewer than
        // two tabs this throws IndexOutOfBoundsException.
        soundTabs[1] = CalmingSoundOption(favoritesTitleProvider(), favorites)
        return state.copy(soundTabs = soundTabs)
    }


    /**
     * state is null on the first load. In that case the player starts Idle, and the initial sound
     * and timer come from data. On reloads, soundId and sleepTimer are reset from data while the
     * player state carries over.
     */
    fun loadData(
        state: CalmingSoundsState?,
        data: CalmingSoundData
    ): CalmingSoundsState {
        val playerState = state?.playerState
        fun toSoundItem(sleepSound: SleepSound): CalmingSoundVM.Item {
            // Premium sounds are locked only for users without a subscription.
            val locked = sleepSound.isPremium && !data.subscriptionState.isSubscribed
            val playing =
                playerState is PlayerState.SourcedState.Playing && playerState.audioSourceData.id == sleepSound.id
            return CalmingSoundVM.Item(
                id = sleepSound.id,
                title = sleepSound.title,
                description = sleepSound.description,
                url = sleepSound.url,
                isChecked = data.selectedSound.id == sleepSound.id,
                isLocked = locked,
                isFavorite = sleepSound.isFavorite,
                isPlaying = playing,
                image = sleepSound.image,
                isNew = sleepSound.isNew,
                availableOffline = sleepSound.availableOffline
            )
        }

        // Each tab is flattened into rows: a SleepSound becomes one Item, and a category becomes
        // its header followed by its sounds. For example, a category of 3 sounds yields 4 rows.
        // Any other entry type throws IllegalArgumentException.
        val soundsTabs = data.tabs.map { tab ->
            CalmingSoundOption(
                title = tab.title,
                items = tab.items.map { item ->
                    when (item) {
                        is SleepSound -> listOf(toSoundItem(item))
                        is SleepSoundCategory -> listOf(
                            CalmingSoundVM.Category(
                                item.id,
                                item.title
                            )
                        ) + item.sounds.map(::toSoundItem)
                        else -> throw IllegalArgumentException()
                    }
                }.flatten()
            )
        }.toMutableList()
        // The favorites tab always sits right after the first tab.
        val favorites = soundsTabs.favoriteSounds()
        // Inserting at index 1 needs at least one tab from data; with none it throws
        // IndexOutOfBoundsException.
        soundsTabs.add(1, CalmingSoundOption(favoritesTitleProvider(), favorites))

        return CalmingSoundsState(
            soundTabs = soundsTabs,
            sleepTimer = data.timer,
            soundId = data.selectedSound.id,
            initialSoundId = state?.initialSoundId ?: data.selectedSound.id,
            initialTimer = state?.initialTimer ?: data.timer,
            playerState = playerState ?: PlayerState.Idle
        )
    }

}
