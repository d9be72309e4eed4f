/*
 * Supplies a DeviceMapper from RepositoryModule.provideDeviceMapper(), taking no other
 * dependencies. get() and the static provideDeviceMapper route through the same null check, and
 * each call asks the module again.
 */
package com.cyrirel.sleep.di.providers;

import com.cyrirel.sleep.mapper.DeviceMapper;

import javax.inject.Provider;

public final class SleepScheduleFactory implements Provider {
    private final RepositoryModule module;

    public SleepScheduleFactory(RepositoryModule module) {
        this.module = module;
    }

    public static SleepScheduleFactory create(RepositoryModule module) {
        return new SleepScheduleFactory(module);
    }

    public static DeviceMapper provideDeviceMapper(RepositoryModule module) {
        return (DeviceMapper) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeviceMapper());
    }

    @Override
    public DeviceMapper get() {
        return provideDeviceMapper(this.module);
    }
}
