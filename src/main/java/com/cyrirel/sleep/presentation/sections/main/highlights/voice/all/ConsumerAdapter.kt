/*
 * Wraps a Kotlin function as an RxJava Consumer, calling it once with each value received.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import io.reactivex.functions.Consumer

internal class ConsumerAdapter(
    private val function: Function1<Any, Unit>
) : Consumer<Any> {
    override fun accept(t: Any) { function(t) }
}
