/*
 * A global RxJava error consumer. Its constructor is private, so it is reached only through its
 * shared instance.
 */
package com.cyrirel.sleep.init

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer

// Undeliverable Rx errors are only reported; anything else goes to the thread's uncaught handler.
class RxErrorHandler<T> private constructor() : Consumer<Throwable> {

    override fun accept(throwable: Throwable?) {
        // RxJava wraps most errors that have nowhere to go, such as an IOException raised after
        // disposal, in UndeliverableException. These are recorded in Crashlytics and not rethrown.
        if (throwable is UndeliverableException) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(throwable)
        } else {
            val droppedException = throwable
            val currentThread = Thread.currentThread()
            val handler = currentThread.uncaughtExceptionHandler
            // Errors that RxJava passes on unwrapped, such as a NullPointerException, go to the
            // current thread's handler. If the thread returns no handler, the error is dropped.
            handler?.uncaughtException(Thread.currentThread(), droppedException)
        }
    }

    companion object {

        val instance = RxErrorHandler<Any>()
    }
}
