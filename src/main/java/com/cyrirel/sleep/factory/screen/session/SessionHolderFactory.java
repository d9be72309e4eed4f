package com.cyrirel.sleep.factory.screen.session;

public final class SessionHolderFactory implements f.a.a<ObserveAppModeUseCase> {
    private final f.a.a<AppModeMerger> sessionProvider;

    public SessionHolderFactory(f.a.a<AppModeMerger> session) {
        this.sessionProvider = session;
    }

    public static SessionHolderFactory create(f.a.a<AppModeMerger> sessionProvider) {
        return new SessionHolderFactory(sessionProvider);
    }

    public static ObserveAppModeUseCase newInstance(AppModeMerger appModeMerger) {
        return new ObserveAppModeUseCase(appModeMerger);
    }

    @Override // f.a.a
    public ObserveAppModeUseCase get() {
        return newInstance(this.sessionProvider.get());
    }
}
