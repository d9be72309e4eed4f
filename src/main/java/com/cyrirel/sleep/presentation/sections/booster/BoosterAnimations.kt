/*
 * Sets up the booster screen's window transitions and builds the property animators that run its
 * counter intro and breathing phases. setupSharedTransitions installs a shared-element enter
 * transition for the cover image and the three cards. It also installs a staggered enter
 * transition for the titles, steps, start button and indicator, with listeners that set those
 * views to their start values and later restore them. The create* factories return AnimatorSets
 * for the counter fade-out, reveal and enter, and for the inhale, exhale and hold phases. Each
 * phase set holds a bare ValueAnimator, so it lasts at least the given phase duration. Views are
 * looked up by ID when each object is built, so the activity's layout or the given container must
 * already contain them.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.Transition
import android.transition.TransitionSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.breathing.BreathingPhaseEvent
import com.cyrirel.sleep.presentation.sections.booster.transition.AlphaTransition
import com.cyrirel.sleep.presentation.sections.booster.transition.CardColorTransition
import com.cyrirel.sleep.presentation.sections.booster.transition.StepVisibilityTransition
import com.cyrirel.sleep.presentation.sections.booster.transition.TranslationYTransition
import com.cyrirel.sleep.ui.util.dipToPx
import com.cyrirel.sleep.ui.util.setScale
import com.cyrirel.sleep.ui.util.visible

/**
 * Holds no state of its own; every function works only on the activity or container passed in.
 */
object BoosterAnimations {

    /**
     * Must run after the activity's content view is set, because findViewById and both listeners
     * resolve views right away. It replaces the window's shared-element enter transition and its
     * enter transition.
     */
    fun setupSharedTransitions(activity: BoosterActivity) {
        val sharedElementsSet = TransitionSet().apply {
            // With ORDERING_TOGETHER the cover and card sets start at the same moment, so any
            // staggering comes only from each child's startDelay.
            ordering = TransitionSet.ORDERING_TOGETHER
            // The duration is set before any child is added, so the TransitionSet passes 900 ms to
            // each child as it is added. A nested set then passes that duration on to its own
            // transitions.
            duration = 900

            // Cover image bounds and alpha transition
            TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER
                interpolator = BoosterInterpolators.interpolator
                addTransition(ChangeImageTransform())
                addTransition(ChangeBounds())
                // The cover fades from full opacity to two thirds while its bounds and image
                // matrix change.
                addTransition(AlphaTransition(1f, 0.6666666f))
            }.also {
                // Targets by transition name, so only views carrying the transition_cover name
                // take part.
                it.addTarget(activity.getString(R.string.transition_cover))
                addTransition(it)
            }

            // Cards move transition
            TransitionSet().apply {

                ordering = TransitionSet.ORDERING_TOGETHER

                // These three names serve both as targets and as keys of the color map below. A
                // card whose transition name differs from these strings gets neither a bounds
                // change nor a color change.
                val breathing = activity.getString(R.string.transition_breathing)
                val meditation = activity.getString(R.string.transition_meditation)
                val calming = activity.getString(R.string.transition_calming)

                // Delays of 150, 100 and 50 ms move the calming card first, then meditation, then
                // breathing, 50 ms apart. With the inherited 900 ms duration, the breathing card
                // finishes last, at 1050 ms.
                addTransition(ChangeBounds().apply {
                    addTarget(breathing)
                    startDelay = 150
                    interpolator = BoosterInterpolators.interpolator
                })

                addTransition(ChangeBounds().apply {
                    addTarget(meditation)
                    startDelay = 100
                    interpolator = BoosterInterpolators.interpolator
                })

                addTransition(ChangeBounds().apply {
                    addTarget(calming)
                    startDelay = 50
                    interpolator = BoosterInterpolators.interpolator
                })

                // The color map is keyed by the same transition names, and one extra color is
                // passed separately. The transition targets all three cards.
                addTransition(CardColorTransition(mapOf(
                        breathing to ContextCompat.getColor(activity, R.color.greyblue),
                        meditation to ContextCompat.getColor(activity, R.color.tealish),
                        calming to ContextCompat.getColor(activity, R.color.viridian)),
                        ContextCompat.getColor(activity, R.color.charcoal_two))
                        .addTarget(breathing).addTarget(meditation).addTarget(calming))
                // Both step transitions receive view IDs from inside the cards and start 500 ms
                // into the shared-element animation. setStartDelay returns the Transition, which
                // lets addTarget be chained onto it.
                addTransition(StepVisibilityTransition(R.id.ivPlayPause).setStartDelay(500)
                        .addTarget(breathing).addTarget(meditation).addTarget(calming))
                addTransition(StepVisibilityTransition(R.id.ivRefresh).setStartDelay(500)
                        .addTarget(breathing).addTarget(meditation).addTarget(calming))

            }.also {
                addTransition(it)
            }
        }

