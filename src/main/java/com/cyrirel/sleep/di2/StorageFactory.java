package com.cyrirel.sleep.di2;

import android.content.Context;
import com.cyrirel.sleep.alarm2.AlarmPendingIntents;
import com.cyrirel.sleep.alarm2.SystemAlarmStore;

public final class StorageFactory implements f.a.a {
    private final AppModule appModule;

    private final f.a.a<Context> context;

    private final f.a.a<AlarmPendingIntents> pendingIntents;

    public StorageFactory(AppModule appModule, f.a.a<Context> context, f.a.a<AlarmPendingIntents> pendingIntents) {
        this.appModule = appModule;
        this.context = context;
        this.pendingIntents = pendingIntents;
    }

    @Override
    public SystemAlarmStore get() {
        return StorageFactory.provideStorage(appModule, context.get(), pendingIntents.get());
    }

    public static StorageFactory create(AppModule appModule, f.a.a<Context> context, f.a.a<AlarmPendingIntents> pendingIntents) {
        return new StorageFactory(appModule, context, pendingIntents);
    }

    public static SystemAlarmStore provideStorage(AppModule instance, Context context,
            AlarmPendingIntents pendingIntents) {
        SystemAlarmStore result = instance.provideAlarmStore(context, pendingIntents);
        c.a.b_2.c(result);
        return result;
    }
}
