/*
 * Shows a rating screen for one sound: the presenter supplies the title, image, duration and like
 * state, and a grid holds six cells rated 0 to 5. onViewCreated makes every part of the screen
 * transparent and offset, and the entrance animation runs only after the fragment is unhidden. A
 * tap on a cell emits its rating through rateSubject, plays the exit animation and then signals
 * the router. Once screenShown is subscribed, each skip-button click also signals the router, and
 * a tap on either like icon emits on skipSubject. onDestroyView tears down the animators, the
 * pending runnable and the subscriptions.
 */
package com.cyrirel.sleep.presentation.sections.morning.animation.analytics

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.cyrirel.sleep.R
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem
import com.cyrirel.sleep.presentation.sections.morning.animation.MorningAnimations
import com.cyrirel.sleep.presentation.sections.morning.quality.MorningActivity
import com.cyrirel.sleep.presentation.sections.morning.quality.QualityRouter
import com.cyrirel.sleep.presentation.utils.image.ImageGlide
import com.cyrirel.sleep.ui.base.BaseFragment
import com.cyrirel.sleep.ui.util.dipToPx
import com.cyrirel.sleep.ui.util.invisible
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.util.showVisibleOrInvisible
import com.cyrirel.sleep.ui.util.visible
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_morning_sound_feedback.*
import kotlinx.android.synthetic.main.include_morning_meditation.view.*
import kotlinx.android.synthetic.main.item_energy_rate.view.*

class SoundFeedbackFragment : BaseFragment(R.layout.fragment_morning_sound_feedback), BoosterView {
    companion object {
        fun createFragment(): SoundFeedbackFragment = SoundFeedbackFragment()
    }

    @Inject
    lateinit var router: QualityRouter

    @Inject
    lateinit var presenter: BoosterPresenter2

    // This is the current like fade. It is cancelled before a new one starts and when the view is
    // destroyed.
    private var likeAnimator: ObjectAnimator? = null
    // This holds whichever set ran last, entrance or exit, so onDestroyView can cancel it.
    private var animatorSet: AnimatorSet? = null
    // This is set while the exit set runs, so repeated taps start only one transition. Only the
    // exit set's end callback clears it.
    private var exitInProgress = false

    private val skipSubject = PublishSubject.create<Unit>()
    // This is internal so RateClickListener can push the tapped rating into it.
    internal val rateSubject = PublishSubject.create<Int>()

    private val disposables = CompositeDisposable()
    // The handler uses the main looper so the delayed runnable touches views on the UI thread.
    private val handler = Handler(Looper.getMainLooper())

