/*
 * A readable sync state that callers switch between fresh and dirty.
 */
package com.cyrirel.sleep.state

interface StateHolder {
    val state: SyncState

    fun markFresh()
    fun markDirty()

}
