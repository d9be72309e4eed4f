/*
 * Supplies a RemindersRepository by calling AppModule.provideTimeTracker. Only the module is
 * needed, and the static method throws if the module returns null.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.data.local.prefs.reminders.RemindersRepository;

public final class RemindersRepositoryFactory implements javax.inject.Provider {
    private final AppModule appComponent;

    public RemindersRepositoryFactory(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static RemindersRepositoryFactory create(AppModule appComponent) {
        return new RemindersRepositoryFactory(appComponent);
    }

    public static RemindersRepository provideRemindersRepository(AppModule instance) {
        RemindersRepository repository = instance.provideTimeTracker();
        // Throws NullPointerException on a null repository, so get() never returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public RemindersRepository get() {
        // Calls the module again on each call; whether the repository is shared is decided inside
        // provideTimeTracker.
        return provideRemindersRepository(appComponent);
    }
}
