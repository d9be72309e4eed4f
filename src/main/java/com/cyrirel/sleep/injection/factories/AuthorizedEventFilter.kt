package com.cyrirel.sleep.injection.factories

import com.cyrirel.sleep.api.SignInResult
import e.c.l0.q

// Lets only signed-in results through
internal object AuthorizedEventFilter : q<SignInResult> {
    override fun test(it: SignInResult): Boolean {
        return it is SignInResult.SignedIn
    }
}
