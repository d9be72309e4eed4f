/*
 * Pairs a resolved meditation with the narrator string from its voice key.
 */
package com.cyrirel.sleep.factory.screen.report

import com.cyrirel.sleep.meditation.models.Meditation

data class RateMeditation(
    val meditation: Meditation,
    val narrator: String
)
