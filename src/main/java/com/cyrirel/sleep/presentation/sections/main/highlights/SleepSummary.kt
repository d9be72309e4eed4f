package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.highlights.model.SleepHighlightsData
import l.c.a.d_2
import l.c.a.f_2
import l.c.a.g_2
import l.c.a.h_2

sealed class SleepSummary(
    open val fallAsleep: g_2?,
    open val wokeUp: g_2?,
    open val sleepDuration: d_2?,
    open val sleepDebt: d_2?
) {
    data class Demo(
        override val fallAsleep: g_2?,
        override val wokeUp: g_2?,
        override val sleepDuration: d_2?,
        override val sleepDebt: d_2?,
    ) : SleepSummary(fallAsleep, wokeUp, sleepDuration, sleepDebt)

    data class Content(
        override val fallAsleep: g_2?,
        override val wokeUp: g_2?,
        override val sleepDuration: d_2?,
        override val sleepDebt: d_2?,
    ) : SleepSummary(fallAsleep, wokeUp, sleepDuration, sleepDebt)

    companion object {
        fun fromData(data: SleepHighlightsData): SleepSummary.Content {
            return SleepSummary.Content(
                fallAsleep = data.fallAsleep,
                sleepDebt = data.sleepDebt,
                sleepDuration = data.sleepDuration,
                wokeUp = data.wokeUp
            )
        }

        fun createDemo() : SleepSummary.Demo {
            val today = f_2.u0()
            val yesterday = today.q0(1)
            val fallAsleep = h_2.X(23, 47)
            val wakeUp = h_2.X(7, 23)
            return SleepSummary.Demo(
                fallAsleep = g_2.o0(yesterday, fallAsleep),
                wokeUp = g_2.o0(today, wakeUp),
                sleepDuration = d_2.D(7).M(d_2.G(36)),
                sleepDebt = d_2.G(24),

                )
        }
    }
}
