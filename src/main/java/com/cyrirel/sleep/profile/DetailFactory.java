package com.cyrirel.sleep.profile;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepRecordRepository;

public final class DetailFactory implements f.a.a {
    private final f.a.a<SleepProfileRepository> headerProvider;

    private final f.a.a<SleepRecordRepository> itemProvider;

    private final f.a.a<ProfileLoader> listProvider;

    public DetailFactory(f.a.a<SleepProfileRepository> headerProvider, f.a.a<SleepRecordRepository> itemProvider, f.a.a<ProfileLoader> listProvider) {
        this.headerProvider = headerProvider;
        this.itemProvider = itemProvider;
        this.listProvider = listProvider;
    }

    @Override
    public ProfileMerger get() {
        return DetailFactory.provideDetail(headerProvider.get(), itemProvider.get(), listProvider.get());
    }

    public static DetailFactory create(f.a.a<SleepProfileRepository> headerProvider, f.a.a<SleepRecordRepository> itemProvider, f.a.a<ProfileLoader> listProvider) {
        return new DetailFactory(headerProvider, itemProvider, listProvider);
    }

    public static ProfileMerger provideDetail(SleepProfileRepository header, SleepRecordRepository item, ProfileLoader list) {
        return new ProfileMerger(header, item, list);
    }
}
