package com.cyrirel.sleep.core.feature

import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.core.domain.meditation.firstPremiumOrLast

// picks a free sleep sound for users without access to premium content
internal class SleepSoundFallback(
    private val list: List<SleepSound>,
    private val soundId: Long
) : () -> SleepSound {
    /**
     * Tries a favorite that is not premium, then the sound with soundId even if premium, then
     * firstPremiumOrLast.
     */
    override fun invoke(): SleepSound {
        return list.firstOrNull { it.isFavorite && !it.isPremium }
            ?: list.firstOrNull { it.id == soundId } ?: list.firstPremiumOrLast()
    }
}
