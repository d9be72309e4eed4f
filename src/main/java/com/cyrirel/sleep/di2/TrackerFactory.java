package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.data.repository.CalendarRepository;
import com.cyrirel.sleep.records.HistogramParser;
import com.cyrirel.sleep.database.AppDatabase;

public final class TrackerFactory implements f.a.a {
    private final DataModule dataModule;

    private final f.a.a<AppDatabase> database;

    private final f.a.a<l.c.a.a> clock;

    private final f.a.a<SettingsStore> settingsStore;

    private final f.a.a<HistogramParser> histogramParser;

    public TrackerFactory(DataModule dataModule, f.a.a<AppDatabase> database, f.a.a<l.c.a.a> clock, f.a.a<SettingsStore> settingsStore, f.a.a<HistogramParser> histogramParser) {
        this.dataModule = dataModule;
        this.database = database;
        this.clock = clock;
        this.settingsStore = settingsStore;
        this.histogramParser = histogramParser;
    }

    @Override
    public CalendarRepository get() {
        return TrackerFactory.provideTracker(dataModule, database.get(), clock.get(), settingsStore.get(), histogramParser.get());
    }

    public static TrackerFactory create(DataModule dataModule, f.a.a<AppDatabase> database,
            f.a.a<l.c.a.a> clock, f.a.a<SettingsStore> settingsStore,
            f.a.a<HistogramParser> histogramParser) {
        return new TrackerFactory(dataModule, database, clock, settingsStore, histogramParser);
    }

    public static CalendarRepository provideTracker(DataModule instance, AppDatabase database, l.c.a.a clock,
            SettingsStore settingsStore, HistogramParser histogramParser) {
        CalendarRepository result = instance.provideCalendarRepository(database, clock, settingsStore, histogramParser);
        c.a.b_2.c(result);
        return result;
    }
}
