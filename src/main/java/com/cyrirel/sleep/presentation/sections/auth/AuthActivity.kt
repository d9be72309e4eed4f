/*
 * Hosts the sign-in screen. It reads which LoginSource opened it, builds the auth DI component
 * from that source and shows AuthFragment. Child views get their subcomponent from authComponent,
 * which maps the source to the login module's own origin type. Every exit goes through finish,
 * which picks the closing animation from the same source.
 */
package com.cyrirel.sleep.presentation.sections.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyrirel.sleep.R
import com.cyrirel.sleep.binding.ActivityAuthBinding
import com.cyrirel.sleep.di.component.AuthComponent
import com.cyrirel.sleep.di.component.AuthHolder
import com.cyrirel.sleep.di.component.WelcomeModule
import com.cyrirel.sleep.di.component.WelcomeSubcomponent
import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.presentation.sections.onboarding.login.AuthContainer
import com.cyrirel.sleep.presentation.sections.onboarding.login.AuthFragment
import com.cyrirel.sleep.presentation.sections.onboarding.login.LoginSource as AuthOrigin
import com.cyrirel.sleep.ui.base.BaseActivity

class AuthActivity : BaseActivity(), AuthContainer {

    companion object IntentFactory {
        /**
         * Puts the source under the "source" key that onCreate reads back.
         */
        fun createIntent(activity: Activity,
                         source: LoginSource): Intent {
            return Intent(activity, AuthActivity::class.java)
                    .putExtra("source", source)
        }
    }

    lateinit var source: LoginSource
    private lateinit var loginActivityComponent: AuthComponent


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val activityComponent = appComponent
        // The !! means the activity must be started with createIntent or an equivalent extra;
        // without it onCreate throws.
        source = intent.getParcelableExtra<LoginSource>("source")!!
        this.loginActivityComponent = activityComponent.getAuthComponent(AuthHolder(source)).apply { inject(this@AuthActivity) }
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, AuthFragment.create())
                .commitAllowingStateLoss()
    }

    /**
     * Builds a new subcomponent on each read. The when covers both LoginSource objects, so adding
     * a subclass stops compiling until it is mapped.
     */
    override val authComponent: WelcomeSubcomponent get() {
        return loginActivityComponent.getAuthViewComponent(WelcomeModule(when (source) {
            LoginSource.OnboardingSource -> AuthOrigin.Onboarding
            LoginSource.SettingsSource -> AuthOrigin.Settings2
        }))
    }

    override fun closeAuth() {
        timber.log.Timber.d("onLoginCancel")
        finish()
    }

    override fun showLoginState(loginState: SignInResult.SignedIn) {
        finish()
    }

    /**
     * Settings exits slide to the right and onboarding exits slide down; the transition is
     * overridden right after super.finish so it applies to this close.
     */
    override fun finish() {
        super.finish()
        if (source == LoginSource.SettingsSource) {
            overridePendingTransition(R.anim.stay, R.anim.exit_to_right)
        } else {
            overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
        }
    }
}
