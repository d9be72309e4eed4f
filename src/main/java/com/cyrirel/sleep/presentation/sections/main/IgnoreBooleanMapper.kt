package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Function

// Maps any value to Unit
internal object IgnoreBooleanMapper : Function<Boolean, Unit> {
    /**
     * Nothing is returned, so true and false both yield Unit.
     */
    override fun apply(it: Boolean) {

    }

}