        activity.window.sharedElementEnterTransition = sharedElementsSet

        // A negative translationY places a view above its laid-out position. The enter parts
        // animate from these offsets to 0, so the titles slide down 50 dp and the steps, button
        // and indicator slide down 30 dp while fading in.
        val mainTextOffset = -activity.dipToPx(50f).toFloat()
        val buttonOffset = -activity.dipToPx(30f).toFloat()

        // Enter transition parts, sorted by start delay once all are built
        val orderedSequencingTransitionList = mutableListOf<TransitionSet>()

        // The enter@ label lets each inner apply block add itself to this outer set through
        // this@enter, while `this` still refers to the inner set.
        activity.window.enterTransition = TransitionSet().apply enter@{

            // All four parts start together. Their different startDelay values alone decide when
            // each one begins.
            ordering = TransitionSet.ORDERING_TOGETHER

            // Fade in main text with transition offset in Y
            TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER

                addTransition(TranslationYTransition(mainTextOffset, 0f))
                addTransition(AlphaTransition(0f, 1f))
                duration = 450
                // The titles start 500 ms in and finish at 950 ms.
                startDelay = 500
                interpolator = BoosterInterpolators.interpolator
            }.apply {
                // These targets are view instances rather than transition names, so the views must
                // exist when this set is built.
                addTarget(activity.findViewById<TextView>(ViewIds.tvBreathingTitle))
                addTarget(activity.findViewById<TextView>(ViewIds.tvMeditationTitle))
                addTarget(activity.findViewById<TextView>(ViewIds.tvCalmingTitle))
                this@enter.addTransition(this)
                orderedSequencingTransitionList += this
            }

            // Fade in steps with transition offset in Y
            TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER

