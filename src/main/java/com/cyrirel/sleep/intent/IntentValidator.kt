package com.cyrirel.sleep.intent

interface IntentValidator {

    val component: e.c.b_2
}
