/*
 * Reads a BehaviorSubject's current value, and throws NullPointerException when it holds none yet
 * or has terminated.
 */
package com.cyrirel.sleep.rx

import io.reactivex.subjects.BehaviorSubject

fun <T : Any> BehaviorSubject<T>.requireValue(): T =
    value!!
