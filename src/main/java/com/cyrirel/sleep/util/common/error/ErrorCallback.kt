/*
 * Listener that receives the Throwable when an operation fails.
 */
package com.cyrirel.sleep.util.common.error

interface ErrorCallback {

    fun onError(e: Throwable)
}
