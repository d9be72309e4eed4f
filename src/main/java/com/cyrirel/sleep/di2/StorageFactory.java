/*
 * Creates a SystemAlarmStore through AppModule.provideAlarmStore from an Android Context and
 * AlarmPendingIntents. get() pulls both from their providers, the context first, and forwards them
 * to the static provideStorage.
 */
package com.cyrirel.sleep.di2;

import android.content.Context;
import com.cyrirel.sleep.alarm2.AlarmPendingIntents;
import com.cyrirel.sleep.alarm2.SystemAlarmStore;

public final class StorageFactory implements javax.inject.Provider {
    private final AppModule appModule;

    private final javax.inject.Provider<Context> context;

    private final javax.inject.Provider<AlarmPendingIntents> pendingIntents;

    public StorageFactory(AppModule appModule, javax.inject.Provider<Context> context, javax.inject.Provider<AlarmPendingIntents> pendingIntents) {
        this.appModule = appModule;
        this.context = context;
        this.pendingIntents = pendingIntents;
    }

    @Override
    public SystemAlarmStore get() {
        // Each call asks both providers again, so whether the store is shared depends on how the
        // module and the providers scope their values.
        return StorageFactory.provideStorage(appModule, context.get(), pendingIntents.get());
    }

    public static StorageFactory create(AppModule appModule, javax.inject.Provider<Context> context, javax.inject.Provider<AlarmPendingIntents> pendingIntents) {
        return new StorageFactory(appModule, context, pendingIntents);
    }

    public static SystemAlarmStore provideStorage(AppModule instance, Context context,
            AlarmPendingIntents pendingIntents) {
        SystemAlarmStore result = instance.provideAlarmStore(context, pendingIntents);
        // A null store from the module becomes a NullPointerException here.
        dagger.internal.Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
