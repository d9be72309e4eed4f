package com.cyrirel.sleep.presentation.sections.main

internal class SubjectSuccessForwarder(private val subject: e.c.u0.d_2<MainState>) : (MainState) -> Unit {
    override fun invoke(state: MainState) {
        subject.onSuccess(state)
    }
}
