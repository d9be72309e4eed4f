/*
 * Turns system back presses into an Observable. The callback is enabled from construction, so it
 * consumes presses, and presses made while nothing is subscribed are dropped.
 */
package com.cyrirel.sleep.ui.util

import androidx.activity.OnBackPressedCallback
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BackPressedCallback : OnBackPressedCallback(true) {

    private val backPressedSubject: PublishSubject<Unit> = PublishSubject.create()
    private val backPressedObservable: Observable<Unit> = backPressedSubject

    override fun handleOnBackPressed() {
        backPressedSubject.onNext(Unit)
    }

    public val backPressed: Observable<Unit> get() = backPressedObservable
}
