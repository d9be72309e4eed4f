/*
 * Hosts the bedtime ritual screen on the main activity and acts as the passive view for
 * RitualPresenter. The presenter is bound in onViewCreated, pulls user input through the
 * Observable getters, and pushes state back through render, renderSubscription, showOffer,
 * showTimeLeft and the open methods. Several of those inputs come from PublishSubjects owned here:
 * start-up, offer clicks, results from child activities and permission grants. The open methods
 * launch child screens with request codes 103 to 105, and returning from any of them emits on
 * resultSubject. Two animators, a one-off staggered entrance and a repeating start-button pulse,
 * are kept in fields so onDestroyView can cancel them.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.cyrirel.sleep.R
import com.cyrirel.sleep.core.LocaleResolver
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.cache.CacheDuration
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.ui.util.dipToPx
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.isVisible
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.visible
import com.cyrirel.sleep.presentation.sections.booster.BoosterActivity
import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingMode
import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingSettingsActivity
import com.cyrirel.sleep.presentation.sections.booster.customize.BoosterCustomizeDialog
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundSource
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsActivity
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationSource
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsActivity
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.main.MainFragmentHost
import com.cyrirel.sleep.presentation.sections.main.MainScreenRouter
import com.cyrirel.sleep.presentation.sections.main.MainView
import com.cyrirel.sleep.presentation.sections.main.setalarm.SetAlarmActivity
import com.cyrirel.sleep.presentation.utils.image.AlphaTransformation
import com.cyrirel.sleep.presentation.utils.image.ImageGlide
import com.cyrirel.sleep.presentation.utils.view.ConnectivityPopup
import com.cyrirel.sleep.presentation.utils.view.SilentCheckbox
import com.cyrirel.sleep.ui.base.BaseFragment
import com.cyrirel.sleep.ui.base.showAllowingStateLoss
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

class RitualFragment : BaseFragment(R.layout.fragment_ritual), RitualView {

    /**
     * Holds subscriptions whose lifetime is the fragment's view. It is cleared, not disposed, in
     * onDestroyView, so the same container can take new subscriptions when the view is recreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * Fires once per onViewCreated. Being a PublishSubject, it delivers only to observers already
     * subscribed when onNext runs, with no replay.
     */
    private val startSubject = PublishSubject.create<Unit>()
    /**
     * Carries the CacheDuration that was on screen when an offer panel was tapped. It is fed from
     * the listeners installed in showOffer.
     */
    private val offerSubject = PublishSubject.create<CacheDuration>()
    /**
     * Emits after returning from any child screen launched with codes 103, 104 or 105. That covers
     * alarm, breathing, calming sounds and meditations, not only the alarm that getAlarmResults
     * suggests.
     */
    private val resultSubject = PublishSubject.create<Unit>() // update on result
    /**
     * Merged into getStartButtonClicks, so each emission is seen by the presenter exactly like a
     * tap on the start button.
     */
    private val permissionEnabledSubject = PublishSubject.create<Unit>()

    companion object {

        fun create() = RitualFragment()
    }

    @Inject
    lateinit var presenter: RitualPresenter

    @Inject
    lateinit var mainScreenRouter: MainScreenRouter

    @Inject
    lateinit var localeResolver: LocaleResolver

    /**
     * The start-button pulse, replaced on each animateStartButton(true) call and cleared on
     * animateStartButton(false).
     */
    private var breathingAnimator: Animator? = null
    /**
     * The entrance animation from animateEntrance. It is only started when the ritual tab is
     * selected at view creation.
     */
    private var ritualAnimator: Animator? = null

    /**
     * Ignores resultCode and data, so a cancelled child screen still triggers a refresh. Code 105
     * is shared by calming sounds and meditations.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (listOf(
                103,
                104,
                105
            ).contains(requestCode)
        ) {
            resultSubject.onNext(Unit)
        }
    }

    /**
     * Injection has to finish here, before onViewCreated, because the lateinit presenter, router
     * and resolver are used there. A host that is not a MainFragmentHost makes attach fail with
     * IllegalArgumentException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainFragmentHost) {
            context.sleepData.getHighlightsSubcomponent().inject(this)
        } else {
            throw IllegalArgumentException("Activity must be a MainFragmentHost!")
        }
    }

    /**
     * Animators are cancelled first so their update callbacks stop touching views that are about
     * to go. The presenter is then detached and the view-bound subscriptions are dropped.
     */
    override fun onDestroyView() {
        ritualAnimator?.cancel()
        breathingAnimator?.cancel()
        presenter.detachView()
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Forwards the grant results to the two-argument onRequestPermissionsResult overload, which
     * takes the code and results without the permission names.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Order matters here. The presenter is bound before startSubject fires, because a
     * PublishSubject emission made before the presenter subscribes would simply be lost. The
     * profile button visibility follows ritualTabSelected on the main thread for as long as the
     * view lives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupProfileButton()
        viewLifecycleOwner.lifecycle.addObserver(
            ConnectivityPopup(
                requireActivity(),
                requireView().findViewById<TextView>(R.id.tvRitual)
            )
        )
        presenter.bindView(this)
        presenter.ritualTabSelected
            .observeOn(AppSchedulers.mainThread())
            .subscribe { show ->
                requireView().findViewById<ImageView>(R.id.btnRitualProfile).showVisibleOrGone(show)
            }
            .also { disposables.add(it) }
        startSubject.onNext(Unit)
        // The entrance only plays if this tab is the one showing. It casts the host to
        // MainActivity, which works only when that activity is the host.
        if (((requireActivity() as MainActivity).getSelectedPage() == MainView.Tab.RITUAL)) {
            animateEntrance()
        }
    }

    /**
     * Loads the animated cover into ivCover at 0.6 alpha through AlphaTransformation. The profile
     * button pushes Unit into the router's actionSubject rather than navigating itself.
     */
    private fun setupProfileButton() {
        ImageGlide
            .withFragment(this)
            .asGif()
            .load(R.raw.ritual_optimize3)
            .transform(
                AlphaTransformation(0.6f)
            )
            .into(requireView().findViewById<ImageView>(R.id.ivCover))
        requireView().findViewById<ImageView>(R.id.btnRitualProfile)
            .setOnClickListener { mainScreenRouter.actionSubject.onNext(Unit) }
    }


    /**
     * The presenter uses this stream as the signal that the view is ready. See the ordering note
     * in onViewCreated.
     */
    override fun emitReadyToCommand(): Observable<Unit> {
        return startSubject
    }


    /**
     * The start button is enabled only while at least one ritual step is enabled, as reported by
     * anyEnabled.
     */
    override fun render(state: StartSleepState) {
        requireView().findViewById<RitualStepsView>(R.id.ritualSteps).bind(state.ritualStepsState)
        requireView().findViewById<View>(R.id.ritualStartButton).isEnabled = state.ritualStepsState.anyEnabled
        requireView().findViewById<TextView>(R.id.tvStartRitual).text = state.ritualBtnConfig.value
    }

    /**
     * Emits on a real tap and also whenever emitPermissionEnabled is called.
     */
    override fun getStartButtonClicks(): Observable<Unit> {
        return requireView().findViewById<View>(R.id.ritualStartButton).rxClick().mergeWith(permissionEnabledSubject)
    }

    override fun getAlarmClicks(): Observable<Unit> {
        return requireView().findViewById<CardView>(R.id.alarm)
            .rxClick()
    }

    /**
     * Opens the alarm editor in ritual mode with no existing alarm, under code 103. The
     * bottom-slide transition is applied to the activity right after launch.
     */
    override fun openAlarm() {
        startActivityForResult(
            SetAlarmActivity.newIntent(null, AlarmType.RITUAL, requireActivity()),
            103
        )
        requireActivity()
            .overridePendingTransition(
                R.anim.enter_from_bottom,
                R.anim.stay
            )
    }

    /**
     * skipInitialValue drops the checked state emitted on subscription, so only user or
     * programmatic changes reach the presenter. The same holds for the other checked-change
     * getters.
     */
    override fun getBreathingCheckedChanges(): Observable<Boolean> {
        return RxCompoundButton.checkedChanges(
            requireView().findViewById<RitualStepsView>(R.id.ritualSteps).findViewById<SilentCheckbox>(R.id.cbBreathing)
        ).skipInitialValue()
    }

    override fun getMeditationCheckedChanges(): Observable<Boolean> {
        return RxCompoundButton.checkedChanges(
            requireView().findViewById<RitualStepsView>(R.id.ritualSteps).findViewById<SilentCheckbox>(R.id.cbMeditation)
        ).skipInitialValue()
    }

    /**
     * Unlike its siblings, this stream is also subscribed on the main thread, and so is
     * getCalmingClicks.
     */
    override fun getCalmingCheckedChanges(): Observable<Boolean> {
        return RxCompoundButton.checkedChanges(
            requireView().findViewById<RitualStepsView>(R.id.ritualSteps).findViewById<SilentCheckbox>(R.id.cbCalming)
        ).skipInitialValue()
            .subscribeOn(AppSchedulers.mainThread())
    }

    override fun getVoiceCheckedChanges(): Observable<Boolean> {
        return RxCompoundButton.checkedChanges(
            requireView().findViewById<RitualStepsView>(R.id.ritualSteps).findViewById<SilentCheckbox>(R.id.cbVoice)
        ).skipInitialValue()
    }


    override fun getAlarmCheckedChanges(): Observable<Boolean> {
        return RxCompoundButton.checkedChanges(
            requireView().findViewById<RitualStepsView>(R.id.ritualSteps).findViewById<SilentCheckbox>(R.id.cbAlarm)
        ).skipInitialValue()
    }

    override fun getBreathingClicks(): Observable<Unit> {
        return requireView().findViewById<View>(R.id.breathing).rxClick()
    }

    /**
     * Opens breathing settings in FirstMode under code 104. Returning from it emits on
     * resultSubject.
     */
    override fun openBreathing() {
        startActivityForResult(
            BreathingSettingsActivity.createIntent(requireActivity(), BreathingMode.FirstMode),
            104
        )
        requireActivity()
            .overridePendingTransition(
                R.anim.enter_from_bottom,
                R.anim.stay
            )
    }

    override fun getCalmingClicks(): Observable<Unit> {
        return requireView().findViewById<View>(R.id.calming).rxClick()
            .subscribeOn(AppSchedulers.mainThread())
    }

    override fun openCalmingSounds() {
        startActivityForResult(
            CalmingSoundsActivity.createIntent(requireActivity(), CalmingSoundSource.MAIN),
            105
        )
        requireActivity()
            .overridePendingTransition(
                R.anim.enter_from_bottom,
                R.anim.stay
            )
    }

    override fun getMeditationClicks(): Observable<Unit> {
        return requireView().findViewById<View>(R.id.meditation).rxClick()
    }


    /**
     * Uses code 105, the same as calming sounds, so onActivityResult cannot tell the two apart.
     */
    override fun openMeditations() {
        startActivityForResult(
            MeditationsActivity.createIntent(
                requireActivity(),
                MeditationSource.MAIN
            ), 105
        )
        requireActivity()
            .overridePendingTransition(
                R.anim.enter_from_bottom,
                R.anim.stay
            )
    }

    override fun getVoiceClicks(): Observable<Unit> {
        return requireView().findViewById<CardView>(R.id.voice)
            .rxClick()
    }

    /**
     * Returns the shared resultSubject, which fires for every child result code, not just the
     * alarm's.
     */
    override fun getAlarmResults(): Observable<Unit> {
        return resultSubject
    }


    /**
     * Shown on the activity's fragment manager, not on this fragment's child manager.
     */
    override fun showInfoSheet() {
        VoicePopupFragment
            .newInstance()
            .showAllowingStateLoss(requireActivity().supportFragmentManager)
    }

    fun showCustomizeDialog() {
        BoosterCustomizeDialog
            .newInstance()
            .showAllowingStateLoss(requireActivity().supportFragmentManager)
    }

    override fun hasRecordAudioPermission(): Boolean {
        return PermissionUtils.hasSelfPermissions(requireContext(), Manifest.permission.RECORD_AUDIO)
    }

    override fun requestPermissionPlease() {
        requestAudioPermissionWithPermissionCheck()
    }

    /**
     * Proceeds with the pending permission request right away.
     */
    fun handlePermissionRequest(request: PermissionRequest) {
        request.proceed()
    }

    fun emitPermissionEnabled() {
        permissionEnabledSubject.onNext(Unit)
    }

    /**
     * Both the tech-trial and subscribe panels are hidden together when hasPurchasablePurchase is
     * true, and shown together otherwise.
     */
    override fun renderSubscription(subscriptionState: SubscriptionState) {
        if (subscriptionState.hasPurchasablePurchase()) {
            requireView().findViewById<LinearLayout>(R.id.techTrialPanel).gone()
            requireView().findViewById<FrameLayout>(R.id.subscribePanel).gone()
        } else {
            requireView().findViewById<FrameLayout>(R.id.subscribePanel).visible()
            requireView().findViewById<LinearLayout>(R.id.techTrialPanel).visible()
        }
    }

    /**
     * Each variant sets the offer panel's visibility. ForegroundExpiry fills the text with "80%"
     * and BackgroundExpiry with "90%", while NoExpiry hides the panel.
     */
    override fun showOffer(offer: CacheDuration) {
        when (offer) {
            is CacheDuration.NoExpiry -> {

                requireView().findViewById<LinearLayout>(R.id.offerPanel).gone()

            }
            is CacheDuration.ForegroundExpiry -> {
                requireView().findViewById<LinearLayout>(R.id.offerPanel).visible()
                requireView().findViewById<TextView>(R.id.tvOffer).text =
                    getString(R.string.main_one_time_offer, "80%")
            }
            is CacheDuration.BackgroundExpiry -> {
                requireView().findViewById<LinearLayout>(R.id.offerPanel).visible()
                requireView().findViewById<TextView>(R.id.tvOffer).text =
                    getString(R.string.main_one_time_offer, "90%")
            }
        }
        // This local function captures the offer passed to this call, so a tap reports the last
        // offer shown. Each call replaces both listeners, so earlier offers are not re-emitted.
        fun ignore(v: View) {
            offerSubject.onNext(offer)
        }
        requireView().findViewById<LinearLayout>(R.id.offerPanel).findViewById<View>(R.id.offerBackground)
            .setOnClickListener(::ignore)
        requireView().findViewById<LinearLayout>(R.id.offerPanel).findViewById<Button>(R.id.btnOffer)
            .setOnClickListener(::ignore)
    }

    override fun getOfferClicks(): Observable<CacheDuration> {
        return offerSubject
    }

    /**
     * Taps on either the panel background or its open button arrive as one merged stream.
     */
    override fun getTechTrialClicks(): Observable<Unit> =
        requireView().findViewById<LinearLayout>(R.id.techTrialPanel).findViewById<View>(R.id.backgroundView)
            .rxClick()
            .mergeWith(
                requireView().findViewById<LinearLayout>(R.id.techTrialPanel).findViewById<Button>(R.id.btnOpen)
                    .rxClick()
            )

    /**
     * Builds the shared-element pairs for the booster screen. Each view is matched to a view in
     * BoosterActivity by the name in its Pair, and the window exit transition is set first so it
     * applies to this launch.
     */
    override fun openBooster() {
        requireActivity().window.exitTransition =
            TransitionInflater.from(requireActivity()).inflateTransition(
                R.transition.main_to_ritual_exit_transition
            )
        val breathingTransition = getString(R.string.transition_breathing)
        val meditationTransition = getString(R.string.transition_meditation)
        val calmingTransition = getString(R.string.transition_calming)
        val transitions = mutableListOf<Pair<View, String>>()
        Pair<View, String>(
            requireView().findViewById<ImageView>(R.id.ivCover),
            getString(R.string.transition_cover)
        ).also { transitions.add(it) }
        Pair<View, String>(
            requireView().findViewById<View>(R.id.breathing),
            breathingTransition
        ).also { transitions.add(it) }
        Pair<View, String>(
            requireView().findViewById<View>(R.id.meditation), meditationTransition
        ).also { transitions.add(it) }
        Pair<View, String>(
            requireView().findViewById<View>(R.id.calming), calmingTransition
        ).also { transitions.add(it) }
        Pair<View, String>(
            requireView().findViewById<SilentCheckbox>(R.id.cbBreathing),
            "cbBreathing"
        ).also { transitions.add(it) }
        Pair<View, String>(
            requireView().findViewById<SilentCheckbox>(R.id.cbMeditation), "cbMeditation"
        ).also { transitions.add(it) }
        Pair<View, String>(
            requireView().findViewById<SilentCheckbox>(R.id.cbCalming),
            "cbCalming"
        ).also { transitions.add(it) }
        Pair<View, String>(
            requireView().findViewById<View>(R.id.dash), "dash"
        ).also { transitions.add(it) }
        Pair<View, String>(
            requireView().findViewById<FrameLayout>(R.id.subscribePanel),
            "subscribePanel"
        ).also { transitions.add(it) }
        Pair<View, String>(
            requireView().findViewById<TextView>(R.id.tvRitual),
            "tvRitual"
        ).also { transitions.add(it) }

        // Profile buttons are added only while visible, so hidden views are left out of the shared
        // transition.
        if (requireView().findViewById<ImageView>(R.id.btnRitualProfile).isVisible) {
            Pair<View, String>(
                requireView().findViewById<ImageView>(R.id.btnRitualProfile),
                "btnRitualProfile"
            ).also { transitions.add(it) }
        }
        // btnProfile belongs to the host activity's layout, not to this fragment's view.
        if (requireActivity().findViewById<ImageView>(R.id.btnProfile).isVisible) {
            Pair<View, String>(
                requireActivity().findViewById<ImageView>(R.id.btnProfile),
                "btnProfile"
            ).also { transitions.add(it) }
        }
        val transitionActivityOptions = ActivityOptionsCompat
            .makeSceneTransitionAnimation(
                requireActivity(),
                *transitions.toTypedArray()
            )
        // The broadcast goes out before the activity starts.
        requireActivity().sendBroadcast(Intent("boosterStarted"))
        requireActivity().startActivity(
            BoosterActivity.createIntent(requireActivity()),
            transitionActivityOptions.toBundle()
        )
    }

    override fun onBoosterClosed() {
    }

    /**
     * Splits seconds into minutes and seconds, zero-padded: 125 gives "02:05" and 59 gives
     * "00:59". The label is hidden when seconds is 0 or below.
     */
    override fun showTimeLeft(seconds: Int) {
        requireView().findViewById<TextView>(R.id.tvTimeLeft).text =
            String.format("%02d:%02d", (seconds / 60), (seconds % 60))
        requireView().findViewById<TextView>(R.id.tvTimeLeft).showVisibleOrGone(seconds > 0)
    }

    /**
     * true builds and starts the pulse, and false cancels it and drops the reference. One cycle
     * waits 1000 ms, shrinks from 1 to 0.97 over 1000 ms, then grows back over 1000 ms, about 3000
     * ms in all.
     */
    override fun animateStartButton(enabled: Boolean) {
        if (enabled) {
            breathingAnimator = AnimatorSet().apply {

                // shared by both halves of the pulse, the view may already be gone
                val scaleUpdate = { animator: ValueAnimator ->
                    val value = animator.animatedValue as Float
                    view?.findViewById<View>(R.id.ritualStartButton)?.apply {
                        this.scaleX = value
                        this.scaleY = value
                    }
                    Unit
                }

                val shrinking = ValueAnimator.ofFloat(1f, 0.97f).apply {
                    addUpdateListener(scaleUpdate)
                    duration = 1000
                    startDelay = 1000
                    addListener(ValueAnimatorCancelListener(this))
                }

                val expanding = ValueAnimator.ofFloat(0.97f, 1f).apply {
                    addUpdateListener(scaleUpdate)
                    duration = 1000
                    addListener(ValueAnimatorCancelListener2(this))
                }

                // The two halves run one after the other inside the set. The listeners added to
                // the set get the set itself.
                playSequentially(shrinking, expanding)
                addListener(AnimatorSetCancelListener(this))
                addListener(AnimatorSetEndStartListener(this))
            }
            breathingAnimator?.start()
        } else {
            breathingAnimator?.cancel()
            breathingAnimator = null
        }
    }


    /**
     * Hides the header, cover, checkboxes and cards by setting alpha 0 and pushing them 30dp down.
     * They are then revealed in groups whose start times differ by 70 ms.
     */
    private fun animateEntrance() {
        val offset = requireContext().dipToPx(30f).toFloat()
        // The top container starts lower by this smaller 20dp offset rather than 30dp. That offset
        // is handed to StartButtonAnimatorUpdateListener.
        val finalOffset = requireContext().dipToPx(20f).toFloat()
        val ritual = requireView().findViewById<TextView>(R.id.tvRitual)
        val ritualProfile = requireView().findViewById<ImageView>(R.id.btnRitualProfile)
        val profile = (requireActivity() as MainActivity).findViewById<ImageView>(R.id.btnProfile)
        val pic = requireView().findViewById<ImageView>(R.id.ivCover)
        val breathing = requireView().findViewById<SilentCheckbox>(R.id.cbBreathing)
        val breathingAction = requireView().findViewById<View>(R.id.breathing)
        val meditation = requireView().findViewById<SilentCheckbox>(R.id.cbMeditation)
        val meditationAction = requireView().findViewById<View>(R.id.meditation)
        val calming = requireView().findViewById<SilentCheckbox>(R.id.cbCalming)
        val calmingAction = requireView().findViewById<View>(R.id.calming)
        val voice = requireView().findViewById<SilentCheckbox>(R.id.cbVoice)
        val voiceAction = requireView().findViewById<CardView>(R.id.voice)
        val alarm = requireView().findViewById<SilentCheckbox>(R.id.cbAlarm)
        val alarmAction = requireView().findViewById<CardView>(R.id.alarm)
        val top = requireView().findViewById<FrameLayout>(R.id.topContainer)
        val dash = requireView().findViewById<View>(R.id.dash)

        arrayOf(
            ritual,
            ritualProfile,
            profile,
            pic,
            breathing,
            breathingAction,
            meditation,
            meditationAction,
            calming,
            calmingAction,
            voice,
            voiceAction,
            alarm,
            alarmAction
        ).forEach {
            it.translationY = offset
            it.alpha = 0f

        }

        // top and dash only get their alpha set here. No ViewsAlphaListener list includes them.
        top.alpha = 0f
        top.translationY = finalOffset

        dash.alpha = 0f


        // Every group lasts this long. After the set's 500 ms delay, group k starts at k*70 ms, so
        // the last one (k=6) ends about 500+420+500 = 1420 ms after start().
        val time = 500L


        ritualAnimator = AnimatorSet().apply {
            startDelay = 500L
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = time
                    addUpdateListener(
                        ViewsAlphaListener(
                            listOf(
                                breathing
                            ), offset
                        )
                    )
                    // The first group also drives CoverAnimatorUpdateListener with the 30dp
                    // offset, alongside the breathing checkbox fade.
                    addUpdateListener(CoverAnimatorUpdateListener(this@RitualFragment, offset))
                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = time
                    startDelay = 70L
                    addUpdateListener(
                        ViewsAlphaListener(
                            listOf(breathingAction, meditation, ritual, ritualProfile, profile),
                            offset
                        )
                    )

                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = time
                    startDelay = 2 * 70L
                    addUpdateListener(
                        ViewsAlphaListener(
                            listOf(meditationAction, calming),
                            offset
                        )
                    )

                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = time
                    startDelay = 3 * 70L
                    addUpdateListener(
                        ViewsAlphaListener(
                            listOf(calmingAction, voice),
                            offset
                        )
                    )
                },

                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = time
                    startDelay = 4 * 70L
                    addUpdateListener(
                        ViewsAlphaListener(
                            listOf(voiceAction, alarm),
                            offset
                        )
                    )
                },

                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = time
                    startDelay = 5 * 70L
                    addUpdateListener(
                        ViewsAlphaListener(
                            listOf(alarmAction), offset
                        )
                    )
                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = time
                    startDelay = 6 * 70L
                    addUpdateListener(StartButtonAnimatorUpdateListener(this@RitualFragment, finalOffset))
                }


            )
            // The end listener receives the set itself.
            addListener(AnimatorSetEndRemoveListener(this))
            start()
        }
    }

    /**
     * Maps progress value v in [0,1] to alpha v and translationY offset*(1-v). With a 30-pixel
     * offset, v=0.5 gives alpha 0.5 and 15 px, and v=1 gives full alpha at 0.
     */
    private class ViewsAlphaListener(private val views: List<View>, private val offset: Float) :
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            val value = animator.animatedValue as Float
            for (v in views) {
                v.alpha = value
                v.translationY = offset - value * offset
            }
        }

    }

}
