package com.cyrirel.sleep.schedulers

import e.c.a0

interface SchedulerProvider {
    fun computation(): a0

    fun ui(): a0
    fun io(): a0
}
