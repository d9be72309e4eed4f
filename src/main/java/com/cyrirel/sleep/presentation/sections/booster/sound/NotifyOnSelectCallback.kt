package com.cyrirel.sleep.presentation.sections.booster.sound

import com.cyrirel.sleep.presentation.sections.booster.meditation.callback.ResultCallback

/**
 * Notifies the activity's subject, then reports an empty result to [callback].
 */
internal class NotifyOnSelectCallback(
    private val callback: ResultCallback,
    private val activity: CalmingSoundListActivity,
) : () -> Unit {
    override fun invoke() {
        // The subject emits before the callback gets its null result, so subscribers see it first.
        activity.unlockDismissSubject.onNext(Unit)
        callback.onResult(null)
    }
}
