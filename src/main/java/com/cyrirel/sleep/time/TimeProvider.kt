package com.cyrirel.sleep.time

interface TimeProvider {
    val millis: Long
    val epochSeconds: Long
    val clock: l.c.a.a
}
