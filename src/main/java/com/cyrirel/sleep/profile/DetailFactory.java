/*
 * Builds a ProfileMerger from a SleepProfileRepository, a SleepRecordRepository and a
 * ProfileLoader. get() fetches one of each from its provider and hands them, in that order, to
 * provideDetail, which constructs the merger.
 */
package com.cyrirel.sleep.profile;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepRecordRepository;

public final class DetailFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SleepProfileRepository> headerProvider;

    private final javax.inject.Provider<SleepRecordRepository> itemProvider;

    /**
     * Provides the ProfileLoader, which RecordListFactory in this package can construct from
     * profile, record and settings sources.
     */
    private final javax.inject.Provider<ProfileLoader> listProvider;

    public DetailFactory(javax.inject.Provider<SleepProfileRepository> headerProvider, javax.inject.Provider<SleepRecordRepository> itemProvider, javax.inject.Provider<ProfileLoader> listProvider) {
        this.headerProvider = headerProvider;
        this.itemProvider = itemProvider;
        this.listProvider = listProvider;
    }

    @Override
    public ProfileMerger get() {
        return DetailFactory.provideDetail(headerProvider.get(), itemProvider.get(), listProvider.get());
    }

    public static DetailFactory create(javax.inject.Provider<SleepProfileRepository> headerProvider, javax.inject.Provider<SleepRecordRepository> itemProvider, javax.inject.Provider<ProfileLoader> listProvider) {
        return new DetailFactory(headerProvider, itemProvider, listProvider);
    }

    public static ProfileMerger provideDetail(SleepProfileRepository header, SleepRecordRepository item, ProfileLoader list) {
        // A new merger is made on every call, and the three arguments keep the constructor's order
        // of profile, records, then loader.
        return new ProfileMerger(header, item, list);
    }
}
