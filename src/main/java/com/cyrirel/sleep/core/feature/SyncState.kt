/*
 * Singleton states Loading, Idle, Success and Failure under a sealed base.
 */
package com.cyrirel.sleep.core.feature

sealed class SyncState {
    object Loading : SyncState()
    object Idle : SyncState()
    object Success : SyncState()
    object Failure : SyncState()
}
