package com.cyrirel.sleep.time

class SystemTimeProvider : TimeProvider {

    override val clock: l.c.a.a = l.c.a.a.c()

    override val millis: Long
        get() = System.currentTimeMillis()

    override val epochSeconds: Long
        get() = millis / 1000
}
