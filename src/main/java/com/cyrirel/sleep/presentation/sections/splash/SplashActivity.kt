/*
 * Plays a splash video and then opens the next screen that the presenter picks. onCreate injects
 * dependencies, passes the launch intent to the deep link handler, ties the billing connection to
 * the lifecycle and attaches the presenter. It then derives a SplashState from the intent, starts
 * the player and calls startSplash. When playback ends or fails, finishSubject emits, and the
 * presenter sees this as videoCompleted. Each show method starts its target in a new task and
 * closes this activity, and onDestroy detaches the presenter and releases the player.
 */
package com.cyrirel.sleep.presentation.sections.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.core.app.TaskStackBuilder
import com.jalvivo.rxbilling.client.RxBilling
import com.cyrirel.sleep.App
import com.cyrirel.sleep.R
import com.cyrirel.sleep.binding.ActivitySplashBinding
import com.cyrirel.sleep.presentation.fcm.PushData
import com.cyrirel.sleep.presentation.sections.booster.BoosterActivity
import com.cyrirel.sleep.presentation.sections.booster.customize.CustomizeActivity
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.presentation.sections.morning.quality.MorningActivity
import com.cyrirel.sleep.presentation.sections.morning.quality.QualitySource
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivity
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.analytics2.DeepLinkHandler
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class SplashActivity : BaseActivity(), SplashView {
    @Inject
    lateinit var presenter: SplashPresenter
    @Inject
    lateinit var rxBilling: RxBilling
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler
    @Inject
    lateinit var exoPlayer: SimpleExoPlayer
    @Inject
    lateinit var dataSourceFactory: DataSource.Factory
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A PublishSubject keeps no past events, so a completion emitted before anyone subscribes to
     * videoCompleted is not replayed later.
     */
    private val finishSubject = PublishSubject.create<Unit>()
    private val playerListener = object : Player.EventListener {

        override fun onPlaybackStateChanged(state: Int) {
            timber.log.Timber.d("onPlaybackStateChanged $state")
            when (state) {
                // Only the ended state counts as finishing; idle, buffering and ready states are
                // just logged.
                Player.STATE_ENDED -> finishSubject.onNext(Unit)
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
            // An error ends the splash the same way as playback completion
            finishSubject.onNext(Unit)
        }
    }

    override fun showOnboarding() {
        // Onboarding starts 500 ms after this call, posted through the main-thread handler.
        mainHandler.postDelayed(::startOnboardingIntent, 500)
    }

    private fun startOnboardingIntent() {
        startActivity(OnboardingActivity.createIntent(this).apply {
            // NEW_TASK together with CLEAR_TASK removes the splash and every other activity in the
            // task, so Back from onboarding does not return here.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun showPaywall() {
        // The paywall route opens MorningActivity with the default quality source.
        startActivity(MorningActivity.createIntent(
            this,
            QualitySource.DefaultSource
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun showCustomize(mainSource: MainState?) {
        val customizeIntent = CustomizeActivity.newIntent(this)
        // A null mainSource falls back to FinishedState.
        val mainIntent = MainActivity.createIntent(
            this,
            mainSource ?: MainState.FinishedState
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // Main goes on the stack first and customize on top, so Back from customize lands on main
        // instead of leaving the app.
        TaskStackBuilder.create(this).apply {
            addNextIntent(mainIntent)
            addNextIntent(customizeIntent)
            startActivities()
        }
        // This route uses finishAfterTransition with a fade-in and stay animation, unlike the
        // plain fade the other routes use.
        finishAfterTransition()
        overridePendingTransition(R.anim.enter_fade_in, R.anim.stay)
    }


    override fun showAuth() {
        startActivity(BoosterActivity.createIntent(this).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }



    /**
     * This is exposed only as an Observable, so the presenter can listen but cannot emit.
     */
    override val videoCompleted: Observable<Unit>
        get() = finishSubject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(LayoutInflater.from(this)).apply {
            setContentView(root)
        }
        // Injection has to run before any @Inject field below is read, because reading a lateinit
        // field too early throws.
        appComponent.getSplashInjector().apply {
            injectSplash(this@SplashActivity)
        }
        deepLinkHandler.handleIntent(intent)
        // BillingConnectionManager observes this activity's lifecycle using the injected
        // rxBilling.
        lifecycle.addObserver(BillingConnectionManager(rxBilling))
        presenter.attachView(this)
        val splashState: SplashState
        // The relaunch check comes first, so a push intent reopened from recents gives Idle and
        // the notification is not handled twice.
        splashState = when {
            isRelaunched(intent) -> SplashState.Idle
            isOpenFromPush(intent) -> {
                FirebaseCrashlytics.getInstance().log("Splash onCreate $intent")

                // A push intent whose PushData extra is missing also gives Idle.
                getPushData(intent)
                    ?.let { SplashState.PushNotification(it) }
                    ?: SplashState.Idle
            }
            else -> SplashState.Idle
        }
        // The player is set up before startSplash, so the video is already loading when the
        // presenter starts.
        setupPlayer(binding)
        presenter.startSplash(splashState)
    }

    private fun setupPlayer(splashBinding: ActivitySplashBinding) {
        // The media item is the raw resource avrora_splash, read through the injected data source
        // factory.
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.avrora_splash)))

        exoPlayer.setMediaSource(videoSource)
        exoPlayer.addListener(playerListener)
        exoPlayer.prepare()
        // Setting playWhenReady after prepare starts playback as soon as it is ready, and the
        // hidden controller stops the user from pausing or seeking.
        exoPlayer.playWhenReady = true
        splashBinding.playerView.useController = false
        splashBinding.playerView.player = exoPlayer
    }

    override fun onDestroy() {
        presenter.detachView()
        // The listener is removed before stop and release, so no further player events reach
        // finishSubject once the presenter is detached.
        exoPlayer.removeListener(playerListener)
        exoPlayer.stop()
        exoPlayer.release()
        super.onDestroy()
    }

    override fun showMain(source: MainState) {
        startActivity(MainActivity.createIntent(
            this,
            source
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    companion object {

        private const val PUSH_ACTION = "open_from_push"
        private const val PUSH_DATA = "pushData"

        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                SplashActivity::class.java
            ).apply {
                // Every splash intent, push ones included, opens in a new task and clears any
                // existing activities.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }

        fun createPushIntent(
            context: Context,
            pushData: PushData
        ): Intent {
            return createIntent(context).apply {
                // isOpenFromPush checks this action, and getPushData reads the extra back under
                // the same PUSH_DATA key.
                action = PUSH_ACTION
                writePushData(this, pushData)
            }
        }

        private fun writePushData(
            intent: Intent,
            pushData: PushData
        ) {
            intent.putExtra(PUSH_DATA, pushData)
        }


        private fun isRelaunched(intent: Intent): Boolean {
            // This is a bit test: it is true whenever the launched-from-history bit is set,
            // whatever other flags are present.
            return intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        }

        private fun isOpenFromPush(it: Intent): Boolean {
            return it.action == PUSH_ACTION
        }

        private fun getPushData(intent: Intent): PushData? {
            return intent.getParcelableExtra<PushData>(
                PUSH_DATA
            )
        }
    }
}
