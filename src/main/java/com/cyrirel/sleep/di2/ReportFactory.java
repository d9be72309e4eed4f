/*
 * Produces an AlarmRemoteSource by passing a RestApi, fetched from its provider in get(), to
 * AppModule.provideAlarmRemoteSource through the static provideReport.
 */
package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.api2.RestApi;
import com.cyrirel.sleep.alarm2.AlarmRemoteSource;

public final class ReportFactory implements javax.inject.Provider {
    private final AppModule appModule;

    private final javax.inject.Provider<RestApi> restApi;

    public ReportFactory(AppModule appModule, javax.inject.Provider<RestApi> restApi) {
        this.appModule = appModule;
        this.restApi = restApi;
    }

    @Override
    public AlarmRemoteSource get() {
        return ReportFactory.provideReport(appModule, restApi.get());
    }

    public static ReportFactory create(AppModule appModule, javax.inject.Provider<RestApi> restApi) {
        return new ReportFactory(appModule, restApi);
    }

    public static AlarmRemoteSource provideReport(AppModule instance, RestApi restApi) {
        AlarmRemoteSource result = instance.provideAlarmRemoteSource(restApi);
        // A null return from the module method is turned into a NullPointerException instead of
        // being handed back to callers.
        dagger.internal.Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
