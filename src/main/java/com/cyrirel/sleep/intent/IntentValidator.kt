package com.cyrirel.sleep.intent

interface IntentValidator {

    val component: io.reactivex.Completable
}
