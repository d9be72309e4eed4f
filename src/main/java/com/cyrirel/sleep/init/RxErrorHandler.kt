package com.cyrirel.sleep.init

import com.google.firebase.crashlytics.FirebaseCrashlytics
import e.c.j0.f_2
import e.c.l0.g_2

// Undeliverable Rx errors are only reported; anything else goes to the thread's uncaught handler.
class RxErrorHandler<T> private constructor() : g_2<Throwable> {

    override fun accept(throwable: Throwable?) {
        if (throwable is f_2) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(throwable)
        } else {
            val droppedException = throwable
            val currentThread = Thread.currentThread()
            val handler = currentThread.uncaughtExceptionHandler
            handler?.uncaughtException(Thread.currentThread(), droppedException)
        }
    }

    companion object {

        val instance = RxErrorHandler<Any>()
    }
}
