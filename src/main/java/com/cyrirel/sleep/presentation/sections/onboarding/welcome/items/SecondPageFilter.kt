package com.cyrirel.sleep.presentation.sections.onboarding.welcome.items

import e.c.l0.q

class SecondPageFilter : q<Int> {

    companion object {
        val instance = SecondPageFilter()
    }

    override fun test(t: Int): Boolean {
        return t == 1
    }

}
