/*
 * Turns a list of ids into a set, dropping repeated ids.
 */
package com.cyrirel.sleep.data.repository2

import io.reactivex.functions.Function

internal object ListToIdSet : Function<List<Long>, Set<Long>> {
    override fun apply(t: List<Long>): Set<Long> {
        return t.toSet()
    }
}
