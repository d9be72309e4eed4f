/*
 * Sends every VoiceState it is invoked with into the BehaviorSubject through onNext, replacing the
 * subject's latest value.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

internal class ObservableNextForwarder(
    private val subject: io.reactivex.subjects.BehaviorSubject<VoiceState>
) : Function1<VoiceState, Unit> {
    override fun invoke(p1: VoiceState) = subject.onNext(p1)
}
