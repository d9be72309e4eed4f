/*
 * Turns every Long emission into Unit and discards the number, leaving just a signal.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import io.reactivex.functions.Function

internal object IgnoreTickConsumer : Function<Long, Unit> {

    override fun apply(it: Long) {}

}
