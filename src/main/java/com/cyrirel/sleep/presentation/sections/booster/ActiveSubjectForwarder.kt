package com.cyrirel.sleep.presentation.sections.booster

class ActiveSubjectForwarder(private val subject: e.c.u0.a<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        subject.onNext(value)
    }
}
