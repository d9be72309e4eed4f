package com.cyrirel.sleep.presentation.sections.booster.service

/**
 * Turns a lambda into a CompletableSource: each subscribe call runs the lambda with that
 * subscriber.
 */
internal class ConsumerAdapter(private val function: (io.reactivex.CompletableObserver) -> Unit) : io.reactivex.CompletableSource {
    override fun subscribe(input: io.reactivex.CompletableObserver) {
        function.invoke(input)
    }
}
