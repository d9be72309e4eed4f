/*
 * Maps any Set of Long to Unit, dropping its contents and leaving only the signal of an emission.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import io.reactivex.functions.Function

internal object NoopSetMapper2 : Function<Set<Long>, Unit> {
    override fun apply(it: Set<Long>) = Unit
}
