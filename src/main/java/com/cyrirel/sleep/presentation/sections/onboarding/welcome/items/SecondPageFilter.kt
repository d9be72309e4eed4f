/*
 * Passes only page index 1, with one shared stateless instance for all subscribers.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.welcome.items

import io.reactivex.functions.Predicate

class SecondPageFilter : Predicate<Int> {

    companion object {
        val instance = SecondPageFilter()
    }

    override fun test(t: Int): Boolean {
        return t == 1
    }

}
