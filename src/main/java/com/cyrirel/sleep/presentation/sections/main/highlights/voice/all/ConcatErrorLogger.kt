package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import io.reactivex.functions.Consumer

internal object ConcatErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        n.a.a.d(throwable, "concat failed")
    }
}
