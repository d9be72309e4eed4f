package com.cyrirel.sleep.di.providers;

import com.cyrirel.sleep.mapper.UserMapper;

import javax.inject.Provider;

public final class ReminderFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<l.c.a.v.b_2> sourceProvider;

    public ReminderFactory(RepositoryModule module, Provider<l.c.a.v.b_2> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ReminderFactory create(RepositoryModule module, Provider<l.c.a.v.b_2> sourceProvider) {
        return new ReminderFactory(module, sourceProvider);
    }

    public static UserMapper provideUserMapper(RepositoryModule module, l.c.a.v.b_2 source) {
        return (UserMapper) c.a.b_2.c(module.provideUserMapper(source));
    }

    @Override
    public UserMapper get() {
        return provideUserMapper(module, sourceProvider.get());
    }
}
