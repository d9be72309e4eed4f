package com.cyrirel.sleep.presentation.sections.main.ritual

import io.reactivex.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        n.a.a.d(e, "Could not load dashboard data!")
    }

}
