/*
 * Keeps GateKeepers in a ConcurrentHashMap keyed by name: b stores each one, with a later
 * duplicate name replacing the earlier, and a copies the current values into a new list.
 */
package com.facebook.internal.c0

import java.util.concurrent.ConcurrentHashMap

class b_2 {
    private val a: ConcurrentHashMap<String, GateKeeper> = ConcurrentHashMap()
    fun a(): List<GateKeeper> {
        val result: MutableList<GateKeeper> = ArrayList(a.size)
        for ((_, value) in a) {
            result.add(value)
        }
        return result
    }

    fun b(gateKeeperList: List<GateKeeper>) {
        for (gk in gateKeeperList) {
            a[gk.name] = gk
        }
    }
}
