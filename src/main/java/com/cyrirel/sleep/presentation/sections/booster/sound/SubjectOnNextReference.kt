package com.cyrirel.sleep.presentation.sections.booster.sound

/**
 * Passes each value on to the subject.
 */
internal class SubjectOnNextReference(private val subject: g.c.p0.b<Long>) :
    (Long) -> Unit {
    override fun invoke(value: Long) {
        // Each value is forwarded unchanged, in the order received.
        subject.onNext(value)
    }
}
