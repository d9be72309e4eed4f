/*
 * Ties a Connectable's Flowable to a lifecycle: on ON_START it subscribes and keeps the
 * Disposable, and on ON_STOP it disposes of it. Every item, error and completion is only logged,
 * so the subscription runs for its side effects, not its values.
 */
package com.jalvivo.rxbilling.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class BillingConnectionManager<T>(private val connectable: Connectable<T>) : LifecycleObserver {
    
    private var disposable: Disposable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun connect() {
        timber.log.Timber.d("connect")
        disposable = connectable.connect().subscribe(NextLogger, ErrorLogger, CompleteLogger)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun disconnect() {
        timber.log.Timber.d("disconnect")
        // The ?. does nothing when no start has happened yet.
        disposable?.dispose()
    }

    private object NextLogger : Consumer<Any?> {
        override fun accept(t: Any?) = timber.log.Timber.d(t.toString())
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = timber.log.Timber.e(t)
    }

    private object CompleteLogger : Action {
        override fun run() = timber.log.Timber.d("onComplete")
    }
}
