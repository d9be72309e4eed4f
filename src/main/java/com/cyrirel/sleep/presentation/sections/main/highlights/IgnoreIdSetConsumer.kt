/*
 * Maps any set of ids, empty or not, to Unit and drops its contents.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

object IgnoreIdSetConsumer: Function<Set<Long>, Unit> {
    override fun apply(t: Set<Long>) {
    }
}
