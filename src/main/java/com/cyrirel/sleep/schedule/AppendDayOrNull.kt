package com.cyrirel.sleep.schedule

import e.c.l0.c_2
import l.c.a.d_2

internal object AppendDayOrNull : c_2<List<d_2>, d_2, List<d_2?>> {
    override fun a(t: List<d_2>, u: d_2): List<d_2?> {
        return if (u.r()) t + null
        else t + u
    }

}
