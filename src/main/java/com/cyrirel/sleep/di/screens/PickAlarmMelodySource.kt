/*
 * Lists where the melody picker was opened from; MAIN is its only value.
 */
package com.cyrirel.sleep.di.screens

enum class PickAlarmMelodySource {
    MAIN;
}
