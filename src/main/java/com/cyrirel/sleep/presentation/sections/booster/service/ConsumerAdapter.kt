package com.cyrirel.sleep.presentation.sections.booster.service

internal class ConsumerAdapter(private val function: (e.c.d_2) -> Unit) : e.c.f_2 {
    override fun a(input: e.c.d_2) {
        function.invoke(input)
    }
}
