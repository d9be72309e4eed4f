/*
 * Chosen sound and the ids used after this pick.
 */
package com.cyrirel.sleep.factory.screen.report

import com.cyrirel.sleep.meditation.models.SleepSound

data class RefreshSoundResult(val currentSound: SleepSound, val usedSounds: Set<Long>)
