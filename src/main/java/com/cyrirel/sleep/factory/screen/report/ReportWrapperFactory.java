package com.cyrirel.sleep.factory.screen.report;

public final class ReportWrapperFactory implements f.a.a<DelayedSendVoiceStats> {
    private final f.a.a<SendVoiceStats> entryProvider;

    public ReportWrapperFactory(f.a.a<SendVoiceStats> entry) {
        this.entryProvider = entry;
    }

    public static ReportWrapperFactory create(f.a.a<SendVoiceStats> entryProvider) {
        return new ReportWrapperFactory(entryProvider);
    }

    public static DelayedSendVoiceStats newInstance(SendVoiceStats sendVoiceStats) {
        return new DelayedSendVoiceStats(sendVoiceStats);
    }

    @Override // f.a.a
    public DelayedSendVoiceStats get() {
        return newInstance(this.entryProvider.get());
    }
}
