/*
 * Contract for a validation step whose result is reported through an RxJava Completable rather
 * than a return value.
 */
package com.cyrirel.sleep.intent

interface IntentValidator {

    fun validate(): io.reactivex.Completable
}
