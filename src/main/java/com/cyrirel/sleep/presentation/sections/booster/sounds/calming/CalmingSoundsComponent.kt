/*
 * Holds the Rx subjects shared across the calming sounds screen as one injected singleton, along
 * with the current activity reference required by ActivityHolder. The behavior subjects replay
 * their latest value to each new subscriber. The publish subjects deliver only the events emitted
 * after a subscriber attaches.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.ritual.CalmingSoundData
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM
import com.cyrirel.sleep.ui.base.ActivityHolder
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CalmingSoundsComponent @Inject constructor() : ActivityHolder<CalmingSoundsActivity> {
    override var activity: CalmingSoundsActivity? = null

    val soundDataSubject = BehaviorSubject.create<CalmingSoundData>()
    val stateSubject = BehaviorSubject.create<CalmingSoundsState>()
    val itemSubject = PublishSubject.create<CalmingSoundVM.Item>()
    val idSubject = PublishSubject.create<Long>()
    val itemsSubject = PublishSubject.create<List<CalmingSoundVM.Item>>()
    val selectionSubject = BehaviorSubject.create<Int>()
}
