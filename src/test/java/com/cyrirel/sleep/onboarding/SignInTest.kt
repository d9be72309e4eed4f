package com.cyrirel.sleep.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.Start
import com.cyrirel.sleep.booster.Night
import com.cyrirel.sleep.presentation.sections.auth.AuthActivity
import com.cyrirel.sleep.presentation.sections.auth.LoginSource
import com.cyrirel.sleep.presentation.sections.auth.LogoutDialogFragment
import com.cyrirel.sleep.presentation.sections.onboarding.login.FacebookPermissions
import com.cyrirel.sleep.presentation.sections.settings.main.SettingsActivity
import com.cyrirel.sleep.presentation.sections.settings.main.SettingsEvent
import androidx.fragment.app.FragmentActivity
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Sign-in with Google (AuthActivity, its AuthFragment and presenter), then Firebase Auth (stand-in)
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val application = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun runFor(ms: Long) = repeat((ms / 50).toInt()) {
        Thread.sleep(50)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }

    /** Opens the sign-in screen ([intent], onboarding's by default), taps Google, and answers Google's sign-in screen with an account. */
    private fun signInWithGoogle(intent: Intent = Intent(application, AuthActivity::class.java).putExtra("source", LoginSource.OnboardingSource)): Activity {
        val activity = Start.open(intent)
        runFor(500)
        activity.findViewById<View>(R.id.btnGoogle).performClick()
        val googleScreen = shadowOf(activity).nextStartedActivityForResult
        // the account as Google's sign-in screen hands it back (GoogleSignInAccount's own JSON form)
        val account = GoogleSignInAccount.zab(
            """{"id":"1","tokenId":"id-token-1","email":"sleeper@example.com","expirationTime":4102444800,"obfuscatedIdentifier":"1","grantedScopes":[]}"""
        )
        shadowOf(activity).receiveResult(googleScreen.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        runFor(1500)
        return activity
    }

    @Test
    fun googleAccountSignsInAndClosesTheScreen() {
        val activity = signInWithGoogle()

        assertEquals("google.com:id-token-1", FirebaseAuth.getInstance().currentUser?.uid)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun facebookAccountSignsIn() {
        val activity = Start.open(Intent(application, AuthActivity::class.java).putExtra("source", LoginSource.OnboardingSource))
        runFor(500)
        activity.findViewById<View>(R.id.btnFb).performClick()
        val facebookScreen = shadowOf(activity).nextStartedActivityForResult
        // the host's part: Facebook's login screen grants a token for the request it was handed
        // (the SDK's LoginClient.Result, package-private, as its login screen makes it)
        val request = facebookScreen.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<android.os.Parcelable>("request")!!
        val token = AccessToken("fb-token-1", FacebookSdk.getApplicationId(), "1", FacebookPermissions.getPermissions(), null, null, null, null, null, null)
        val result = Class.forName("com.facebook.login.LoginClient\$Result").getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as android.os.Parcelable
        shadowOf(activity).receiveResult(facebookScreen.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        runFor(1500)

        assertEquals("facebook.com:fb-token-1", FirebaseAuth.getInstance().currentUser?.uid)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedSignInKeepsTheUserSignedOutOnTheScreen() {
        FirebaseAuth.getInstance().failNextSignIn(IllegalStateException("network"))

        val activity = signInWithGoogle()

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(activity.isFinishing)
    }

    // Settings' log-in row opens the sign-in; once signed in there, the same Settings screen offers to log out;
    // "yes" signs the user out
    @Test
    fun signedInUserLogsOutFromSettings() {
        Night.onboard()
        while (shadowOf(application).nextStartedActivity != null) continue
        val settings = Start.open(SettingsActivity.newIntent(application, SettingsEvent.Dismiss)) as FragmentActivity
        runFor(1000)
        settings.findViewById<View>(R.id.tvLogin).performClick()
        signInWithGoogle(Start.nextScreen(5_000)!!)
        assertEquals(application.getString(R.string.log_out), settings.findViewById<TextView>(R.id.tvLogin).text.toString())

        settings.findViewById<View>(R.id.tvLogin).performClick()
        runFor(500)
        val logout = settings.supportFragmentManager.fragments.filterIsInstance<LogoutDialogFragment>().single()
        logout.requireView().findViewById<View>(R.id.btnYes).performClick()
        runFor(1000)

        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
