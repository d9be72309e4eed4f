/*
 * Lets true values through unchanged and drops every false value.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import io.reactivex.functions.Predicate

object TrueValueFilterTwo :Predicate<Boolean>{
    override fun test(it: Boolean): Boolean {
         return it
    }

}
