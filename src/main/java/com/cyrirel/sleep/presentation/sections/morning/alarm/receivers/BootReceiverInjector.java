/*
 * Gives a BootReceiver the AlarmRescheduler it keeps in its alarmBroadcastEventsManager field,
 * replacing any earlier value.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.receivers;

public final class BootReceiverInjector {
    public static void injectAlarmBroadcastEventsManager(BootReceiver instance, AlarmRescheduler alarmBroadcastEventsManager) {
        instance.alarmBroadcastEventsManager = alarmBroadcastEventsManager;
    }
}
