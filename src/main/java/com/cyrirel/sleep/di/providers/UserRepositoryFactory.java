/*
 * Builds a UserRepository from FirebaseFirestore and an Android Context via
 * RepositoryModule.provideUserFirebaseStore. get() resolves the Firestore instance first and then
 * the Context, each from its provider, and passes them on through the static
 * provideUserFirebaseStore. Nothing is cached, so each get() repeats both lookups and the module
 * call.
 */
package com.cyrirel.sleep.di.providers;

import android.content.Context;

import com.cyrirel.sleep.user.repository.UserRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<FirebaseFirestore> firebaseFirestoreProvider;
    private final RepositoryModule module;

    /**
     * The Firestore provider comes before the Context provider here, matching the argument order
     * of the module method. The two Provider types differ, so swapping them would not compile.
     */
    public UserRepositoryFactory(RepositoryModule module, Provider<FirebaseFirestore> firebaseFirestoreProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.firebaseFirestoreProvider = firebaseFirestoreProvider;
        this.contextProvider = contextProvider;
    }

    public static UserRepositoryFactory create(RepositoryModule module,
            Provider<FirebaseFirestore> firebaseFirestoreProvider, Provider<Context> contextProvider) {
        return new UserRepositoryFactory(module, firebaseFirestoreProvider, contextProvider);
    }

    public static UserRepository provideUserFirebaseStore(RepositoryModule module,
            FirebaseFirestore firestore, Context context) {
        // A null result from the module becomes a NullPointerException here instead of reaching
        // the caller.
        return (UserRepository) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserFirebaseStore(firestore, context));
    }

    @Override
    public UserRepository get() {
        return provideUserFirebaseStore(module, firebaseFirestoreProvider.get(),
                contextProvider.get());
    }
}
