package com.cyrirel.sleep.schedule

import l.c.a.f_2

internal object AddOneDay : (f_2) -> f_2 {

    override fun invoke(it: f_2): f_2 {
        return it.q0(1L)
    }

}
