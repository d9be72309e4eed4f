/*
 * Stateless predicate object, so a single instance is shared by every filter that uses it,
 * including the schedule push in UpdateUserUseCase.
 */
package com.cyrirel.sleep.injection.factories

import com.cyrirel.sleep.api.SignInResult
import io.reactivex.functions.Predicate

// Lets only signed-in results through
internal object AuthorizedEventFilter : Predicate<SignInResult> {
    override fun test(it: SignInResult): Boolean {
        return it is SignInResult.SignedIn
    }
}
