package com.cyrirel.sleep.util

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * Simple custom transformer used when there is a need to share the same request
 * across different objects
 */
fun <T> Single<T>.shareSingle(): Single<T> {
    return compose(SingleShareTransformer<T, T>())
}

/**
 * Subscribers that arrive while the upstream is running share a single subscription and receive
 * its one result.
 */
private class SingleShareTransformer<Upstream, Downstream> : SingleTransformer<Upstream, Downstream> {

    override fun apply(upstream: Single<Upstream>): SingleSource<Downstream> {
        // The cast holds because shareSingle always uses the same type for Upstream and
        // Downstream.
        @Suppress("UNCHECKED_CAST")
        return upstream.toFlowable().replay(1).refCount().singleOrError() as SingleSource<Downstream>
    }
}
