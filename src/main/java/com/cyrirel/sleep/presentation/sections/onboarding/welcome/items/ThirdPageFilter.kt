package com.cyrirel.sleep.presentation.sections.onboarding.welcome.items

import e.c.l0.q

class ThirdPageFilter : q<Int> {

    companion object {
        val instance = ThirdPageFilter()
    }

    override fun test(t: Int): Boolean {
        return t == 2
    }

}
