/*
 * Supplies UnitSubjectHolder objects through one shared provider. The nested Holder class, and
 * with it that instance, is initialized only on the first getInstance call. Each get builds a new
 * holder.
 */
package com.cyrirel.sleep.di.core;

public final class ServiceProvider implements javax.inject.Provider {
    private static final class Holder {
        private static final ServiceProvider instance = new ServiceProvider();
    }

    public static ServiceProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public UnitSubjectHolder get() {
        return createModule();
    }

    public static UnitSubjectHolder createModule() {
        return new UnitSubjectHolder();
    }
}
