package com.cyrirel.sleep.presentation.sections.booster

object SourceUnwrapper : io.reactivex.functions.Function<e.c.s<Boolean>, e.c.x<out Boolean>> {
    override fun apply(it: e.c.s<Boolean>): e.c.x<out Boolean> {
        return it
    }
}
