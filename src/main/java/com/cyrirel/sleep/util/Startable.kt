/*
 * Declares a single start method and an empty companion object.
 */
package com.cyrirel.sleep.util

interface Startable {

    companion object

    fun start()
}
