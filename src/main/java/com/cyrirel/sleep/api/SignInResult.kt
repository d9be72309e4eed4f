package com.cyrirel.sleep.api

/**
 * Either SignedOut, or SignedIn holding a String id.
 */
sealed class SignInResult {
    object SignedOut : SignInResult()
    data class SignedIn(val id: String) : SignInResult()
}
