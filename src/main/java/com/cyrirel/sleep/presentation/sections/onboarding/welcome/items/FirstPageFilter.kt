package com.cyrirel.sleep.presentation.sections.onboarding.welcome.items

import e.c.l0.q

class FirstPageFilter : q<Int> {
    companion object {
        val instance = FirstPageFilter()
    }

    override fun test(it: Int): Boolean {
        return it == 0
    }

}
