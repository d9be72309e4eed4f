/*
 * Builds ObserveAppModeUseCase around an AppModeMerger fetched from its provider on each get()
 * call, passing it through newInstance so every call returns a new use case.
 */
package com.cyrirel.sleep.factory.screen.session;

public final class SessionHolderFactory implements javax.inject.Provider<ObserveAppModeUseCase> {
    private final javax.inject.Provider<AppModeMerger> sessionProvider;

    public SessionHolderFactory(javax.inject.Provider<AppModeMerger> session) {
        this.sessionProvider = session;
    }

    public static SessionHolderFactory create(javax.inject.Provider<AppModeMerger> sessionProvider) {
        return new SessionHolderFactory(sessionProvider);
    }

    public static ObserveAppModeUseCase newInstance(AppModeMerger appModeMerger) {
        return new ObserveAppModeUseCase(appModeMerger);
    }

    @Override // f.a.a
    public ObserveAppModeUseCase get() {
        // The merger provider is the only dependency and is asked once per call.
        return newInstance(this.sessionProvider.get());
    }
}
