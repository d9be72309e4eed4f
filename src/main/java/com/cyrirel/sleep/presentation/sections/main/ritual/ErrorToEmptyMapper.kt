package com.cyrirel.sleep.presentation.sections.main.ritual

import e.c.b0
import e.c.f0
import io.reactivex.functions.Function

internal object ErrorToEmptyMapper : Function<Throwable, f0<out StartSleepState>> {

    override fun apply(it: Throwable): f0<out StartSleepState> {
        return b0.E()
    }

}
