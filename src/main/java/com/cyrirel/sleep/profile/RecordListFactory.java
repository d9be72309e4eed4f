/*
 * Creates a ProfileLoader from a SleepProfileRepository, a SleepRecordRepository and a
 * SleepSettingsStore. get() pulls each from its provider, header, then item, then footer, and
 * passes them to provideRecordList, the static path for callers that already hold all three.
 */
package com.cyrirel.sleep.profile;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepRecordRepository;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;

public final class RecordListFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SleepProfileRepository> headerProvider;

    private final javax.inject.Provider<SleepRecordRepository> itemProvider;

    /**
     * Supplies the settings store, which is passed as the loader's third constructor argument.
     */
    private final javax.inject.Provider<SleepSettingsStore> footerProvider;

    public RecordListFactory(javax.inject.Provider<SleepProfileRepository> headerProvider, javax.inject.Provider<SleepRecordRepository> itemProvider, javax.inject.Provider<SleepSettingsStore> footerProvider) {
        this.headerProvider = headerProvider;
        this.itemProvider = itemProvider;
        this.footerProvider = footerProvider;
    }

    @Override
    public ProfileLoader get() {
        return RecordListFactory.provideRecordList(headerProvider.get(), itemProvider.get(), footerProvider.get());
    }

    public static RecordListFactory create(javax.inject.Provider<SleepProfileRepository> headerProvider, javax.inject.Provider<SleepRecordRepository> itemProvider, javax.inject.Provider<SleepSettingsStore> footerProvider) {
        return new RecordListFactory(headerProvider, itemProvider, footerProvider);
    }

    public static ProfileLoader provideRecordList(SleepProfileRepository header, SleepRecordRepository item, SleepSettingsStore footer) {
        // Each call builds a fresh ProfileLoader, the type that DetailFactory's list provider
        // supplies to a ProfileMerger.
        return new ProfileLoader(header, item, footer);
    }
}
