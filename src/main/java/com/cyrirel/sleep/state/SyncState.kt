/*
 * The two sync states a StateHolder can hold.
 */
package com.cyrirel.sleep.state

enum class SyncState {
    FRESH, DIRTY
}
