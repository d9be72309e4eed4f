/*
 * Builds a CalendarRepository through DataModule.provideCalendarRepository from a database, a
 * threetenbp Clock, a settings store and a HistogramParser. get() resolves the four providers on
 * each call and passes the values through the static provideTracker, which null-checks the
 * module's result.
 */
package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.data.repository.CalendarRepository;
import com.cyrirel.sleep.records.HistogramParser;
import com.cyrirel.sleep.database.AppDatabase;

public final class TrackerFactory implements javax.inject.Provider {
    /**
     * Module instance that does the construction; it is held directly and shared across calls.
     */
    private final DataModule dataModule;

    private final javax.inject.Provider<AppDatabase> database;

    /**
     * A ThreeTen backport Clock, passed unchanged to the module method.
     */
    private final javax.inject.Provider<org.threeten.bp.Clock> clock;

    private final javax.inject.Provider<SettingsStore> settingsStore;

    private final javax.inject.Provider<HistogramParser> histogramParser;

    public TrackerFactory(DataModule dataModule, javax.inject.Provider<AppDatabase> database, javax.inject.Provider<org.threeten.bp.Clock> clock, javax.inject.Provider<SettingsStore> settingsStore, javax.inject.Provider<HistogramParser> histogramParser) {
        this.dataModule = dataModule;
        this.database = database;
        this.clock = clock;
        this.settingsStore = settingsStore;
        this.histogramParser = histogramParser;
    }

    @Override
    public CalendarRepository get() {
        // The providers are read left to right, in the order the module method takes them; nothing
        // is cached, so each call goes back to the module.
        return TrackerFactory.provideTracker(dataModule, database.get(), clock.get(), settingsStore.get(), histogramParser.get());
    }

    public static TrackerFactory create(DataModule dataModule, javax.inject.Provider<AppDatabase> database,
            javax.inject.Provider<org.threeten.bp.Clock> clock, javax.inject.Provider<SettingsStore> settingsStore,
            javax.inject.Provider<HistogramParser> histogramParser) {
        return new TrackerFactory(dataModule, database, clock, settingsStore, histogramParser);
    }

    public static CalendarRepository provideTracker(DataModule instance, AppDatabase database, org.threeten.bp.Clock clock,
            SettingsStore settingsStore, HistogramParser histogramParser) {
        CalendarRepository result = instance.provideCalendarRepository(database, clock, settingsStore, histogramParser);
        // A null repository from the module raises a NullPointerException here.
        dagger.internal.Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
