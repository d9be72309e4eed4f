package com.jalvivo.rxbilling.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import e.c.i0.c_2
import e.c.l0.a
import e.c.l0.g_2

class BillingConnectionManager<T>(private val connectable: Connectable<T>) : LifecycleObserver {
    
    private var disposable: c_2? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun connect() {
        n.a.a.a("connect")
        disposable = connectable.connect().B0(NextLogger, ErrorLogger, CompleteLogger)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun disconnect() {
        n.a.a.a("disconnect")
        disposable?.dispose()
    }

    private object NextLogger : g_2<Any?> {
        override fun accept(t: Any?) = n.a.a.a(t.toString())
    }

    private object ErrorLogger : g_2<Throwable> {
        override fun accept(t: Throwable) = n.a.a.c(t)
    }

    private object CompleteLogger : a {
        override fun run() = n.a.a.a("onComplete")
    }
}
