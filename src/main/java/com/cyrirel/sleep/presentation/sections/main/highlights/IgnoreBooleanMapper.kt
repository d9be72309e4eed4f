/*
 * Maps any boolean to Unit, keeping only the fact that an emission occurred.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

object IgnoreBooleanMapper: Function<Boolean, Unit> {
    override fun apply(it: Boolean) {
    }
}
