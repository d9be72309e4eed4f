/*
 * Extension helpers that pull Item entries out of options and state tabs; favorite selection
 * removes duplicate ids before filtering, so the first copy of an id decides whether it counts.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsState

/**
 * @return liked sound items of all options, each id only once
 */
fun List<CalmingSoundOption>.favoriteSounds(): List<CalmingSoundVM.Item> =
    asSequence()
        .flatMap { it.sounds().asSequence() }
        .distinctBy { it.id }
        .filter { it.isFavorite }
        .toList()

/**
 * Scans the Item entries of every tab in order and returns the first with a matching id, throwing
 * NoSuchElementException when none matches.
 */
fun CalmingSoundsState.findSoundById(id: Long): CalmingSoundVM.Item =
    soundTabs
        .asSequence()
        .map(CalmingSoundsGetter::invoke)
        .map(SoundItemsFilter::invoke)
        .flatten()
        .first { it.id == id }

fun CalmingSoundOption.distinctSounds(): List<CalmingSoundVM.Item> =
    this.sounds().distinctBy { it.id }

fun CalmingSoundOption.sounds(): List<CalmingSoundVM.Item> =
    this.items.filterIsInstance<CalmingSoundVM.Item>()
