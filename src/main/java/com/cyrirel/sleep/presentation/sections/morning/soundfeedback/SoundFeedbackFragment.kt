/*
 * Runs the morning screen where the user rates a sound from 0 to 5, likes it or skips it, and
 * shows that sound's title, cover and like state. The fragment implements CalmingSoundsView: its
 * Observables carry the user's clicks to the injected presenter, and it renders the presenter's
 * state streams in return. Rate clicks and skip clicks also emit on the router's alarmSubject.
 * Injection must happen in onAttach before onViewCreated binds and attaches the presenter. Views
 * start hidden until the entrance animation runs in onHiddenChanged.
 */
package com.cyrirel.sleep.presentation.sections.morning.soundfeedback

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cyrirel.sleep.R
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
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
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_morning_sound_feedback.*
import kotlinx.android.synthetic.main.include_morning_sound.view.*
import kotlinx.android.synthetic.main.item_energy_rate.view.*

class SoundFeedbackFragment : BaseFragment(R.layout.fragment_morning_sound_feedback), CalmingSoundsView {

    companion object {
        fun create(): SoundFeedbackFragment {
            return SoundFeedbackFragment()
        }
    }

    @Inject
    lateinit var router: QualityRouter

    @Inject
    lateinit var presenter: CalmingSoundsPresenter

    // Holds the fade of the active like icon so that a new like change or view destruction can
    // cancel a fade still running.
    private var likeAnimator: ObjectAnimator? = null
    // Holds whichever screen animation started last, the entrance or the rate-selection exit, so
    // onDestroyView can cancel it.
    private var animatorSet: AnimatorSet? = null

    private val continueSubject = PublishSubject.create<Unit>()
    private val rateSubject = PublishSubject.create<Int>()
    private val disposables = CompositeDisposable()


    // Builds one cell per rate value and wires the like icons. It must run after the include
    // layout is inflated into soundContainer, because it reaches the icons through that container.
    private fun setupRatingViews() {
        val rates = 0..5
        // 0..5 holds six values, so the grid gets six columns and all rates sit in one row.
        rateGrid.columnCount = rates.count()
        rates.forEach { rate ->
            val root = layoutInflater.inflate(R.layout.item_energy_rate, rateGrid, false)
            root.tvRate.text = rate.toString()
            root.setOnClickListener {
                // The rate is emitted before the exit animation starts, so onRateSelected
                // subscribers see it at once. The router is only told once the animation has
                // ended.
                rateSubject.onNext(rate)
                animateOutThen(it) { router.alarmSubject.onNext(Unit) }
            }
            rateGrid.addView(root)
        }
        // Both like icons emit the same Unit, so a click on either one reaches onItemClicks the
        // same way.
        soundContainer.ivLikeActive.setOnClickListener {
            continueSubject.onNext(Unit)
        }
        soundContainer.ivLikePassive.setOnClickListener {
            continueSubject.onNext(Unit)
        }
    }

    private fun playEnterAnimation() {
        animatorSet = MorningAnimations.entranceAnimation(requireView())
        animatorSet?.start()
    }

    // Plays the rate-selection animation for the tapped cell and runs action from onAnimationEnd.
    // The other callbacks do nothing.
    private fun animateOutThen(view: View, action: () -> Unit) {
        val animation = MorningAnimations.selectRateAnimation(requireView(), view)
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                action()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })
        // Replacing the entrance animation here lets onDestroyView cancel whichever one is
        // current.
        animatorSet = animation
        animation.start()
    }

    private fun bindPresenter() {
        disposables.addAll(
            presenter.state
                .observeOn(Schedulers.computation())
                .subscribe {
                    // Each state emission sets the title and reloads the cover with 3dp rounded
                    // corners.
                    soundContainer.tvTitle.text = it.title


                    ImageGlide.withActivity(requireActivity())
                        .load(it.imageUrl)
                        .dontTransition()
                        .transform(
                            RoundedCorners(
                                dipToPx(
                                    requireActivity(),
                                    3f
                                )
                            )
                        )
                        .into(soundContainer.ivCover)
                },
            presenter.distinctState
                .take(1)
                .observeOn(Schedulers.computation())
                .subscribe {
                    // The first distinct state shows the matching like icon without animating.
                    soundContainer.ivLikeActive.showVisibleOrInvisible(it.isLiked)
                    soundContainer.ivLikePassive.showVisibleOrInvisible(!it.isLiked)
                },
            presenter.distinctState.skip(1)
                .observeOn(Schedulers.computation())
                .subscribe {
                    // Stops a fade still in progress so two fades never run on the same icon.
                    likeAnimator?.cancel()
                    if (it.isLiked) {
                        // Alpha is reset to 0 first, so the fade always runs from fully clear to
                        // opaque over the passive icon.
                        soundContainer.ivLikeActive.alpha = 0f
                        soundContainer.ivLikeActive.visible()
                        likeAnimator =
                            ObjectAnimator.ofFloat(soundContainer.ivLikeActive, "alpha", 0f, 1f)
                        likeAnimator?.start()
                        likeAnimator?.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {

                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                // The passive icon is hidden only after the active one is fully
                                // shown, so no blank frame appears between them.
                                soundContainer.ivLikePassive.invisible()
                            }

                            override fun onAnimationCancel(animation: Animator?) {

                            }

                            override fun onAnimationStart(animation: Animator?) {

                            }
                        })
                        likeAnimator?.addListener(likeAnimator?.let { AnimatorCancelListener(it) })

                    } else {
                        // Alpha is set back to 0 so that a later like starts its fade from clear.
                        soundContainer.ivLikeActive.invisible()
                        soundContainer.ivLikeActive.alpha = 0f
                        soundContainer.ivLikePassive.visible()
                    }
                }
        )
    }

    override fun onDismissClicks(): Observable<Unit> {
        // The router is notified in doOnNext, so that happens only while the presenter is
        // subscribed to this stream.
        return btnSkip
            .rxClick()
            .doOnNext { router.alarmSubject.onNext(Unit) }

    }


    override fun onRateSelected(): Observable<Int> {
        return rateSubject
    }

    override fun onItemClicks(): Observable<Unit> {
        return continueSubject
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector comes from MorningActivity, so this fragment fails fast on any other host.
        require(context is MorningActivity)
        context.component.inject(this)
    }

    override fun onDestroyView() {
        likeAnimator?.cancel()
        animatorSet?.cancel()
        animatorSet?.removeAllListeners()
        // clear rather than dispose leaves the container usable if the view is created again.
        disposables.clear()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Views are left at alpha 0 by onViewCreated, so they only appear when the fragment is
        // shown and this animation plays.
        if (!hidden) {
            playEnterAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvMessage.text = getString(R.string.rate_the_sound)

        // Fills soundContainer with the sound card so the later lookups through soundContainer
        // find their views.
        LayoutInflater.from(requireActivity()).inflate(R.layout.include_morning_sound, soundContainer)

        // Each view starts 30dp lower and fully clear, as the starting point for the entrance
        // animation.
        val translationY = dipToPx(requireActivity(), 30f).toFloat()
        listOf<View>(icon, tvMessage, soundContainer, rateGrid, first_energy, second_energy, btnSkip)
            .forEach {
                it.alpha = 0f
                it.translationY = translationY
            }

        setupRatingViews()
        bindPresenter()

        // Attaching comes last, after the click sources and state subscriptions exist, so the
        // presenter starts with every stream already wired.
        presenter.attachView(this)

    }


}
