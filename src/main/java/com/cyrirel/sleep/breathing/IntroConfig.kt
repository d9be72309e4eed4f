/*
 * Wraps a single duration as an immutable value with data-class equality.
 */
package com.cyrirel.sleep.breathing

data class IntroConfig(
    val duration: Long
) {
}
