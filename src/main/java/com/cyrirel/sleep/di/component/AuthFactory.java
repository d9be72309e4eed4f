/*
 * Hands out the LoginSource held by a LoginSourceHolder, and throws a NullPointerException through
 * Dagger's Preconditions if the holder returns null.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.auth.LoginSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthFactory implements Provider {
    public static LoginSource create(LoginSourceHolder holder) {
        LoginSource loginSource = holder.getLoginSource();
        Preconditions.checkNotNullFromProvides(loginSource);
        return loginSource;
    }
}
