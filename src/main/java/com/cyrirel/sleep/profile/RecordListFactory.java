package com.cyrirel.sleep.profile;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepRecordRepository;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;

public final class RecordListFactory implements f.a.a {
    private final f.a.a<SleepProfileRepository> headerProvider;

    private final f.a.a<SleepRecordRepository> itemProvider;

    private final f.a.a<SleepSettingsStore> footerProvider;

    public RecordListFactory(f.a.a<SleepProfileRepository> headerProvider, f.a.a<SleepRecordRepository> itemProvider, f.a.a<SleepSettingsStore> footerProvider) {
        this.headerProvider = headerProvider;
        this.itemProvider = itemProvider;
        this.footerProvider = footerProvider;
    }

    @Override
    public ProfileLoader get() {
        return RecordListFactory.provideRecordList(headerProvider.get(), itemProvider.get(), footerProvider.get());
    }

    public static RecordListFactory create(f.a.a<SleepProfileRepository> headerProvider, f.a.a<SleepRecordRepository> itemProvider, f.a.a<SleepSettingsStore> footerProvider) {
        return new RecordListFactory(headerProvider, itemProvider, footerProvider);
    }

    public static ProfileLoader provideRecordList(SleepProfileRepository header, SleepRecordRepository item, SleepSettingsStore footer) {
        return new ProfileLoader(header, item, footer);
    }
}
