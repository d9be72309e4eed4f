package com.cyrirel.sleep.presentation.sections.main.ritual

import e.c.u0.a

internal class SettingsSubjectForwarder(private val subject: a<StartSleepState>) :
    (StartSleepState) -> Unit {

    override fun invoke(state: StartSleepState) {
        subject.onNext(state)
    }

}
