/*
 * Returns a new RxAnimator from every get() or disposable() call, while the factory itself is one
 * shared instance. That instance is created on the first getInstance() call, when the JVM
 * initializes the nested holder class.
 */
package com.cyrirel.sleep.di.app;

import javax.inject.Provider;

public final class AppSingletonFactory implements Provider<RxAnimator> {
    @Override
    public RxAnimator get() {
        return disposable();
    }

    public static AppSingletonFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static RxAnimator disposable() {
        return new RxAnimator();
    }

    private static final class InstanceHolder {
        private static final AppSingletonFactory INSTANCE = new AppSingletonFactory();
    }
}
