/*
 * Drives the screen for a running booster session: a horizontal, snapping list of step cards, a
 * breathing ring animation with countdown text, an alarm summary, a voice-tracking indicator and
 * several popup toasts. Streams from the injected presenter are subscribed in bindPresenter for
 * the whole activity lifetime, and in onStart while the screen is visible. Each emission updates
 * views directly, and user actions flow back through the subjects exposed by the observe*
 * overrides. onCreate must inject, build the formatters, set up the list in renderCover and attach
 * the presenter before bindPresenter runs, because the subscriptions read the adapter, formatters
 * and presenter streams. Most navigation overrides only start another activity with a bottom-entry
 * transition.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.animation.Animator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.WindowManager
import android.view.animation.Animation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.util.dipToPx
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.showVisibleOrInvisible
import com.cyrirel.sleep.ui.util.visible
import com.cyrirel.sleep.core.LocaleResolver
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.breathing.BreathingPhaseEvent
import com.cyrirel.sleep.breathing.BreathingState
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.core.feature.voice.RecordingSource
import com.cyrirel.sleep.di.module.BoostServiceModule
import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingMode
import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingSettingsActivity
import com.cyrirel.sleep.presentation.sections.booster.customize.CustomizeActivity
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterIntents
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterStatus
import com.cyrirel.sleep.presentation.sections.booster.service.StepTimer
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundSource
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsActivity
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationSource
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsActivity
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.presentation.sections.morning.quality.MorningActivity
import com.cyrirel.sleep.presentation.sections.morning.quality.QualitySource
import com.cyrirel.sleep.presentation.utils.image.AlphaTransformation
import com.cyrirel.sleep.presentation.utils.image.ImageGlide
import com.cyrirel.sleep.presentation.utils.view.ConnectivityPopup
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.showAllowingStateLoss
import com.cyrirel.sleep.common.AnimationListenerAdapter
import com.cyrirel.sleep.common.ConnectivityChecker
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_booster.*
import org.threeten.bp.Duration
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BoosterActivity : BaseActivity(), BoosterView {
    companion object {
        /**
         * Builds a plain launch intent with no extras; everything the screen shows comes from
         * injected objects.
         */
        fun createIntent(
            context: Context
        ): Intent = Intent(context, BoosterActivity::class.java)

    }

    /**
     * Injected in onCreate by the booster injector. Every stream rendered here comes from it; it
     * is attached and added as a lifecycle observer in onCreate and detached in onDestroy.
     */
    @Inject
    lateinit var presenter: BoosterPresenter

    /**
     * Added as a lifecycle observer in onCreate. Its getPlayerData supplies the recording source
     * whose level listener feeds the sound wave chart.
     */
    @Inject
    lateinit var serviceConnection: BoosterPlayer

    /**
     * Used once, in onCreate, to pick the locale for both time formatters.
     */
    @Inject
    lateinit var localeResolver: LocaleResolver

    /**
     * Pattern "a" yields only the AM/PM marker. It is set in onCreate, so renderAlarm must not run
     * before that.
     */
    private lateinit var amPmFormatter: DateTimeFormatter

    /**
     * Pattern "hh:mm" is a zero-padded 12-hour clock, so 19:05 formats as "07:05" and the marker
     * comes from amPmFormatter.
     */
    private lateinit var shortTimeFormat: DateTimeFormatter

    @Inject
    lateinit var animationFactory: PopupAnimations

    /**
     * Holds the single container animator for the current breathing phase or state. Each new phase
     * cancels or ends the previous one before replacing it, and onDestroy cancels it.
     */
    private var breathingAnimator: Animator? = null

    /**
     * Created in renderCover. The stepsList subscription reads currentList, so renderCover must
     * run before bindPresenter.
     */
    private lateinit var boosterStepAdapter: BoosterStepAdapter

    /**
     * Created and started in onCreate before the presenter is attached, because
     * observeRefreshVisible returns its state stream.
     */
    private lateinit var connectivityChecker: ConnectivityChecker

    /**
     * Kept so that onStop can remove the level listener set in onStart.
     */
    private var recorder: RecordingSource? = null

    /**
     * Emits the centred card when it is tapped through the select listener; tapping an off-centre
     * card scrolls to it instead.
     */
    private val stepSelectedSubject = PublishSubject.create<BoosterStepVm>()
    override fun observeBreathingStep(): Observable<BoosterStepVm> = stepSelectedSubject

    /**
     * Fed by scrollListener: true on each horizontal scroll callback, and false once scrolling
     * settles.
     */
    private val scrollingSubject = PublishSubject.create<Boolean>()
    override fun observePlaying(): Observable<Boolean> = scrollingSubject

    /**
     * Emits the centred card from the adapter's click listener, using the same centre check as the
     * select listener.
     */
    private val stepClickSubject = PublishSubject.create<BoosterStepVm>()
    override fun observeMeditationStep(): Observable<BoosterStepVm> = stepClickSubject

    /**
     * Emits a card on swipe, with no position check.
     */
    private val stepSwipedSubject = PublishSubject.create<BoosterStepVm>()
    override fun observeRefreshClicks(): Observable<BoosterStepVm> = stepSwipedSubject

    /**
     * A behavior subject, so a new subscriber gets the last centred position at once. It is fed
     * when scrolling stops and by a delayed check two seconds after setup.
     */
    private val pageSubject = BehaviorSubject.create<Int>()
    override fun observeSelectedStep(): Observable<Int> = pageSubject


    /**
     * Picks the child closest to the centre. It is used both for snapping and by
     * findCenteredStepPosition.
     */
    private val snapHelper = PagerSnapHelper()
    fun refreshSteps() {
        presenter.startSession()
    }

    /**
     * Cleared in onStop and refilled in onStart, so these subscriptions live only while the
     * activity is started.
     */
    private val startDisposables = CompositeDisposable()
    /**
     * Holds the bindPresenter subscriptions; cleared only in onDestroy.
     */
    private val createDisposables = CompositeDisposable()
    /**
     * Posts the delayed toast fade and the initial centred-position check. onDestroy removes every
     * pending callback, so none of them run after destruction.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A behavior subject, so the cover-transition wait still sees a load that finished before it
     * subscribed. It is fed on both success and failure, so the postponed transition is never left
     * waiting on a failed image.
     */
    private val imageLoadedSubject = BehaviorSubject.create<Unit>()
    /**
     * Subscribes every presenter stream that stays live for the whole activity, all into
     * createDisposables. Call it once per onCreate, after renderCover and presenter.attachView,
     * since the handlers use the adapter, the formatters and the view fields.
     */
    private fun bindPresenter() {
        createDisposables.addAll(
            presenter.stepsList.observeOn(Schedulers.computation())
                .subscribe { list: List<BoosterStepVm> ->

                    val oldItems = boosterStepAdapter.currentList.map { it.stepType }
                    // oldItems is captured before submitList, and the commit callback compares
                    // step types. Going from [A, B] to [A, C] hides the refresh tip and forces a
                    // full rebind; a list with the same types in the same order gets only the
                    // adapter's diffing.
                    boosterStepAdapter.submitList(list) {
                        val newItems = list.map { it.stepType }
                        if (oldItems != newItems) {
                            hideProgress()
                            boosterStepAdapter.notifyDataSetChanged()
                        }

                    }
                },
            presenter.centerPositions.observeOn(Schedulers.computation()).subscribe {
                // Smooth-scrolls to the position the presenter wants centred. When scrolling
                // stops, scrollListener reports the settled position back through pageSubject.
                stepsList.smoothScrollToPosition(it)
            },
            presenter.todayAlarms.observeOn(Schedulers.computation()).subscribe { state ->
                renderAlarm(state.todayAlarm)
            },
            presenter.breathingPhases.observeOn(Schedulers.computation()).subscribe { state ->
                when (val phase = state.phase) {
                    is BreathingPhaseEvent.InhaleEvent -> {
                        // Ring speed is 4000 divided by the phase duration, so a phase of 8000
                        // plays at half speed and one of 2000 at double speed. Hold phases keep
                        // the current speed.
                        ivBreathingAnim.setSpeed(4000f / state.phase.phaseConfig.duration)

                    }
                    is BreathingPhaseEvent.ExhaleEvent -> {
                        ivBreathingAnim.setSpeed(4000f / state.phase.phaseConfig.duration)
                    }
                    is BreathingPhaseEvent.HoldEvent -> {

                    }
                }
                Timber.d("breathingPhaseChanged ${state.phase.javaClass.simpleName}")
                Timber.d("breathingPhaseChanged progress= ${ivBreathingAnim.progress}")
                // The PausedState branch below pauses this animator, so the next phase event
                // resumes it rather than rebuilding it. Its pause listener then resumes the ring
                // as well; hold animators have no such listener.
                if (breathingAnimator?.isPaused == true) {
                    breathingAnimator?.resume()
                } else {

                    // maps the phase progress onto the inhale/exhale segment of the ring animation
                    val progress = state.progressInPeriod / 100f * 0.377f + 0.409f
                    // The start frame runs from 0.409 at progressInPeriod 0 to 0.786 at 100; at 50
                    // it is 0.5 × 0.377 + 0.409 = 0.5975. Only the time left in the phase is
                    // animated, so joining late still ends with the phase: a duration of 4000 with
                    // 1500 passed animates for 2500.
                    val duration: Long = state.phase.phaseConfig.duration - state.phase.timePassed

                    // Cancels the previous phase animator, so two container animations never run
                    // at once.
                    breathingAnimator?.cancel()
                    breathingAnimator = when (val phase = state.phase) {
                        is BreathingPhaseEvent.InhaleEvent -> {
                            ivBreathingAnim.progress = progress
                            // Inhale stops the ring at 0.596 and exhale at 0.786; both start from
                            // the same formula above.
                            ivBreathingAnim.setMaxProgress(0.596f)
                            ivBreathingAnim.resumeAnimation()
                            // Starts at once, using the remaining phase time. Its pause listener
                            // brings the ring back when this animator is resumed.
                            BoosterAnimations.createInhaleAnimator(breathingContainer, duration)
                                .apply {
                                    addPauseListener(object : Animator.AnimatorPauseListener {
                                        override fun onAnimationPause(animator: Animator) {
                                        }

                                        override fun onAnimationResume(animator: Animator) {
                                            ivBreathingAnim.resumeAnimation()
                                        }
                                    })
                                    start()
                                }
                        }
                        is BreathingPhaseEvent.ExhaleEvent -> {
                            ivBreathingAnim.progress = progress
                            ivBreathingAnim.setMaxProgress(0.786f)
                            ivBreathingAnim.resumeAnimation()
                            BoosterAnimations
                                .createExhaleAnimator(breathingContainer, duration)
                                .apply {
                                    addPauseListener(object : Animator.AnimatorPauseListener {
                                        override fun onAnimationPause(animator: Animator) {
                                        }

                                        override fun onAnimationResume(animator: Animator) {
                                            ivBreathingAnim.resumeAnimation()
                                        }
                                    })
                                    start()
                                }
                        }
                        is BreathingPhaseEvent.HoldEvent -> {
                            // Hold builds a phase animator from the event itself and leaves the
                            // ring frame untouched.
                            BoosterAnimations.createPhaseAnimator(
                                breathingContainer,
                                duration,
                                phase
                            ).apply {
                                start()
                            }
                        }
                    }
                }
            },
            presenter.sharedBreathingStates.observeOn(Schedulers.computation()).subscribe { state ->
                Timber.d("distinctBreathingStates ${state.javaClass}")
                Timber.d("distinctBreathingStates progress= ${ivBreathingAnim.progress}")
                // Any non-active state resets the speed a phase set, so the intro, preparing and
                // finishing clips play at normal rate.
                if (state !is BreathingState.ActiveBreathingState) {
                    ivBreathingAnim.setSpeed(1f)
                }
                when (state) {
                    is BreathingState.Idle -> {
                        // Idle hides the ring and every breathing label.
                        listOf(
                            ivBreathingAnim,
                            tvInhale,
                            tvExhale,
                            tvHold,
                            tvCountDown,
                            tvIntro
                        ).forEach { it.gone() }

                    }
                    is BreathingState.Empty -> {
                        ivBreathingAnim.alpha = 0f
                    }
                    is BreathingState.PausedState -> {
                        // Pausing both the ring and the container animator is what lets the next
                        // phase event resume them instead of starting over.
                        ivBreathingAnim.pauseAnimation()
                        breathingAnimator?.pause()
                    }
                    is BreathingState.DefaultState -> {
                        // Default rewinds the ring to frame 0 and fades it in from transparent.
                        ivBreathingAnim.progress = 0f
                        ivBreathingAnim.alpha = 0f
                        ivBreathingAnim.visible()
                        ivBreathingAnim.animate().alpha(1f)
                    }
                    is BreathingState.IntroState -> {

                        tvIntro.text =
                            getString(R.string.booster_get_ready_for_breathing)
                        val progress = 0f
                        ivBreathingAnim.progress = progress
                        // Intro plays the ring clip from 0 to 0.222. Later states continue from
                        // there: preparing 0.222 to 0.409, phases 0.409 to 0.786, and finishing
                        // 0.786 to 1.
                        ivBreathingAnim.setMaxProgress(0.222f)
                        ivBreathingAnim.resumeAnimation()

                        // Ends, rather than cancels, the previous animator, so its end values are
                        // applied before the reveal starts.
                        breathingAnimator?.end()
                        breathingAnimator = BoosterAnimations.createRevealAnimator(this)
                        breathingAnimator?.start()
                    }
                    is BreathingState.PreparingState -> {
                        val progress = 0.222f
                        ivBreathingAnim.progress = progress
                        ivBreathingAnim.setMaxProgress(0.409f)
                        ivBreathingAnim.resumeAnimation()
                        breathingAnimator?.end()
                        breathingAnimator = BoosterAnimations.createFadeOutAnimator(this)
                        breathingAnimator?.start()

                    }
                    is BreathingState.BreathingFinishingState -> {
                        tvIntro.text =
                            getString(R.string.booster_put_your_phone)
                        breathingAnimator?.end()

                        breathingAnimator = BoosterAnimations.createEnterAnimator(this)
                        breathingAnimator?.start()


                        val progress = 0.786f


                        ivBreathingAnim.progress = progress
                        ivBreathingAnim.setMaxProgress(1f)
                        ivBreathingAnim.resumeAnimation()
                    }
                    is BreathingState.BreathingCompletedState -> {
                        // The completed state only fades the intro text.
                        tvIntro.animate().alpha(0f)
                    }
                    is BreathingState.ActiveBreathingState -> Unit
                }
            },
            presenter.connection.getState()
                .map { it is BoosterServiceState.Active }
                .observeOn(Schedulers.computation())
                .subscribe({ showBreathingContainer ->
                    breathingContainer.showVisibleOrGone(showBreathingContainer)
                }, {}),
            presenter.sharedServiceStates.observeOn(Schedulers.computation()).subscribe { state ->
                when (state.step) {
                    is StepTimer.Breathing -> {
                    }
                    else -> {
                        // For any service step other than breathing, all breathing views are
                        // hidden, the cover is dimmed to half opacity and the ring is paused.
                        // Breathing steps change nothing here; the subscription above shows the
                        // container only while the service state is Active.
                        listOf(
                            breathingContainer,
                            ivBreathingAnim,
                            tvInhale,
                            tvExhale,
                            tvHold,
                            tvCountDown,
                            tvIntro
                        ).forEach { it.gone() }
                        cover.animate().alpha(0.5f)
                        ivBreathingAnim.pauseAnimation()

                    }
                }
            },
            presenter.breathingEvents.observeOn(Schedulers.computation()).subscribe { state ->
                val duration = state.phase.phaseConfig.duration
                // left is the remaining phase time, and left2 is its integer division by 1000.
                val left = duration - state.phase.timePassed
                val left2 = left / 1000
                // Near the end the countdown fades out. With duration 4000 and 3200 passed, left2
                // is 0, so the fade-out runs while the text still reads "1".
                if (left2 <= 1) {
                    tvCountDown.animation?.cancel()
                    tvCountDown.alpha = 1f
                    tvCountDown.animate().withStartAction {
                        tvCountDown.visible()
                    }.setStartDelay(300).setDuration(700).alpha(0f)

                }
                // At the phase start the countdown fades in. With duration 4000 and nothing
                // passed, left2 is 4, which equals 4000 / 1000.
                if (left2 == duration / 1000) {
                    tvCountDown.animation?.cancel()
                    tvCountDown.alpha = 0f
                    tvCountDown.animate().withStartAction {
                        tvCountDown.visible()
                    }.setStartDelay(300).setDuration(700).alpha(1f)
                }
                // Clamped so the label never shows 0.
                left2.coerceAtLeast(1).toString().also { tvCountDown.text = it }
            },
            // the shared cover transition starts once the state and the cover image are both ready
            Completable.mergeArray(
                presenter.connection.getState().take(1).ignoreElements(),
                imageLoadedSubject.take(1).ignoreElements()
            ).delay(200, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnComplete {
                    // Runs only after both the first service state and the cover image have
                    // arrived, plus a 200 ms delay. It then releases the enter transition
                    // postponed in onCreate.
                    cover.apply {
                        transitionName = "cover"
                    }
                    startPostponedEnterTransition()
                }
                .subscribe(),
            presenter.connection.getState()
                .map { it is BoosterServiceState.Active }
                .distinctUntilChanged()
                .observeOn(Schedulers.computation())
                .subscribe { keepScreen ->
                    Timber.d("keepScreen $keepScreen")
                    // distinctUntilChanged lets only changes of the active flag reach this point,
                    // so the window keeps the screen on while the service state is Active and
                    // drops the flag otherwise.
                    if (keepScreen) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                },
            presenter.showBreathingToast.observeOn(Schedulers.computation()).subscribe { show ->
                when {
                    // true slides the breathing settings toast in; false animates it out.
                    show -> showBreathingSettingsToast()
                    else -> animateOutBreathingSettingsToastFrom()
                }
            }
        )
    }

    /**
     * Reports the settled card and the scrolling flag; the snap helper does the snapping itself.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Idle means the snap has finished, so the centred child is the selected card.
                    // The position is null when there is no child to snap to, and then nothing is
                    // emitted.
                    val position = findCenteredStepPosition()
                    position?.let(pageSubject::onNext)
                    scrollingSubject.onNext(false)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only horizontal movement counts. This callback fires on each scroll frame, so true
            // is emitted many times per gesture.
            if (dx != 0) {
                scrollingSubject.onNext(true)
            }
        }
    }

    /**
     * Backed by continueSubject, which is fed by notifyContinue.
     */
    override fun observeExit(): Observable<Unit> = continueSubject

    /**
     * Cancels any running toast animation, then assigns the exit animation, whose end listener
     * hides the toast.
     */
    private fun animateOutBreathingSettingsToastFrom() {
        breathingSettingsToast.apply {
            animation?.cancel()
            breathingSettingsToast.animation = PopupAnimations(this@BoosterActivity).getPopupExit().apply {
                setAnimationListener(object : AnimationListenerAdapter() {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        breathingSettingsToast.gone()
                    }
                })
            }
            animate()
        }
    }

    /**
     * Cancels the breathing animator and drops the lifetime subscriptions and pending handler
     * posts before detaching, so no stream or delayed post touches views after destruction.
     */
    override fun onDestroy() {
        Timber.d("onDestroy")
        breathingAnimator?.cancel()
        createDisposables.clear()
        mainHandler.removeCallbacksAndMessages(null)

        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Public entry point that feeds observeClose.
     */
    fun notifyBackClicked() {
        backClickSubject.onNext(Unit)
    }

    /**
     * Opens the meditation picker for the ritual source, sliding in from the bottom over this
     * screen.
     */
    override fun showRefresh() {
        startActivity(
            MeditationsActivity.createIntent(
                this,
                MeditationSource.RITUAL
            )
        )
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    /**
     * Opens breathing settings in ThirdMode with the same bottom-entry transition.
     */
    override fun setupViews() {
        startActivity(
            BreathingSettingsActivity.createIntent(
                this,
                BreathingMode.ThirdMode
            )
        )
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    override fun clearSelection() {
        // Started for a result with request code 104, using the bottom-entry transition.
        startActivityForResult(CustomizeActivity.newIntent(this), 104)
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    override fun hideProgress() {
        // Only fades the tip out; it stays laid out at alpha 0.
        refreshTip.animate().alpha(0f)
    }

    override fun attachRouter(source: MainState) {
        val intent = MainActivity.createIntent(
            this,
            source
        )
        // Clears the task, so MainActivity becomes the only activity and this screen leaves the
        // back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        overridePendingTransition(R.anim.enter_fade_in, R.anim.exit_fade_out)
    }


    /**
     * Slides the tracking toast in. After the slide-in ends, it waits 3000 on mainHandler, then
     * fades the toast out and hides it; onDestroy drops a pending fade.
     */
    override fun playStepSound() {
        // Deferred so that the three-second wait starts only when the slide-in ends.
        val animation2 = {
            mainHandler.postDelayed({
                trackingToast.clearAnimation()
                trackingToast.animation = PopupAnimations(this).createFadeOut()
                    .apply {
                        setAnimationListener(object : AnimationListenerAdapter() {
                            override fun onAnimationEnd(animation: Animation?) {
                                trackingToast.gone()
                            }
                        })
                    }
                trackingToast.animate()
            }, 3000L)
        }
        trackingToast.animation = PopupAnimations(this).createSlideFadeIn()
            .apply {
                setAnimationListener(object : AnimationListenerAdapter() {
                    override fun onAnimationEnd(animation: Animation?) {
                        animation2()
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        trackingToast.visible()
                    }
                })
            }
        trackingToast.animate()
    }

    /**
     * Fed by notifyBackClicked and exposed through observeClose.
     */
    private val backClickSubject = PublishSubject.create<Unit>()
    override fun observeClose(): Observable<Unit> = backClickSubject

    override fun resetBooster() {
        // Shows the exit dialog with no tag.
        ExitBoosterDialog.create()
            .show(supportFragmentManager, null)
    }

    private val continueSubject = PublishSubject.create<Unit>()

    fun notifyContinue() {
        continueSubject.onNext(Unit)
    }

    override fun navigateBack() {
        // Sends the stop intent to the booster service, then opens the morning quality screen with
        // an unknown source.
        startService(BoosterIntents.createStopIntent(this))

        startActivity(MorningActivity.createIntent(this, QualitySource.UnknownSource))
    }

    override fun showLoading() {
        startActivity(CalmingSoundsActivity.createIntent(this, CalmingSoundSource.RITUAL))
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    /**
     * Emits connectivity changes from the checker started in onCreate.
     */
    override fun observeRefreshVisible(): Observable<Boolean> = connectivityChecker.state

    /**
     * Picks the tip text from the navigation direction. Forward depends on whether the current
     * sound is a story, Up names a sound, and any other value keeps the previous text. The tip
     * then fades in from transparent, and tapping it fades it out.
     */
    override fun showRefreshTip(step: Pair<Navigation, BoosterServiceState.Active>) {
        val stepType = step.first
        if (stepType == Navigation.Forward) {
            if (step.second.currentMeditation.sound is Meditation.Story) {
                tvRefreshTipDesc.text = getString(R.string.ritual_tap_to_refresh_a_story)
            } else {
                tvRefreshTipDesc.text = getString(R.string.ritual_tap_to_refresh_a_meditation)
            }
        } else if (stepType == Navigation.Up) {
            tvRefreshTipDesc.text = getString(R.string.ritual_tap_to_refresh_a_sound)
        }
        refreshTip.setOnClickListener {
            hideProgress()
        }
        refreshTip.alpha = 0f
        refreshTip.visible()
        refreshTip.animate().alpha(1f)
    }

    /**
     * Registered for the "alarmReceived" action only between onStart and onStop. On receipt it
     * opens the main screen in ritual state with no transition animation.
     */
    private val alarmReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            startActivity(MainActivity.createIntent(this@BoosterActivity, MainState.RitualState))
            overridePendingTransition(0, 0)
        }
    }

    /**
     * When there is no alarm, the time fields are hidden but keep their space. A smart ritual
     * alarm shows a 30-minute window ending at the alarm, so a 07:00 alarm reads "06:30-07:00"
     * plus its AM/PM marker. Any other alarm shows its single time. Both alarm branches require
     * nextAlarm to be non-null.
     */
    private fun renderAlarm(alarm: Alarm?) {
        tvAlarmTime.showVisibleOrInvisible(alarm != null)
        tvAlarmAmPm.showVisibleOrInvisible(alarm != null)
        if (alarm == null) {
            tvAlarmState.text = getString(R.string.alarm_off)
        } else if (alarm is Alarm.Ritual && alarm.smartEnabled) {
            val time = alarm.nextAlarm!!.minusMinutes(30).format(shortTimeFormat) + "-" +
                shortTimeFormat.format(alarm.nextAlarm)
            tvAlarmState.text = getString(R.string.smart_alarm)
            tvAlarmTime.text = time
            tvAlarmAmPm.text = alarm.nextAlarm!!.format(amPmFormatter)
        } else {
            tvAlarmState.text = getString(R.string.alarm)
            tvAlarmTime.text = alarm.nextAlarm!!.format(shortTimeFormat)
            tvAlarmAmPm.text = alarm.nextAlarm!!.format(amPmFormatter)
        }
    }

    private val breathingSettingsSubject = PublishSubject.create<Unit>()
    /**
     * Each call replaces the button's click handler. Pressing the button opens the turn-off
     * dialog, hides the toast and notifies observeBreathingSettings.
     */
    private fun showBreathingSettingsToast() {
        btnBreathingGuideOff.setOnClickListener {
            TurnOffBreathingGuideDialog.createInstance()
                .showAllowingStateLoss(supportFragmentManager)
            animateOutBreathingSettingsToastFrom()
            breathingSettingsSubject.onNext(Unit)
        }
        breathingSettingsToast.animation = PopupAnimations(this).getPopupEnter().also {
            it.setAnimationListener(object : AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animation?) {
                }
            })
        }
        breathingSettingsToast.visible()
        breathingSettingsToast.animate()
    }

    override fun observeBreathingSettings(): Observable<Unit> = breathingSettingsSubject

    /**
     * Back goes through the presenter, like the close button, instead of finishing the activity
     * directly.
     */
    override fun onBackPressed() {
        presenter.finishBooster()
    }

    /**
     * Order matters here. The enter transition is postponed until the cover is ready, and
     * injection precedes any use of injected fields. The formatters, the list setup and the
     * connectivity checker must all exist before the presenter is attached and its streams are
     * bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booster)
        BoosterAnimations.setupSharedTransitions(this)

        postponeEnterTransition()

        appComponent
            .getBoosterInjector(BoostServiceModule(this))
            .inject(this)

        val supportedLocale = localeResolver.resolveLocale()
        amPmFormatter = DateTimeFormatter.ofPattern("a", supportedLocale)
        shortTimeFormat = DateTimeFormatter.ofPattern("hh:mm", supportedLocale)
        renderCover()

        connectivityChecker = ConnectivityChecker(this).apply {
            start()
        }

        presenter.attachView(this)
        presenter.loadBoosterData()

        // Registering these as lifecycle observers lets the player connection, the presenter and
        // the connectivity popup follow this activity's lifecycle on their own.
        lifecycle.let {
            it.addObserver(serviceConnection)
            it.addObserver(this.presenter)
            it.addObserver(ConnectivityPopup(this, cover))
        }

        bindPresenter()
    }

    /**
     * A started status shows the indicator and runs the wave chart. A stopped status hides the
     * chart instantly and keeps the indicator only if the status reports it enabled.
     */
    private fun renderRecordingState(state: BoosterServiceState.Active) {
        Timber.d("updateRecordingState ${state.trackingState}")
        when (val recordingState = state.trackingState) {
            is BoosterStatus.StartedStatus -> {
                indicatorContainer.visible()
                soundWaveChart.animate().alpha(1f).start()
                soundWaveChart.start()
            }
            is BoosterStatus.StoppedStatus -> {
                indicatorContainer.showVisibleOrGone(recordingState.isEnabled())
                soundWaveChart.animate().setDuration(0L).alpha(0f)
                soundWaveChart.stop()
            }
        }
    }

    /**
     * While stopped, shows the time until tracking starts as a negative clock. A getTimeToStart of
     * 3725000 gives 1 h, 2 min, 5 s and reads "-01:02:05"; under an hour the hour part is dropped,
     * as in "-02:05".
     */
    private fun renderVoiceTracking(state: BoosterServiceState.Active) {
        val timeToStart = state.trackingState
        if (timeToStart is BoosterStatus.StartedStatus) {
            tvVoiceTracking.text = getString(R.string.booster_voice_tracking_on)
        } else if (timeToStart is BoosterStatus.StoppedStatus) {
            val duration =
                Duration.ofMillis(timeToStart.getTimeToStart())
            val hour = duration.toHours()
            val min = duration.toMinutes() - hour * 60
            // Seconds left after whole minutes, e.g. 3725 − 62 × 60 = 5.
            val seconds = duration.seconds - duration.toMinutes() * 60

            val durationBuilder = StringBuilder()
            durationBuilder.append("-")
            if (hour > 0) {
                durationBuilder.append(String.format("%02d:", hour))
            }
            durationBuilder.append(String.format("%02d:", min))
            durationBuilder.append(String.format("%02d", seconds))
            val string = getString(R.string.booster_voice_tracking_in, durationBuilder)
            val wordToSpan: Spannable = SpannableString(string)
            // The monospace span runs from the time text to the end of the string, so the digits
            // keep a fixed width as they change.
            val startIndex = string.indexOf(durationBuilder.toString())
            wordToSpan.setSpan(
                TypefaceSpan("monospace"),
                startIndex,
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            tvVoiceTracking.text = wordToSpan
        }
    }

    /**
     * The player binding, the receiver and the subscriptions started here are undone in onStop.
     */
    override fun onStart() {
        super.onStart()

        presenter.bindPlayer()
        registerReceiver(alarmReceiver, IntentFilter("alarmReceived"))
        startDisposables.addAll(
            presenter.distinctStateTypes.observeOn(Schedulers.computation())
                .subscribe(::renderRecordingState),
            presenter.trackingStates.observeOn(Schedulers.computation()).subscribe(::renderVoiceTracking),
            serviceConnection.getPlayerData()
                .subscribe({ recorder ->
                    this@BoosterActivity.recorder = recorder
                    // Pushes each level, with the threshold's ceiling, into the chart. onStop
                    // clears this listener so the recorder no longer calls into this activity.
                    recorder.setLevelListener { level: Float, threshold ->
                        soundWaveChart.pushLevel(level, threshold.getCeiling())
                    }
                }, {})
        )
    }

    /**
     * Mirrors onStart: unregisters the receiver, stops the chart, clears the start subscriptions
     * and detaches the level listener.
     */
    override fun onStop() {
        unregisterReceiver(alarmReceiver)
        soundWaveChart.stop()
        startDisposables.clear()
        recorder?.setLevelListener(null)
        super.onStop()
    }

    /**
     * Besides loading the cover GIF, wires the ring animation, the buttons and the step list. It
     * creates the adapter, so it must run before bindPresenter.
     */
    private fun renderCover() {
        // Loads the GIF into cover with a 0.6 alpha transformation. Both listener callbacks return
        // false, so Glide still applies the result or error itself.
        ImageGlide.withActivity(this)
            .asGif()
            .load(R.raw.ritual_optimize3)
            .centerCrop()
            .dontTransform()
            .transform(AlphaTransformation(0.6f))
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    imageLoadedSubject.onNext(Unit)
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    imageLoadedSubject.onNext(Unit)
                    return false
                }
            })
            .into(cover)

        ivBreathingAnim.setAnimation(R.raw.ring_meditation)

        ivCustomize.setOnClickListener {
            presenter.resetSelection()
        }

        btnClose.setOnClickListener {
            presenter.finishBooster()
        }

        // Reports the centred card two seconds after setup, so the presenter gets an initial
        // selection without any user scroll.
        val handlerCallback = {
            mainHandler.postDelayed({
                val position = findCenteredStepPosition()
                position?.let(pageSubject::onNext)
            }, 2000L)
        }

        // Tapping an off-centre card only scrolls it to the centre; tapping the centred card emits
        // it.
        val stepSelectListener = { clickedItem: BoosterStepVm, adapterPosition: Int ->
            val currentPosition = findCenteredStepPosition()
            if (currentPosition == null || currentPosition != adapterPosition) {
                stepsList.smoothScrollToPosition(adapterPosition)
            } else {
                stepSelectedSubject.onNext(clickedItem)
            }
        }

        val stepClickListener = { clickedItem: BoosterStepVm, adapterPosition: Int ->
            val currentPosition = findCenteredStepPosition()
            if (currentPosition == null || currentPosition != adapterPosition) {
                stepsList.smoothScrollToPosition(adapterPosition)
            } else {
                stepClickSubject.onNext(clickedItem)
            }
        }
        val stepSwipedListener = { boosterStepVm: BoosterStepVm, _: Int ->
            stepSwipedSubject.onNext(boosterStepVm)
        }

        boosterStepAdapter = BoosterStepAdapter(
            stepSelectListener,
            stepClickListener,
            stepSwipedListener
        )
        // Keeps three off-screen card views that can be reused without rebinding.
        stepsList.setItemViewCacheSize(3)
        stepsList.adapter = boosterStepAdapter
        stepsList.layoutManager = object : LinearLayoutManager(this, HORIZONTAL, false) {
            override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
                super.calculateExtraLayoutSpace(state, extraLayoutSpace)
                // Index 1 is the extra layout space at the end. Setting it to one full list width
                // lets the next card be laid out before it scrolls in.
                extraLayoutSpace[1] = stepsList.measuredWidth
            }
        }

        stepsList.addItemDecoration(ItemSpacingDecoration(dipToPx(10f)))
        stepsList.itemAnimator = object : DefaultItemAnimator() {
            // Lets change animations reuse the same holder instead of cross-fading between two
            // views.
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
                return true
            }
        }
        // Makes scrolling settle with one card at the centre.
        snapHelper.attachToRecyclerView(stepsList)

        // Schedules the first centred-position report; the scroll listener is added right after.
        handlerCallback()

        stepsList.addOnScrollListener(scrollListener)
    }

    /**
     * Returns the adapter position of the child the snap helper treats as centred, or null when
     * there is no such child.
     */
    private fun findCenteredStepPosition(): Int? {
        val snapView = snapHelper.findSnapView(stepsList.layoutManager)
            ?: return null
        return stepsList
            .layoutManager?.getPosition(snapView)
    }
}
