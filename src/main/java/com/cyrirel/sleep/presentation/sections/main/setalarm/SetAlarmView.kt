package com.cyrirel.sleep.presentation.sections.main.setalarm

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import java.util.Date

interface SetAlarmView: MvpView {
    fun render(state: AlarmState)
    fun saveClicks(): Observable<Unit>
    fun dayToggles(): Observable<Pair<DayOfWeek, Boolean>>
    fun timeChanges(): Observable<Date>
    fun showDiscardDialog()
    fun soundClicks(): Observable<Unit>
    fun showAlarmId(alarmId: Long)
    fun smartAlarmClicks(): Observable<Unit>
    fun close()
    fun backClicks(): Observable<Unit>
    fun wakeTimeClicks(): Observable<Unit>
    fun smartAlarmChanges(): Observable<Boolean>
    fun showTimePicker(time: LocalTime)
    fun nextAlarmChanges(): Observable<Long>
}
