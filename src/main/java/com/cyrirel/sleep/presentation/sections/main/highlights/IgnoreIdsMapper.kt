/*
 * Maps every set of ids to Unit, turning an id stream into a bare signal.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

internal object IgnoreIdsMapper : Function<Set<Long>, Unit> {
    override fun apply(t: Set<Long>) {
        acceptIds(t)
    }

    fun acceptIds(it: Set<Long>) {

    }
}
