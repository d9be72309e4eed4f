package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.api2.RestApi;
import com.cyrirel.sleep.alarm2.AlarmRemoteSource;

public final class ReportFactory implements f.a.a {
    private final AppModule appModule;

    private final f.a.a<RestApi> restApi;

    public ReportFactory(AppModule appModule, f.a.a<RestApi> restApi) {
        this.appModule = appModule;
        this.restApi = restApi;
    }

    @Override
    public AlarmRemoteSource get() {
        return ReportFactory.provideReport(appModule, restApi.get());
    }

    public static ReportFactory create(AppModule appModule, f.a.a<RestApi> restApi) {
        return new ReportFactory(appModule, restApi);
    }

    public static AlarmRemoteSource provideReport(AppModule instance, RestApi restApi) {
        AlarmRemoteSource result = instance.provideAlarmRemoteSource(restApi);
        c.a.b_2.c(result);
        return result;
    }
}
