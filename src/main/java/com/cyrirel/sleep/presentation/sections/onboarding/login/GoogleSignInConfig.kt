/*
 * Builds Google sign-in options from the default sign-in set, requesting an ID token for the web
 * client ID string resource plus the user's email and profile.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

import android.content.Context
import com.cyrirel.sleep.R
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

object GoogleSignInConfig {

    fun createSignInOptions(context: Context): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build()
    }
}
