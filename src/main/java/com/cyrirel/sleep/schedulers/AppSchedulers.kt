/*
 * Global access to the schedulers of the provider given to setProvider; mainThread returns the
 * same scheduler as ui.
 */
package com.cyrirel.sleep.schedulers

object AppSchedulers {
    /**
     * setProvider must run before any accessor, or the lateinit access throws.
     */
    private lateinit var instance: SchedulerProvider

    fun setProvider(instance: SchedulerProvider) {
        this.instance = instance
    }

    fun ui() = instance.ui()
    fun mainThread() = instance.ui()
    @JvmStatic
    fun io() = instance.io()
    @JvmStatic
    fun  computation() = instance.computation()
}
