/*
 * Source of a Flowable that a lifecycle owner can subscribe to.
 */
package com.jalvivo.rxbilling.lifecycle

import io.reactivex.Flowable

interface Connectable<T> {
    fun connect(): Flowable<T>
}
