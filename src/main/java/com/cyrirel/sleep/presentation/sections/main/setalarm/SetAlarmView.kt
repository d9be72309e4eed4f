/*
 * Describes the set-alarm screen as its presenter sees it. User actions arrive as observable
 * streams, and the presenter pushes AlarmState back through render. It also sends commands to set
 * the time, open the melody picker, finish, or close.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import java.util.Date

interface SetAlarmView: MvpView {
    fun render(state: AlarmState)
    fun smartAlarmInfoClicks(): Observable<Unit>
    fun dayToggles(): Observable<Pair<DayOfWeek, Boolean>>
    fun timeChanges(): Observable<Date>
    fun finishWithResult()
    fun melodyClicks(): Observable<Unit>
    fun openMelodyPicker(id: Long)
    fun saveClicks(): Observable<Unit>
    fun close()
    fun getInitSignal(): Observable<Unit>
    fun deleteClicks(): Observable<Unit>
    fun smartAlarmChecks(): Observable<Boolean>
    fun setTime(time: LocalTime)
    fun melodyIdChanges(): Observable<Long>
}