    // This runnable is posted from onHiddenChanged and removed in onDestroyView, so it cannot run
    // after the view is gone.
    private val hideRunnable: Runnable = object : Runnable {
        override fun run() {
            playEntryAnimation()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This throws IllegalArgumentException for any other host, and it smart-casts context so
        // component can be reached.
        require(context is MorningActivity)
        context.component.injectMorningPlayer(this)
    }

    override fun onDestroyView() {
        // Animators are stopped and the delayed entrance is removed before subscriptions are
        // cleared. clear() rather than dispose() keeps the composite usable for the next view.
        likeAnimator?.cancel()
        animatorSet?.cancel()
        animatorSet?.removeAllListeners()
        handler.removeCallbacks(hideRunnable)
        disposables.clear()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        timber.log.Timber.d("onHiddenChanged $hidden")
        if (!hidden) {
            // Each time the fragment becomes visible, the entrance is posted after 50 ms. Hiding
            // the fragment posts nothing.
            handler.postDelayed(hideRunnable, 50)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvMessage.text = getString(R.string.rate_the_meditation)
        val inflater = LayoutInflater.from(requireActivity())
        // Passing soundContainer as the root attaches the inflated layout to it, which its
        // synthetic children rely on.
        inflater.inflate(R.layout.include_morning_meditation, soundContainer)
        val translation = requireActivity().dipToPx(30F).toFloat()

        listOf<View>(
            backdrop,
            tvMessage,
            soundContainer,
            rateGrid,
            ratingIndicator,
            rateLabel,
            btnSkip
        ).forEach {
            // Each view starts fully transparent and 30 dp below its laid-out position. It stays
            // that way until the entrance animation runs.
            it.alpha = 0.0F
            it.translationY = translation
        }
        // Grid listeners and state subscriptions are set up before the presenter is attached.
        setupRateGrid()
        bindSoundState()
        presenter.attachView(this)

    }

    private fun bindSoundState() {
        // The sound details and the starting like state are read once. Only later like changes
        // keep a live subscription.
        disposables.addAll(
            presenter.state
                .take(1)
                .observeOn(AppSchedulers.ui())
                .subscribe(object : Consumer<MeditationListItem.SoundItem> {
                    override fun accept(it: MeditationListItem.SoundItem) {
                        soundContainer.tvTitle.text = it.title

                        // The image is preloaded, then loaded again into ivImage with 3 dp rounded
                        // corners and no crossfade.
                        ImageGlide.withActivity(requireActivity())
                            .load(it.image)
                            .preload()

                        ImageGlide.withActivity(requireActivity())
                            .load(it.image)
                            .centerInside()
                            .transform(
                                RoundedCorners(requireActivity().dipToPx(3F))
                            )
                            .dontAnimate()
                            .into(soundContainer.ivImage)
                        // The duration is treated as milliseconds. For example, 125000 gives 125 /
                        // 60 = 2 minutes and 125 - 120 = 5 seconds, shown as 2:05.
                        val minutes = it.duration / 1000 / 60
                        val seconds = it.duration / 1000 - (minutes * 60)
                        soundContainer.tvDuration.text = String.format("%d:%02d", minutes, seconds)
                    }

                }),
            presenter.favoriteState
                .take(1)
                .observeOn(AppSchedulers.ui())
                .subscribe(object : Consumer<MeditationListItem.SoundItem> {
                    override fun accept(it: MeditationListItem.SoundItem) {
                        // The first like state is applied directly, with no animation.
                        soundContainer.ivLikeActive.showVisibleOrInvisible(it.isFavorite)
                        soundContainer.ivLikePassive.showVisibleOrInvisible(!it.isFavorite)
                    }
                }),
            // Only changes after the initial state are animated
            presenter.favoriteState
                .skip(1)
                .observeOn(AppSchedulers.ui())

                .subscribe(object : Consumer<MeditationListItem.SoundItem> {
                    override fun accept(it: MeditationListItem.SoundItem) {
                        // Any running fade is stopped first, so two fades never drive the same
                        // icon at once.
                        likeAnimator?.cancel()
                        if (it.isFavorite) {
                            soundContainer.ivLikeActive.alpha = 0F
                            soundContainer.ivLikeActive.visible()

                            // The active icon fades in from 0 to 1 on top of the passive one.
                            likeAnimator = ObjectAnimator.ofFloat(
                                soundContainer.ivLikeActive,
                                "alpha",
                                0F,
                                1F
                            )
                            // The listeners are added right after start(). Both start callbacks
                            // are empty, so nothing depends on that callback.
                            likeAnimator?.run {

                                start()
                                addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationRepeat(animator: Animator) {

                                        }

                                        override fun onAnimationEnd(animator: Animator) {
                                        // The passive icon is hidden only when the fade ends, so
                                        // no blank frame shows between the two icons.
                                        soundContainer.ivLikePassive.invisible()
                                        }

                                        override fun onAnimationCancel(animator: Animator) {

                                        }

                                        override fun onAnimationStart(animator: Animator) {
                                        }
                                    })
                                addListener(CancelCleanupListener(this))
                            }
                        } else {
                            // Unliking swaps the icons immediately. The active icon's alpha is
                            // reset to 0 so the next fade starts from transparent.
                            soundContainer.ivLikeActive.invisible()
                            soundContainer.ivLikeActive.alpha = 0F
                            soundContainer.ivLikePassive.visible()
                        }
                    }
                })
        )
    }

    internal fun runExitTransition(view: View, onEnd: () -> Unit) {
        // A repeated call returns here while an exit is running, so onEnd runs once per
        // transition.
        if (exitInProgress) return
        exitInProgress = true
        // The tapped cell is passed in along with the root view, and the returned set replaces any
        // stored entrance set.
        animatorSet = MorningAnimations.selectRateAnimation(requireView(), view)
        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                // The flag is cleared before onEnd runs, so code triggered by onEnd can start a
                // new transition.
                exitInProgress = false
                onEnd()
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        animatorSet?.start()
    }

    private fun setupRateGrid() {
        // (0..5).count() is 6, so all six cells fit in one row.
        rateGrid.columnCount = (0..5).count()
        (0..5).forEach {
            val rateView = layoutInflater.inflate(R.layout.item_energy_rate, rateGrid, false)
            rateView.tvRate.text = it.toString()
            // Each cell's listener carries its own number, from 0 to 5.
            rateView.setOnClickListener(RateClickListener(it, this))
            rateGrid.addView(rateView)
        }
        // Both like icons emit the same Unit on skipSubject, which is exposed as itemClicks.
        soundContainer.ivLikeActive.setOnClickListener {
            skipSubject.onNext(Unit)
        }
        soundContainer.ivLikePassive.setOnClickListener {
            skipSubject.onNext(Unit)
        }
    }

    private fun playEntryAnimation() {
        animatorSet = MorningAnimations.entranceAnimation(requireView())
        animatorSet?.start()
    }

    // The getter builds a new click stream on each access and needs the view to exist. Every click
    // signals the router before it reaches the subscriber.
    override val screenShown: Observable<Unit> get() =
        btnSkip.rxClick().doOnNext { router.nextSubject.onNext(Unit) }


    override val ratings: Observable<Int> get() {
        // The presenter receives ratings here, emitted by RateClickListener before the exit
        // animation starts.
        return rateSubject
    }

    override val itemClicks: Observable<Unit> get() {
        return skipSubject
    }
}
