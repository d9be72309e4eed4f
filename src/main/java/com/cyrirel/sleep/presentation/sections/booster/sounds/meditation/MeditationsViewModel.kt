/*
 * Singleton holder of Rx subjects that carry the meditation screen's data and UI events to
 * whatever subscribes to them, plus a nullable reference to the current activity.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel as Narrator
import com.cyrirel.sleep.ritual.MeditationSoundData
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem
import com.cyrirel.sleep.ui.base.ActivityHolder
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MeditationsViewModel @Inject constructor() : ActivityHolder<MeditationsActivity> {
    override var activity: MeditationsActivity? = null

    /**
     * BehaviorSubjects (soundData, state and tabIndex) replay their latest value to each new
     * subscriber, so a late subscriber still gets the last value; the PublishSubjects below
     * deliver only events emitted after subscribing.
     */
    val soundData = BehaviorSubject.create<MeditationSoundData>()
    val state = BehaviorSubject.create<MeditationsState>()

    val itemClicks = PublishSubject.create<MeditationListItem.SoundItem>()
    val categoryClicks = PublishSubject.create<MeditationListItem.SoundCategory>()
    val soundKeyClicks = PublishSubject.create<MeditationKey>()
    val scrollPositions = PublishSubject.create<Pair<Int, Int>>()
    val stateEvents = PublishSubject.create<MeditationsState>()
    val backClicks = PublishSubject.create<Unit>()
    val visibleItems = PublishSubject.create<List<MeditationListItem.SoundItem>>()
    val tabIndex = BehaviorSubject.create<Int>()
    val narratorSelections = PublishSubject.create<Pair<MeditationKey, Narrator>>()
}
