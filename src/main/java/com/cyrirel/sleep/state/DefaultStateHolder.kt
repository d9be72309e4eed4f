/*
 * Tracks whether data is FRESH or DIRTY, starting DIRTY by default. @Volatile makes each write
 * visible to other threads.
 */
package com.cyrirel.sleep.state

class DefaultStateHolder(state: SyncState = SyncState.DIRTY) : StateHolder {

    @Volatile
    override var state = state
        private set

    override fun markFresh() {
        state = SyncState.FRESH
    }

    override fun markDirty() {
        state = SyncState.DIRTY
    }
}
