/*
 * Declares the source of the alarm's auto-dismiss timeout in seconds.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.service

interface TimeoutProvider {

    fun getTimeoutSeconds(): Long

    companion object {

    }
}
