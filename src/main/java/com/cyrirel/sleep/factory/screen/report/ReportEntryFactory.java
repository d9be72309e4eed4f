package com.cyrirel.sleep.factory.screen.report;

import com.cyrirel.sleep.data.repository.CalendarRepository;

public final class ReportEntryFactory implements f.a.a<SendVoiceStats> {
    private final f.a.a<CalendarRepository> nodeProvider;
    private final f.a.a<SendDelegate> entryProvider;

    public ReportEntryFactory(f.a.a<CalendarRepository> node, f.a.a<SendDelegate> entry) {
        this.nodeProvider = node;
        this.entryProvider = entry;
    }

    public static ReportEntryFactory create(f.a.a<CalendarRepository> nodeProvider, f.a.a<SendDelegate> entryProvider) {
        return new ReportEntryFactory(nodeProvider, entryProvider);
    }

    public static SendVoiceStats newInstance(CalendarRepository calendarRepository, SendDelegate sendDelegate) {
        return new SendVoiceStats(calendarRepository, sendDelegate);
    }

    @Override // f.a.a
    public SendVoiceStats get() {
        return newInstance(this.nodeProvider.get(), this.entryProvider.get());
    }
}
