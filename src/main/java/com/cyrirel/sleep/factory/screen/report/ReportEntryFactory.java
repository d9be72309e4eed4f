/*
 * Creates SendVoiceStats from a CalendarRepository and a SendDelegate, each fetched from its
 * stored provider whenever get() runs, so every call returns a new object built via newInstance.
 */
package com.cyrirel.sleep.factory.screen.report;

import com.cyrirel.sleep.data.repository.CalendarRepository;

public final class ReportEntryFactory implements javax.inject.Provider<SendVoiceStats> {
    private final javax.inject.Provider<CalendarRepository> nodeProvider;
    private final javax.inject.Provider<SendDelegate> entryProvider;

    public ReportEntryFactory(javax.inject.Provider<CalendarRepository> node, javax.inject.Provider<SendDelegate> entry) {
        this.nodeProvider = node;
        this.entryProvider = entry;
    }

    public static ReportEntryFactory create(javax.inject.Provider<CalendarRepository> nodeProvider, javax.inject.Provider<SendDelegate> entryProvider) {
        return new ReportEntryFactory(nodeProvider, entryProvider);
    }

    public static SendVoiceStats newInstance(CalendarRepository calendarRepository, SendDelegate sendDelegate) {
        return new SendVoiceStats(calendarRepository, sendDelegate);
    }

    @Override // f.a.a
    public SendVoiceStats get() {
        // The calendar provider is asked first, then the delegate provider; neither result is
        // cached here.
        return newInstance(this.nodeProvider.get(), this.entryProvider.get());
    }
}
