package com.cyrirel.sleep.api.di;

public final class LoggingInterceptorProvider implements f.a.a<j.l0.a> {
    private final NetworkModule module;

    public LoggingInterceptorProvider(NetworkModule module) {
        this.module = module;
    }

    public static LoggingInterceptorProvider create(NetworkModule module) {
        return new LoggingInterceptorProvider(module);
    }

    public static j.l0.a provideLoggingInterceptor(NetworkModule module) {
        return c.a.b_2.c(module.provideLoggingInterceptor());
    }

    @Override
    public j.l0.a get() {
        return provideLoggingInterceptor(module);
    }
}
