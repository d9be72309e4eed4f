/*
 * Hosts the sign-in screen and exposes the Google, Facebook and later buttons as Rx streams, which
 * the injected presenter consumes through LoginView. Clicks start the provider flows; their
 * results come back as token emissions on publish subjects, or as error emissions plus an error
 * dialog. The host activity must implement AuthContainer, because it supplies the injection
 * component in onCreateView and receives the success and close calls. The presenter is attached in
 * onViewCreated once views and listeners are set, and detached in onDestroyView.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrirel.sleep.R
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.ui.base.BaseFragment
import com.cyrirel.sleep.ui.base.showAllowingStateLoss
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.showVisibleOrInvisible
import com.facebook.CallbackManager
import com.facebook.FacebookException
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_auth.*
import kotlinx.android.synthetic.main.fragment_auth.view.*

private const val RC_SIGN_IN = 101

class AuthFragment : BaseFragment(), LoginView {

    private val unitSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * These subjects pass provider results to the presenter; anything emitted while nobody is
     * subscribed is dropped, not replayed.
     */
    private val facebookTokenSubject: PublishSubject<String> = PublishSubject.create()
    private val googleTokenSubject: PublishSubject<String> = PublishSubject.create()
    private val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
    /**
     * Receives Facebook's forwarded activity results, so it must live as long as the fragment for
     * the registered callback to fire.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var presenter: AuthPresenter
    @Inject
    lateinit var errorDialogFactory: LoginErrorMapper
    @Inject
    lateinit var source: LoginSource

    companion object {
        fun create(): AuthFragment {
            return AuthFragment()
        }
    }

    /**
     * Each read builds a new click stream, and doOnNext only runs while subscribed, so sign-in
     * starts only for clicks the presenter observes.
     */
    override val googleClicks: Observable<Unit> get() {
        return btnGoogle.rxClick()
                .doOnNext { startGoogleSignIn() }
    }

    override val facebookClicks: Observable<Unit> get() {
        return btnFb.rxClick()
                .doOnNext { loginWithFacebook() }
    }

    private fun loginWithFacebook() {
        val loginManager = LoginManager.getInstance()
        // Clears any previous Facebook session before the new login attempt.
        loginManager.logOut()
        // A callback is registered on every click; success and error are passed on, while a cancel
        // is only logged.
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                timber.log.Timber.w("Fb login canceled!")
            }

            override fun onError(error: FacebookException) {
                timber.log.Timber.e(error, "Failed to login via Fb!")
                LoginManager.getInstance().logOut()
                errorSubject.onNext(error)
                val dialog = errorDialogFactory.mapError(error)
                dialog.showAllowingStateLoss(
                        requireActivity().supportFragmentManager
                )
            }

            override fun onSuccess(loginResult: LoginResult) {
                timber.log.Timber.d("Fb login success!")
                facebookTokenSubject.onNext(loginResult.accessToken.token)
            }

        })
        loginManager
                .logInWithReadPermissions(
                        this@AuthFragment,
                        FacebookPermissions.getPermissions())
    }

    private fun startGoogleSignIn() {
        val signInOptions = GoogleSignInConfig.createSignInOptions(requireActivity())
        val client = GoogleSignIn.getClient(requireActivity(), signInOptions)
        val signInIntent = client.signInIntent
        // The result returns through onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }


    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // A null account or a missing ID token emits nothing and shows no dialog.
            completedTask.getResult(ApiException::class.java)?.idToken?.let {
                googleTokenSubject.onNext(it)
            }
        } catch (e: ApiException) {
            timber.log.Timber.e(e)
            // Cancellation is not treated as an error: there is no error emission and no dialog.
            if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                // User pressed back
                return
            }
            errorSubject.onNext(e)
            val dialog = errorDialogFactory.mapError(e)
            dialog.showAllowingStateLoss(
                    requireActivity().supportFragmentManager
            )
        }

    }

    /**
     * Emits Google ID tokens from handleGoogleSignInResult.
     */
    override val emailInput: Observable<String> get() {
        return googleTokenSubject
    }

    override val facebookTokens: Observable<String> get() {
        return facebookTokenSubject
    }

    override val skipClicks: Observable<Unit> get() {
        return btnLater.rxClick()
    }

    /**
     * The cast expects a signed-in result; any other SignInResult subtype throws
     * ClassCastException.
     */
    override fun showLoginSuccess(loginState: SignInResult) {
        (requireActivity() as AuthContainer).showLoginState(loginState as SignInResult.SignedIn)
    }

    override val errors: Observable<Throwable> get() {
        return errorSubject
    }

    /**
     * Revokes Google access and logs out of Facebook before showing the dialog, so the next
     * attempt holds no cached account from either provider.
     */
    override fun showError(throwable: Throwable) {
        val signInOptions = GoogleSignInConfig.createSignInOptions(requireActivity())
        val client = GoogleSignIn.getClient(requireActivity(), signInOptions)
        client.revokeAccess()
        LoginManager.getInstance().logOut()
        val dialog = errorDialogFactory.mapError(throwable)
        dialog.showAllowingStateLoss(
                requireActivity().supportFragmentManager
        )
    }

    override fun showNext() {
        (requireActivity() as AuthContainer).closeAuth()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google results are matched by request code; every other code goes to the Facebook
        // callback manager.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Injection runs before inflation, so presenter, mapper and source are set by onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity() as AuthContainer).authComponent.inject(this)
        return inflater.inflate(
                R.layout.fragment_auth, container,
                false
        )
    }

    override fun onDestroyView() {
        // Detaching before the views are destroyed stops the presenter from driving a dead view.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading indicator follows the presenter's loginState, observed on the UI scheduler
        // because view changes must run on the main thread.
        disposables.addAll(
                presenter.loginState
                        .observeOn(Schedulers.ui())
                        .subscribe {
                            loading.showVisibleOrGone(it)
                        }
        )
        setupClickListeners()
        // Attached last, so the presenter subscribes only after views and listeners exist.
        presenter.attachView(this)
    }


    private fun setupClickListeners() {
        view?.let {
            it.ivClose.setOnClickListener { requireActivity().onBackPressed() }
            it.ivBack.setOnClickListener { requireActivity().onBackPressed() }

            // Later is visible only for Profile; otherwise it is invisible but keeps its layout
            // space.
            it.btnLater.showVisibleOrInvisible(source == LoginSource.Profile)

            val onboardingSources = listOf(
                    LoginSource.Settings2,
                    LoginSource.Profile
            )
            // Back shows for Settings2 and Profile, close only for Onboarding; any other source
            // shows neither.
            it.ivBack.showVisibleOrGone(onboardingSources.contains(source))

            it.ivClose.showVisibleOrGone(source == LoginSource.Onboarding)
        }
    }
}
