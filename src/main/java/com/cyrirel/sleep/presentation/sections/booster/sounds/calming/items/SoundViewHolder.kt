/*
 * Binds calming-sound rows and category headers in a RecyclerView list. A full bind redraws an
 * item's title, description, image, like, lock, new, check and playing indicators. A payload bind
 * updates only the parts named by marker strings inside List payloads. Turning a like on fades in
 * the active icon through an ObjectAnimator kept in a field, so any later bind can cancel it
 * before redrawing. Category rows only set their title.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.presentation.sections.booster.sounds.PlayingFeedbackView
import com.cyrirel.sleep.ui.util.invisible
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.showVisibleOrInvisible
import com.cyrirel.sleep.ui.util.visible
import com.bumptech.glide.Glide
import kotlinx.android.extensions.LayoutContainer

/**
 * Base holder whose bind methods do nothing, so each subclass reacts only to the view-model
 * subtype it handles and ignores the others.
 */
sealed class SoundViewHolder(view: View) : RecyclerView.ViewHolder(view), LayoutContainer {

    override val containerView: View = view

    open fun bind(model: CalmingSoundVM) {
        //no op
    }

    open fun bindWithPayloads(model: CalmingSoundVM, payloads: List<Any>) {
        //no op
    }

    class CalmingSoundViewHolder(itemView: View) : SoundViewHolder(itemView) {

        /**
         * Holds the running like fade, if any; full binds and like payloads cancel it first so a
         * recycled row does not keep animating a previous item's icon.
         */
        private var animator: ObjectAnimator? = null

        /**
         * Redraws every part of the row from the item; only the full bind calls it.
         */
        private fun showSound(item: CalmingSoundVM.Item) {
            animator?.cancel()
            itemView.findViewById<TextView>(ViewIds.tvTitle).text = item.title
            itemView.findViewById<TextView>(ViewIds.tvDescription).text = item.description
            val imageView = itemView.findViewById<ImageView>(ViewIds.ivImage)

            Glide.with(itemView)
                .load(item.image)
                .centerCrop()
                .placeholder(R.drawable.ic_calming_placeholder)
                .error(R.drawable.ic_calming_placeholder)
                .into(imageView)

            // Resets the alpha that a like fade or an unlike may have left below 1, because a
            // recycled row would otherwise show a faded or hidden active icon.
            itemView.findViewById<ImageView>(ViewIds.ivLikeActive).alpha = 1f
            // Locked items hide both like icons; otherwise exactly one of the active and passive
            // icons is visible.
            itemView.findViewById<ImageView>(ViewIds.ivLikeActive).showVisibleOrInvisible(
                !item.isLocked && item.isFavorite
            )
            itemView.findViewById<ImageView>(ViewIds.ivLikePassive).showVisibleOrInvisible(
                !item.isLocked && !item.isFavorite
            )
            itemView.findViewById<ImageView>(ViewIds.ivLocked).showVisibleOrGone(item.isLocked)
            itemView.findViewById<ImageView>(ViewIds.ivNew).showVisibleOrGone(item.isNew)
            showCheckState(item)
            showPlayingState(item)
        }

        private fun showCheckState(item: CalmingSoundVM.Item) {
            itemView.findViewById<ImageView>(ViewIds.ivSelected).showVisibleOrInvisible(item.isChecked)
            itemView.findViewById<View>(ViewIds.back).showVisibleOrInvisible(item.isChecked)
        }

        /**
         * Starts or stops the pulse from isPlaying alone; both full binds and playerStateChanged
         * payloads call it.
         */
        private fun showPlayingState(item: CalmingSoundVM.Item) {
            if (item.isPlaying) {
                itemView.findViewById<PlayingFeedbackView>(ViewIds.playingFeedback).startPulse()
            } else {
                itemView.findViewById<PlayingFeedbackView>(ViewIds.playingFeedback).stopPulse()
            }
        }

        /**
         * Last Item bound to this holder; binding a model that is not an Item leaves it unchanged.
         */
        var currentSound: CalmingSoundVM.Item? = null
                private set

        override fun bind(model: CalmingSoundVM) {
            if (model is CalmingSoundVM.Item) {
                currentSound = model
                showSound(model)
            }
        }

        override fun bindWithPayloads(model: CalmingSoundVM, payloads: List<Any>) {
            if (model is CalmingSoundVM.Item) {
                currentSound = model
                // Only List payloads are read; each may carry several marker strings, and every
                // marker present triggers its own partial update.
                payloads.filterIsInstance<List<*>>().forEach {
                    if (it.contains("likeChanged")) {
                        animator?.cancel()
                        // Liking fades the active icon in from alpha 0 over the passive one, and
                        // the passive icon is hidden only once the fade ends.
                        if (model.isFavorite) {
                            val likeView = itemView.findViewById<ImageView>(ViewIds.ivLikeActive)
                            likeView.alpha = 0f
                            likeView.visible()
                            val likeAnimator =
                                ObjectAnimator.ofFloat(likeView, "alpha", 0f, 1f)
                            likeAnimator.start()
                            likeAnimator.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animator: Animator) {
                                    //no op
                                }

                                override fun onAnimationEnd(animator: Animator) {
                                    itemView.findViewById<ImageView>(ViewIds.ivLikePassive).invisible()
                                }

                                override fun onAnimationCancel(animator: Animator) {
                                    //no op
                                }

                                override fun onAnimationStart(animator: Animator) {
                                    //no op
                                }

                            })
                            // On cancel all listeners are removed, so when the cancelled fade then
                            // reports its end, the passive icon is not hidden.
                            likeAnimator.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animator: Animator) {
                                    //no op
                                }

                                override fun onAnimationEnd(animator: Animator) {
                                    //no op
                                }

                                override fun onAnimationCancel(animator: Animator) {
                                    likeAnimator.removeAllListeners()
                                }

                                override fun onAnimationStart(animator: Animator) {
                                    //no op
                                }

                            })
                            // Stored so that the next like payload or full bind can cancel it.
                            animator = likeAnimator
                        } else {
                            // Unliking swaps the icons at once without animation; the next full
                            // bind undoes the alpha of 0.
                            val likeView = itemView.findViewById<ImageView>(ViewIds.ivLikeActive)
                            likeView.invisible()
                            likeView.alpha = 0f
                            itemView.findViewById<ImageView>(ViewIds.ivLikePassive).visible()
                        }
                    }
                    if (it.contains("playerStateChanged")) {
                        showPlayingState(model)
                    }
                    if (it.contains("checkStateChanged")) {
                        showCheckState(model)
                    }
                }
            }
        }
    }

    /**
     * Header row; bindWithPayloads stays the inherited no-op, so payload updates leave the title
     * untouched.
     */
    class CategoryViewHolder(itemView: View) : SoundViewHolder(itemView) {


        override fun bind(model: CalmingSoundVM) {
            if (model is CalmingSoundVM.Category) {
                showCategoryName(model)
            }
        }

        private fun showCategoryName(item: CalmingSoundVM.Category) {
            itemView.findViewById<TextView>(ViewIds.tvCategoryName).text = item.title
        }
    }

}
