/*
 * Wraps a SendVoiceStats, obtained from its provider on every get() call, in a new
 * DelayedSendVoiceStats, so this factory chains onto whatever supplies SendVoiceStats.
 */
package com.cyrirel.sleep.factory.screen.report;

public final class ReportWrapperFactory implements javax.inject.Provider<DelayedSendVoiceStats> {
    private final javax.inject.Provider<SendVoiceStats> entryProvider;

    public ReportWrapperFactory(javax.inject.Provider<SendVoiceStats> entry) {
        this.entryProvider = entry;
    }

    public static ReportWrapperFactory create(javax.inject.Provider<SendVoiceStats> entryProvider) {
        return new ReportWrapperFactory(entryProvider);
    }

    public static DelayedSendVoiceStats newInstance(SendVoiceStats sendVoiceStats) {
        return new DelayedSendVoiceStats(sendVoiceStats);
    }

    @Override // f.a.a
    public DelayedSendVoiceStats get() {
        // One lookup per call; nothing is cached.
        return newInstance(this.entryProvider.get());
    }
}
