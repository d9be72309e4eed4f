/*
 * Supplies FirebaseFirestore from RepositoryModule.provideFirestore(), with no dependencies of its
 * own. get() delegates to the static provideFirestore, which turns a null module result into a
 * NullPointerException, and nothing is cached between calls.
 */
package com.cyrirel.sleep.di.providers;

import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;

public final class FirestoreFactory implements Provider {
    private final RepositoryModule module;

    public FirestoreFactory(RepositoryModule module) {
        this.module = module;
    }

    public static FirestoreFactory create(RepositoryModule module) {
        return new FirestoreFactory(module);
    }

    public static FirebaseFirestore provideFirestore(RepositoryModule module) {
        return (FirebaseFirestore) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFirestore());
    }

    @Override
    public FirebaseFirestore get() {
        return provideFirestore(this.module);
    }
}