                addTransition(TranslationYTransition(buttonOffset, 0f))
                addTransition(AlphaTransition(0f, 1f))
                duration = 450
                // This part starts at 600 ms and ends at 1050 ms, the latest start of the four
                // parts.
                startDelay = 600
                interpolator = BoosterInterpolators.interpolator
            }.apply {
                // Matches every view whose transition name equals the transition_indicator string,
                // not a single view instance.
                addTarget(activity.getString(R.string.transition_indicator))
                this@enter.addTransition(this)
                orderedSequencingTransitionList += this
            }

            // Fade in start button
            TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER

                addTransition(TranslationYTransition(buttonOffset, 0f))
                addTransition(AlphaTransition(0f, 1f))
                // With no startDelay the button starts at 0 ms and ends at 700 ms, ahead of every
                // other part.
                duration = 700
                interpolator = BoosterInterpolators.interpolator
            }.apply {
                addTarget(activity.findViewById<Button>(ViewIds.btnStart))
                this@enter.addTransition(this)
                orderedSequencingTransitionList += this
            }

            // Fade in indicator with transition offset in Y
            TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER

                addTransition(TranslationYTransition(buttonOffset, 0f))
                addTransition(AlphaTransition(0f, 1f))
                duration = 500
                // The indicator runs from 300 ms to 800 ms.
                startDelay = 300
                interpolator = BoosterInterpolators.interpolator
            }.apply {
                addTarget(activity.findViewById<ImageView>(ViewIds.ivIndicator))
                this@enter.addTransition(this)
                orderedSequencingTransitionList += this
            }

        }.also {
            // Sort by start delay so that the last entry is the one starting latest.
            if (orderedSequencingTransitionList.size > 1) {
                // Worked example: the delays 500 (titles), 600 (steps), 0 (button) and 300
                // (indicator) sort to 0, 300, 500, 600, so last() picks the steps set. Kotlin's
                // sortWith is stable, so parts with equal delays keep their insertion order.
                orderedSequencingTransitionList.sortWith(compareBy { set -> set.startDelay })
            }

            // Hide the views when the latest-starting part begins; restore them when the whole set ends.
            orderedSequencingTransitionList.last().addListener(PreTransitionListener(activity,
                    mainTextOffset, buttonOffset))
            // This listener goes on the outer set, which ends only after every part has finished
            // (1050 ms here). The final alpha and translation it applies therefore win over
            // whatever the child transitions left.
            it.addListener(PostTransitionListener(activity))

        }

        // Shared elements are drawn in the window's overlay during the transition, so other views
        // in the hierarchy do not clip or cover them.
        activity.window.setSharedElementsUseOverlay(true)
    }

    /**
     * The counter's alpha falls from 1 to 0 between 1200 and 2500 ms while its scale shrinks from
     * 1 to 0.8 over 3000 ms. The set therefore ends at 3000 ms with the counter invisible and at
     * 0.8 scale. The property names resolve to the View setters setAlpha, setScaleX and setScaleY.
     */
    fun createFadeOutAnimator(activity: BoosterActivity): Animator {
        return AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(activity.findViewById<TextView>(ViewIds.tvCounter),
                            "alpha", 1f, 0f).apply {
                        startDelay = 1200
                        duration = 1300
                    },
                    ObjectAnimator.ofFloat(activity.findViewById<TextView>(ViewIds.tvCounter),
                            "scaleX", 1f, 0.8f).apply {
                        duration = 3000
                    },
                    ObjectAnimator.ofFloat(activity.findViewById<TextView>(ViewIds.tvCounter),
                            "scaleY", 1f, 0.8f).apply {
                        duration = 3000
                    }
            )
            // Both listeners receive the set's callbacks, in the order they were added.
            addListener(IntroShowListener(activity))
            addListener(IntroHideListener(activity))
        }
    }

    /**
     * The set lasts 3300 ms because the cover fade ends latest. The counter reveal is done by 2000
     * ms.
     */
    fun createRevealAnimator(activity: BoosterActivity): Animator {
        return AnimatorSet().apply {
            playTogether(

                    // Fade cover to a sixth of its opacity
                    ObjectAnimator.ofFloat(activity.findViewById<ImageView>(ViewIds.ivCover),
                            "alpha", 0.16666666f).apply {
                        // With only a target value, the animator takes the cover's current alpha
                        // as its start. The fade therefore begins from whatever opacity the cover
                        // has when it runs, lasting from 1300 to 3300 ms.
                        startDelay = 1300
                        duration = 2000
                    },

                    // Reveal counter text
                    ObjectAnimator.ofFloat(activity.findViewById<TextView>(ViewIds.tvCounter),
                            "alpha", 0f, 1f).apply {
                        // The counter goes from alpha 0 and scale 0.8 to full between 400 and 2000
                        // ms, which reverses the end state of createFadeOutAnimator.
                        startDelay = 400
                        duration = 1600
                    },
                    ObjectAnimator.ofFloat(activity.findViewById<TextView>(ViewIds.tvCounter),
                            "scaleX", 0.8f, 1f).apply {
                        startDelay = 400
                        duration = 1600
                    },
                    ObjectAnimator.ofFloat(activity.findViewById<TextView>(ViewIds.tvCounter),
                            "scaleY", 0.8f, 1f).apply {
                        startDelay = 400
                        duration = 1600
                    }
            )
            addListener(IntroAndStepsListener(activity))
        }
    }

    /**
     * Plays the same counter intro as createRevealAnimator but leaves the cover alone. Instead it
     * fades the three breathing labels from their current alpha to 0 in the first 300 ms. The set
     * ends at 2000 ms.
     */
    fun createEnterAnimator(activity: BoosterActivity): Animator {
        return AnimatorSet().apply {
            playTogether(
                    // Fade in and scale up counter text
                    ObjectAnimator.ofFloat(activity.findViewById<TextView>(ViewIds.tvCounter),
                            "alpha", 0f, 1f).apply {
                        startDelay = 400
                        duration = 1600
                    },
                    ObjectAnimator.ofFloat(activity.findViewById<TextView>(ViewIds.tvCounter),
                            "scaleX", 0.8f, 1f).apply {
                        startDelay = 400
                        duration = 1600
                    },
                    ObjectAnimator.ofFloat(activity.findViewById<TextView>(ViewIds.tvCounter),
                            "scaleY", 0.8f, 1f).apply {
                        startDelay = 400
                        duration = 1600
                    },

                    // Hide breathing labels
                    ObjectAnimator.ofFloat(activity.findViewById<TextView>(ViewIds.tvInhale),
                            "alpha", 0f).apply {
                        duration = 300
                    },
                    ObjectAnimator.ofFloat(activity.findViewById<TextView>(ViewIds.tvExhale),
                            "alpha", 0f).apply {
                        duration = 300
                    },
                    ObjectAnimator.ofFloat(activity.findViewById<TextView>(ViewIds.tvHold),
                            "alpha", 0f).apply {
                        duration = 300
                    }
            )
            addListener(IntroFadeInListener(activity))
        }
    }

    /**
     * duration is the phase length in milliseconds. The set ends at the later of duration and 4000
     * ms, that is the 300 ms delay plus the 3700 ms scale. For example, 6000 runs the set for 6000
     * ms with the labels settled by 4000 ms. A value of 3000 still runs it for 4000 ms, because
     * the scale animators outlast the ValueAnimator.
     */
    fun createExhaleAnimator(breathingContainer: ViewGroup, duration: Long): Animator {
        return AnimatorSet().apply {
            playTogether(
                    // Fade in and scale exhale label
                    ObjectAnimator.ofFloat(breathingContainer.findViewById<TextView>(ViewIds.tvExhale),
                            "alpha", 1f).apply {
                        // The exhale label fades in from 300 to 1000 ms, after the other labels
                        // have finished fading out at 300 ms.
                        startDelay = 300
                        this.duration = 700
                    },
                    ObjectAnimator.ofFloat(breathingContainer.findViewById<TextView>(ViewIds.tvExhale),
                            "scaleX", 1f).apply {
                        startDelay = 300
                        // With target scale 1 and no start value, the label returns to normal size
                        // from whatever scale it has. If it is already at 1, nothing visibly
                        // changes.
                        this.duration = 3700
                    },
                    ObjectAnimator.ofFloat(breathingContainer.findViewById<TextView>(ViewIds.tvExhale),
                            "scaleY", 1f).apply {
                        startDelay = 300
                        this.duration = 3700
                    },

                    // Hide inhale label
                    ObjectAnimator.ofFloat(breathingContainer.findViewById<TextView>(ViewIds.tvInhale),
                            "alpha", 0f).apply {
                        this.duration = 300
                    },
                    // Hide hold label
                    ObjectAnimator.ofFloat(breathingContainer.findViewById<TextView>(ViewIds.tvHold),
                            "alpha", 0f).apply {
                        this.duration = 300
                    },
                    // Keeps the set running for the whole phase duration
                    ValueAnimator.ofFloat(0.0f, 1f).apply {
                        this.duration = duration
                    }
            )
            // At the set's start the first listener sets the exhale label to alpha 0 and calls
            // visible(). When the set ends, the second resets the inhale label's scale to 1.
            addListener(ExhaleStartListener(breathingContainer, duration))
            addListener(ExhaleEndListener(breathingContainer, duration))
        }
    }

    /**
     * Mirrors createExhaleAnimator for the inhale label but grows it to 1.2 scale.
     * ExhaleEndListener sets that scale back to 1 when an exhale set ends. The set lasts the later
     * of duration and 4000 ms.
     */
    fun createInhaleAnimator(breathingContainer: ViewGroup, duration: Long): Animator {
        return AnimatorSet().apply {
            playTogether(
                    // Fade in and scale up inhale label
                    ObjectAnimator.ofFloat(breathingContainer.findViewById<TextView>(ViewIds.tvInhale),
                            "alpha", 1f).apply {
                        startDelay = 300
                        this.duration = 700
                    },
                    ObjectAnimator.ofFloat(breathingContainer.findViewById<TextView>(ViewIds.tvInhale),
                            "scaleX", 1.2f).apply {
                        startDelay = 300
                        this.duration = 3700
                    },
                    ObjectAnimator.ofFloat(breathingContainer.findViewById<TextView>(ViewIds.tvInhale),
                            "scaleY", 1.2f).apply {
                        startDelay = 300
                        this.duration = 3700
                    },

                    // Hide exhale label
                    ObjectAnimator.ofFloat(breathingContainer.findViewById<TextView>(ViewIds.tvExhale),
                            "alpha", 0f).apply {
                        this.duration = 300
                    },
                    // Hide hold label
                    ObjectAnimator.ofFloat(breathingContainer.findViewById<TextView>(ViewIds.tvHold),
                            "alpha", 0f).apply {
                        this.duration = 300
                    },
                    // Keeps the set running for the whole phase duration
                    ValueAnimator.ofFloat(0.0f, 1f).apply {
                        this.duration = duration
                    }
            )
            // AnimatorSet listeners hear the start and end of the whole set, not of its individual
            // children.
            addListener(BreathingInhaleListener(breathingContainer, duration))
            addListener(BreathingExhaleListener(breathingContainer, duration))
        }
    }

    /**
     * Fades the hold label in from 300 to 1000 ms and the other two labels out. With no scale
     * animators, the set lasts the later of duration and 1000 ms. phase is passed only to the
     * listener.
     */
    fun createPhaseAnimator(breathingContainer: ViewGroup, duration: Long, phase: BreathingPhaseEvent.HoldEvent): Animator {
        return AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(breathingContainer.findViewById<TextView>(ViewIds.tvHold),
                            "alpha", 1f).apply {
                        startDelay = 300
                        this.duration = 700
                    },
                    // Hide inhale label
                    ObjectAnimator.ofFloat(breathingContainer.findViewById<TextView>(ViewIds.tvInhale),
                            "alpha", 0f).apply {
                        this.duration = 300
                    },
                    // Hide exhale label
                    ObjectAnimator.ofFloat(breathingContainer.findViewById<TextView>(ViewIds.tvExhale),
                            "alpha", 0f).apply {
                        this.duration = 300
                    },
                    // Keeps the set running for the whole phase duration
                    ValueAnimator.ofFloat(0.0f, 1f).apply {
                        this.duration = duration
                    }
            )
            addListener(BreathingHoldListener(breathingContainer, duration, phase))

        }
    }

    /**
     * onAnimationEnd also fires after a cancel, so the inhale label's scale returns to 1 whether
     * the exhale set completes or is cancelled.
     */
    private class ExhaleEndListener(private val breathingContainer: ViewGroup, val duration: Long) : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            breathingContainer.findViewById<TextView>(ViewIds.tvInhale).setScale(1f)
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }
    }

    private class ExhaleStartListener(private val breathingContainer: ViewGroup, val duration: Long) : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
            // Alpha is set to 0 before visible() is called, so the label shows only through the
            // delayed fade-in and not at its earlier opacity.
            breathingContainer.findViewById<TextView>(ViewIds.tvExhale).alpha = 0f
            breathingContainer.findViewById<TextView>(ViewIds.tvExhale).visible()
        }
    }

    /**
     * Resolves the six views once, when constructed. Its start callback gives them alpha 0 and the
     * same offsets the enter parts animate from; the other callbacks do nothing.
     */
    private class PreTransitionListener(activity: BoosterActivity,
                                        private val mainTextOffset: Float, private val buttonOffset: Float)
        : Transition.TransitionListener {

        private val textElements = listOf(
                activity.findViewById<TextView>(ViewIds.tvBreathingTitle),
                activity.findViewById<TextView>(ViewIds.tvMeditationTitle),
                activity.findViewById<TextView>(ViewIds.tvCalmingTitle)
        )
        private val elements = listOf(
                activity.findViewById<LinearLayout>(ViewIds.llIndicators),
                activity.findViewById<Button>(ViewIds.btnStart),
                activity.findViewById<ImageView>(ViewIds.ivIndicator)
        )

        override fun onTransitionEnd(transition: Transition) {
        }

        override fun onTransitionResume(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionCancel(transition: Transition) {
        }

        /**
         * The three titles take mainTextOffset, while the indicator row, start button and
         * indicator take buttonOffset, matching the offsets used by their enter parts.
         */
        override fun onTransitionStart(transition: Transition) {
            textElements.forEach {
                it.alpha = 0f
                it.translationY = mainTextOffset
            }
            elements.forEach {
                it.alpha = 0f
                it.translationY = buttonOffset
            }
        }
    }

    /**
     * Resolves the same six views as PreTransitionListener, once, when constructed. Only the end
     * callback acts.
     */
    private class PostTransitionListener(activity: BoosterActivity) : Transition.TransitionListener {

        private val textElements = listOf(
                activity.findViewById<TextView>(ViewIds.tvBreathingTitle),
                activity.findViewById<TextView>(ViewIds.tvMeditationTitle),
                activity.findViewById<TextView>(ViewIds.tvCalmingTitle)
        )

        private val elements = listOf(
                activity.findViewById<LinearLayout>(ViewIds.llIndicators),
                activity.findViewById<Button>(ViewIds.btnStart),
                activity.findViewById<ImageView>(ViewIds.ivIndicator)
        )

        /**
         * Sets all six views to alpha 1 and translationY 0, so they rest fully shown at their
         * laid-out positions after the enter transition.
         */
        override fun onTransitionEnd(transition: Transition) {
            (textElements + elements).forEach {
                it.alpha = 1f
                it.translationY = 0f
            }
        }

        override fun onTransitionResume(transition: Transition) {

        }

        override fun onTransitionPause(transition: Transition) {

        }

        override fun onTransitionCancel(transition: Transition) {
        }

        override fun onTransitionStart(transition: Transition) {

        }
    }
}
