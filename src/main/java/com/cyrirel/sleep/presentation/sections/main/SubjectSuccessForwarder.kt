/*
 * Completes the SingleSubject with the given state; a SingleSubject keeps only its first success.
 */
package com.cyrirel.sleep.presentation.sections.main

internal class SubjectSuccessForwarder(private val subject: io.reactivex.subjects.SingleSubject<MainState>) : (MainState) -> Unit {
    override fun invoke(state: MainState) {
        subject.onSuccess(state)
    }
}
