package com.cyrirel.sleep.schedule

import l.c.a.d_2

object DurationPlusFunction : (d_2, d_2) -> d_2 {
    override fun invoke(p1: d_2, p2: d_2): d_2 {
        return p1.M(p2)
    }
}
