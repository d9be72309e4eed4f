/*
 * Chooses a replacement meditation from a list: the first favorite that is not premium, else the
 * one whose key matches, else whatever findFreeOrFirst returns.
 */
package com.cyrirel.sleep.core.feature

import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.core.domain.meditation.findFreeOrFirst

// picks a free meditation for users without access to premium content
internal class MeditationSoundFallback(
    private val list: List<Meditation>,
    private val key: MeditationKey
) : () -> Meditation {
    override fun invoke(): Meditation {
        return list.firstOrNull { it.isFavorite && !it.isPremium }
            ?: list.firstOrNull { it.key == key } ?: list.findFreeOrFirst()
    }
}
