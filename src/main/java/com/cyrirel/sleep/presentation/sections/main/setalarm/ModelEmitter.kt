package com.cyrirel.sleep.presentation.sections.main.setalarm

import e.c.u0.a

internal class ModelEmitter(private val subject: a<AlarmState>) : (AlarmState) -> Unit {

    override fun invoke(model: AlarmState) {
        subject.onNext(model)
    }
}
