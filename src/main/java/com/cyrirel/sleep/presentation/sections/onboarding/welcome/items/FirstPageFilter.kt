/*
 * Passes only page index 0, with one shared stateless instance for all subscribers.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.welcome.items

import io.reactivex.functions.Predicate

class FirstPageFilter : Predicate<Int> {
    companion object {
        val instance = FirstPageFilter()
    }

    override fun test(it: Int): Boolean {
        return it == 0
    }

}
