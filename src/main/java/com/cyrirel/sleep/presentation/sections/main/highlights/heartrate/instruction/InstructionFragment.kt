/*
 * Bottom sheet that shows heart-rate measuring instructions, with an image that moves up and down
 * in a repeating loop. onViewCreated injects and attaches the presenter before it starts the
 * animation. onDestroyView detaches the presenter and cancels the running set. The loop comes from
 * one listener that restarts the set each time it ends, paired with another that removes all
 * listeners when the set is cancelled.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.instruction

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseBottomSheetDialogFragment
import com.cyrirel.sleep.ui.base.MvpView
import com.cyrirel.sleep.ui.util.dipToPx
import javax.inject.Inject

class InstructionFragment : BaseBottomSheetDialogFragment(), MvpView {

    @Inject
    internal lateinit var presenter: InstructionPresenter

    /**
     * Holds the running set so onDestroyView can cancel it; it is null until startAnimation runs.
     */
    private var animator: Animator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_instruction, container, false)
        view.findViewById<Button>(R.id.btnOk).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }

    override fun onDestroyView() {
        presenter.detachView()
        // Cancelling triggers the cancel listener, which removes the set's listeners, including
        // the one that restarts it.
        animator?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to happen here, before attachView, because the presenter field is
        // lateinit.
        appComponent.injectHeartRate(this)
        presenter.attachView(this)
        startAnimation()
    }

    private fun startAnimation() {
        val context = requireContext()
        val startDelta = 1000L
        val duration = 600L
        // The value is negative so the image rises first; 20 dp is converted to pixels.
        val distance = -context.dipToPx(20f).toFloat()

        val set = AnimatorSet().apply {
            val up = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.ivInstruction), "translationY", 0f, distance).apply { this.duration = duration }
            // In a sequential set this start delay counts from the end of up. That gives 600 ms
            // up, a 1000 ms pause and 600 ms down, so one loop lasts about 2200 ms.
            val down = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.ivInstruction), "translationY", distance, 0f).apply { startDelay = startDelta; this.duration = duration }
            playSequentially(up, down)
            addListener(AnimatorEndListener(this))
            addListener(AnimatorCancelListener(this))
            start()
        }
        animator = set

    }

    companion object InstructionFragmentFactory {
        fun create(): InstructionFragment {
            return InstructionFragment()
        }
    }

    // Restarts the set when it ends so the animation loops
    class AnimatorEndListener(val set: AnimatorSet) : Animator.AnimatorListener{
        override fun onAnimationEnd(animator: Animator) {
            set.start()
        }

        override fun onAnimationRepeat(animator: Animator) {

        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {

        }
    }

    // Drops all listeners on cancel so the loop stops
    class AnimatorCancelListener(val set: AnimatorSet) : Animator.AnimatorListener{
        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {

        }

        override fun onAnimationCancel(animator: Animator) {
            set.removeAllListeners()
        }

        override fun onAnimationStart(animator: Animator) {
        }
    }

}
