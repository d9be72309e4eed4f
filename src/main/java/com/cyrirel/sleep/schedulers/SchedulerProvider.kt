/*
 * Supplies the computation, ui and io RxJava schedulers that AppSchedulers hands out.
 */
package com.cyrirel.sleep.schedulers

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun computation(): Scheduler

    fun ui(): Scheduler
    fun io(): Scheduler
}
