/*
 * Pushes each meditation sound event into the shared BehaviorSubject, which holds it as the latest
 * value and replays it to later subscribers; invoke delegates to forwardToSubject.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.ritual.MeditationSoundData
import io.reactivex.subjects.BehaviorSubject

internal class SoundEventForwarder(
    private val subject: BehaviorSubject<MeditationSoundData>
) : (MeditationSoundData) -> Unit {
    override fun invoke(sound: MeditationSoundData) = forwardToSubject(sound)

    fun forwardToSubject(sound: MeditationSoundData) {
        subject.onNext(sound)
    }
}
