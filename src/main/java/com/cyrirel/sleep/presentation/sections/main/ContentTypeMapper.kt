/*
 * Yields true only for SignInResult.SignedOut; every other sign-in result maps to false.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.api.SignInResult
import io.reactivex.functions.Function

object ContentTypeMapper : Function<SignInResult, Boolean> {
    override fun apply(it: SignInResult): Boolean = it is SignInResult.SignedOut
}
