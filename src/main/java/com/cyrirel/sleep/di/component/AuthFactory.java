/*
 * Exposes the LoginSource held by an AuthHolder as a provider. Both get() and the static create
 * read holder.getSource() at call time and reject a null result.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.auth.LoginSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthFactory implements Provider {
    private final AuthHolder holder;

    public AuthFactory(AuthHolder holder) {
        this.holder = holder;
    }

    @Override
    public LoginSource get() {
        return create(holder);
    }

    public static LoginSource create(AuthHolder holder) {
        LoginSource loginSource = holder.getSource();
        // A null source throws NullPointerException here instead of reaching the class that
        // receives it.
        Preconditions.checkNotNullFromProvides(loginSource);
        return loginSource;
    }
}
