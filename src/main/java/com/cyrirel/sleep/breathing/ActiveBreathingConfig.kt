/*
 * Describes one breathing exercise by its ordered phases, texts, image and sound references.
 */
package com.cyrirel.sleep.breathing

data class ActiveBreathingConfig (
        val id: Long,
        val phaseConfigs: List<PhaseConfig>,
        val name: String,
        val description: String,
        val shortDescription: String,
        val cyclesDescription: String,
        val cover: Int,
        val cyclesImage: Int,
        val sound: String,
        val voicedSound: String
) {
    /**
     * Computed once at construction as the sum of all phase durations, e.g. 4000 + 7000 + 8000 =
     * 19000 for one cycle; an empty list gives 0.
     */
    val totalDuration =
            phaseConfigs.asSequence()
                    .map(PhaseConfig::duration)
                    .sum()
}
