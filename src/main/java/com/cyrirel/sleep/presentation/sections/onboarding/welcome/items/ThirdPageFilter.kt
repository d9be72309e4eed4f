/*
 * Passes only page index 2, with one shared stateless instance for all subscribers.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.welcome.items

import io.reactivex.functions.Predicate

class ThirdPageFilter : Predicate<Int> {

    companion object {
        val instance = ThirdPageFilter()
    }

    override fun test(t: Int): Boolean {
        return t == 2
    }

}
