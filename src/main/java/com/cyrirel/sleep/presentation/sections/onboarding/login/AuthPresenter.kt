/*
 * Drives the login screen by turning the view's token and input streams into sign-in attempts and
 * sending their outcomes back to the view. attachView sets everything up: each value from
 * facebookTokens or emailInput raises the busy flag, is written to the profile repository on the
 * io scheduler, and is followed by a read of profileLevels, with the outcome wrapped as a
 * LoginResult. The shared result stream is split by ErrorFilter and SuccessFilter. Errors lower
 * the flag and reach showError, while successes may run the profile merge before showLoginSuccess.
 * The click and error streams only feed analytics, except skip, which also moves the view on.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.profile.ProfileMerger
import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class AuthPresenter @Inject constructor(
        private val userRepository: SleepProfileRepository,
        private val syncProfile: ProfileMerger,
        val source: LoginSource,
        private val analytics: AuthAnalytics
) : BasePresenter<LoginView>() {

    /**
     * Busy flag for a sign-in, set true as each token or input arrives and false after an error
     * result or when the success chain terminates. As a BehaviorSubject it gives each new
     * subscriber its latest value, and nothing before the first one.
     */
    private val loginStateSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Exposes the flag as a plain Observable, so outside code can read it but cannot push values.
     */
    val loginState: Observable<Boolean> = loginStateSubject

    override fun attachView(view: LoginView) {
        super.attachView(view)
        analytics.trackAuthSkipped(source)
        // Failures are turned into LoginResult.Error inside each inner Single, so one failed
        // attempt does not end the merged stream and later tokens still work. share() keeps a
        // single upstream subscription for the two filtered subscribers below, so each value
        // triggers one repository call rather than two.
        val loginResults = Observable.merge(
                view.facebookTokens.doOnNext { loginStateSubject.onNext(true) }
                        .flatMapSingle { token ->
                            userRepository.setProfileEmail(token)
                                    .subscribeOn(AppSchedulers.io())
                                    .doOnSubscribe { analytics.trackAuthStarted(source, AuthMethod.Google) }
                                    .doOnError(analytics::trackError)
                                    .andThen(userRepository.profileLevels)
                                    .map(LoginStateMapper)
                                    .onErrorReturn(ErrorMapper)
                        },
                view.emailInput.doOnNext { loginStateSubject.onNext(true) }
                        .flatMapSingle { token ->
                            userRepository.setProfileName(token)
                                    .subscribeOn(AppSchedulers.io())
                                    .doOnSubscribe { analytics.trackAuthStarted(source, AuthMethod.Facebook) }
                                    .doOnError(analytics::trackError)
                                    .andThen(userRepository.profileLevels)
                                    .map(SyncStateMapper)
                                    .onErrorReturn(SyncErrorMapper)
                        }
        ).share()

        disposables.addAll(
                view.googleClicks.subscribe {
                    analytics.trackAuthSucceeded(source, AuthMethod.Google)
                },
                view.facebookClicks.subscribe {
                    analytics.trackAuthSucceeded(source, AuthMethod.Facebook)
                },
                view.skipClicks.subscribe {
                    analytics.trackDismissed()
                    view.showNext()
                },
                loginResults.filter(ErrorFilter)
                        .doOnNext { loginStateSubject.onNext(false) }
                        .observeOn(AppSchedulers.computation())
                        .subscribe({
                            // The cast holds because ErrorFilter lets only Error results through.
                            val error = (it as LoginResult.Error)
                            view.showError(error.throwable)
                            timber.log.Timber.e(error.throwable)
                        }, {
                            timber.log.Timber.e(it)
                            view.showError(it)
                        }),
                loginResults.filter(SuccessFilter)
                        .map(SuccessMapper)
                        .flatMap {
                            // Sign-in from the Settings2 source skips the profile sync
                            if (source is LoginSource.Settings2) {
                                Observable.just(it)
                            } else {
                                // A failed profile merge is logged and completed instead of passed
                                // on, so the success still reaches showLoginSuccess.
                                syncProfile.invoke()
                                        .subscribeOn(AppSchedulers.io())
                                        .doOnError(ErrorLogger)
                                        .onErrorComplete()
                                        .andThen(Observable.just(it))
                            }
                        }
                        .doOnTerminate { loginStateSubject.onNext(false) }
                        .observeOn(AppSchedulers.computation())
                        .subscribe({
                            view.showLoginSuccess(it.loginState)
                        }, {
                            timber.log.Timber.e(it)
                            view.showError(it)
                        }),
                view.errors.subscribe(analytics::trackError)
        )
    }

    /**
     * Outcome of one sign-in attempt; the filters and mappers rely on these being its only two
     * subclasses.
     */
    sealed class LoginResult {
        data class Error(val throwable: Throwable) : LoginResult()
        data class Success(val loginState: SignInResult) : LoginResult()
    }
}
