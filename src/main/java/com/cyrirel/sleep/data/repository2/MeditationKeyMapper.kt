/*
 * Converts a stored current-meditation row into a MeditationKey.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.database.content.CurrentMeditationEntity
import com.cyrirel.sleep.meditation.models.ContentType
import com.cyrirel.sleep.meditation.models.MeditationKey

/**
 * Only the exact string "story" maps to STORY; any other value, including "Story", becomes
 * MEDITATION.
 */
fun CurrentMeditationEntity.toMeditationKey() =
    MeditationKey(
        meditationId, if (type == "story") ContentType.STORY else ContentType.MEDITATION
    )
