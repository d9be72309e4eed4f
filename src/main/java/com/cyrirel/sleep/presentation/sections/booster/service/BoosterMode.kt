/*
 * Names the two modes a booster can run in.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

enum class BoosterMode {
    PAUSE, TIMER
}
