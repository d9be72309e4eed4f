/*
 * Reads the bed and wake times from the user profile into the state and the view. It writes edited
 * times back as a schedule update stamped with the current moment, then closes the view. The stamp
 * is read from the clock of the injected time provider rather than from the system default clock.
 */
package com.cyrirel.sleep.presentation.sections.schedule.settings

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.api.UpdateRequest
import com.cyrirel.sleep.injection.factories.GetProfileSingleUseCase
import com.cyrirel.sleep.injection.factories.UpdateUserUseCase
import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.ui.base.StateHolder
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.LocalTime

class ScheduleSettingsPresenter(
    private val stateContainer: StateHolder<ScheduleSettingsState>,
    private val getUserUseCase: GetProfileSingleUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val timeProvider: TimeProvider
) : BasePresenter<ScheduleSettingsView>() {

    fun loadSchedule() {
        getUserUseCase.execute()
            .doOnSuccess { profile ->
                stateContainer.setState(ScheduleSettingsState.Content(profile.bedTime, profile.wakeTime))
                view?.showSchedule(profile.bedTime, profile.wakeTime)
            }
            .subscribe()
    }

    fun saveSchedule(bedTime: LocalTime, wakeTime: LocalTime) {
        // OffsetDateTime.now(clock) takes both the instant and the offset from that clock's zone,
        // so the stamp follows the provider's zone.
        val now = OffsetDateTime.now(timeProvider.clock)
        updateUserUseCase.invoke(UpdateRequest.UpdateSchedule(bedTime, wakeTime, now))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .doOnComplete {
                // This is called only when the update completes; on an error the screen stays
                // open.
                view?.close()
            }
            .subscribe(IgnoringCompletableObserver())
    }

}
