/*
 * Lists what the alarm list presenter needs from its screen: user-action streams it subscribes to
 * in bind, plus commands to render the list or navigate.
 */
package com.cyrirel.sleep.presentation.sections.main.alarms

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface AlarmListView : MvpView {

    fun alarmStateChanges(): Observable<AlarmItem.SimpleAlarm>

    fun openRitualAlarm()

    fun show(alarms: List<AlarmItem>)

    fun openSettings()

    fun itemClicks(): Observable<AlarmItem>

    fun addAlarmClicks(): Observable<Unit>

    fun settingsClicks(): Observable<Unit>

    fun showAlarmDetails(alarm: AlarmItem.SimpleAlarm)

    fun refreshRequests(): Observable<Unit>
}
