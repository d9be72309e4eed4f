/*
 * Shows ProblemVm items as clickable cards, with a large layout for up to six items and a small
 * one beyond that. DiffUtil payloads from ProblemDiffCallback reach bindPayloads, which refreshes
 * only the hint animation or the selection instead of rebinding the whole row. Each holder keeps
 * at most one looping scale animation on its content view. The animation starts after a delay
 * staggered by adapter position and is cancelled when the view detaches or the item stops
 * animating.
 */
package com.cyrirel.sleep.problems

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cyrirel.sleep.R

class ProblemAdapter(private val clickListener: (ProblemVm) -> Unit) :
        ListAdapter<ProblemVm, ProblemAdapter.ProblemViewHolder>(ProblemDiffCallback()) {

    /**
     * These are used only to choose a layout in onCreateViewHolder; the two values just need to
     * differ.
     */
    private val largeViewType = 1
    private val smallViewType = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProblemViewHolder {
        val layout = if (viewType == largeViewType) R.layout.item_problem else R.layout.item_problem_small
        return ProblemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        layout, parent,
                        false
                ), clickListener
        )
    }

    override fun onBindViewHolder(holder: ProblemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewDetachedFromWindow(holder: ProblemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    /**
     * A non-empty payload list means the diff reported only flag changes; an empty one falls
     * through to the full bind above.
     */
    override fun onBindViewHolder(holder: ProblemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            holder.bindPayloads(getItem(position), payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends on the size of the whole list, not on the position, so every row uses
        // the small layout once there are 7 or more items.
        return if (itemCount > 6) smallViewType else largeViewType
    }

    inner class ProblemViewHolder(
            override val containerView: View, private val clickListener: (ProblemVm) -> Unit
    ) :
            RecyclerView.ViewHolder(containerView), kotlinx.android.extensions.LayoutContainer {

        private val nameView: TextView = containerView.findViewById(R.id.tvName)!!
        private val iconView: ImageView = containerView.findViewById(R.id.ivIcon)!!
        private val contentView: View = containerView.findViewById(R.id.content)!!
        /**
         * Holds the running looping set so it can be cancelled; the set's doOnCancel sets this
         * back to null.
         */
        private var currentAnimator: Animator? = null

        fun bind(problemVm: ProblemVm) {
            nameView.text = problemVm.title
            containerView.setOnClickListener {
                // The position is read at click time, so the listener reports the current item
                // after moves; NO_POSITION, seen while the holder is being removed, is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) clickListener(getItem(adapterPosition))
            }
            updateHintAnimation(problemVm)
            updateSelection(problemVm)
        }

        /**
         * Each payload is a list of DIFF_* strings, and several may be merged for one bind, so
         * every list is checked and both updates may run.
         */
        fun bindPayloads(problemVm: ProblemVm, payloads: List<Any>) {
            payloads
                    .filterIsInstance(MutableList::class.java)
                    .forEach { bundle ->
                        if (bundle.contains(DIFF_ANIMATION)) {
                            updateHintAnimation(problemVm)
                        }
                        if (bundle.contains(DIFF_SELECTION)) {
                            updateSelection(problemVm)
                        }
                    }
        }

        fun onDetached() {
            resetAnimation()
        }

        private fun updateHintAnimation(problemVm: ProblemVm) {
            if (problemVm.animate) {
                // The start is staggered by position: position 2 waits 600 ms, then
                // startAnimator's own 1000 ms delay passes before it shrinks.
                startHintAnimation(adapterPosition * 300L)
            } else {
                resetAnimation()
            }
        }

        private fun updateSelection(problemVm: ProblemVm) {
            containerView.isSelected = problemVm.selected
            val imageResId = if (problemVm.selected) problemVm.imageActive else problemVm.imagePassive
            iconView.setImageResource(imageResId)
        }

        private fun startHintAnimation(offset: Long) {
            // Cancelling the previous set runs its doOnCancel, which drops its listeners,
            // including the restart hook.
            currentAnimator?.cancel()
            val animatorSet = AnimatorSet()
            animatorSet.startDelay = offset

            // One listener drives both axes from whichever animator's float value is current, so
            // the shrink and grow steps share it.
            val updateListener = ValueAnimator.AnimatorUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                contentView.scaleX = scale
                contentView.scaleY = scale
            }

            // One cycle waits 1000 ms, shrinks to 95% over 300 ms, then grows back over 300 ms.
            val startAnimator = ObjectAnimator.ofFloat(1f, 0.95f)
            startAnimator.startDelay = 1000
            startAnimator.duration = 300
            startAnimator.addUpdateListener(updateListener)
            val endAnimator = ObjectAnimator.ofFloat(0.95f, 1f)
            endAnimator.duration = 300
            endAnimator.addUpdateListener(updateListener)

            animatorSet.playSequentially(startAnimator, endAnimator)
            // repeat the hint in a loop, without the initial offset
            animatorSet.doOnEnd {
                // Zeroing the delay keeps the position stagger for the first run only; the 1000 ms
                // pause inside startAnimator still applies on every loop.
                animatorSet.startDelay = 0
                animatorSet.start()
            }
            animatorSet.doOnCancel {
                timber.log.Timber.d("doOnCancel")
                animatorSet.removeAllListeners()
                currentAnimator = null
            }
            animatorSet.start()
            currentAnimator = animatorSet
        }

        /**
         * Scale is reset because cancelling mid-cycle leaves the view partly shrunk, and a
         * recycled view must start at full size.
         */
        private fun resetAnimation() {
            currentAnimator?.cancel()
            contentView.scaleX = 1f
            contentView.scaleY = 1f
        }


    }

    companion object {
        const val DIFF_ANIMATION = "hintAnimation"
        const val DIFF_SELECTION = "selection"
    }
}
