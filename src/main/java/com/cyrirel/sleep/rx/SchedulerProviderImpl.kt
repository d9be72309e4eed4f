/*
 * Maps scheduler roles to RxJava schedulers: computation() and ui() both return the Android main
 * thread, while io() returns the shared I/O pool.
 */
package com.cyrirel.sleep.rx

import com.cyrirel.sleep.schedulers.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProviderImpl : SchedulerProvider {
    override fun computation(): Scheduler = AndroidSchedulers.mainThread()

    override fun io(): Scheduler = Schedulers.io()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
