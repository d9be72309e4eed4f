/*
 * Holds what one booster step row needs: its step, the meditation, sound and breathing settings it
 * describes, and the progress, selection, playback and refresh flags for its controls.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.breathing.BreathingSettings
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.ritual.Navigation

data class BoosterStepVm(
        val stepType: Navigation,
        val meditation: Meditation,
        val calmingSound: SleepSound,
        val breathingSettings: BreathingSettings,
        val progress: Int,
        val selected: Boolean,
        val isPlaying: Boolean,
        val showRefresh: Boolean,
        val refreshActive: Boolean
)
