/*
 * Binds rows of a meditation list in a RecyclerView: CategoryHolder draws a collapsible category
 * header, and MeditationHolder draws one sound entry with like, lock, selection, duration and
 * narrator controls. A full bind sets every view from the model, while bindPayloads redraws only
 * the parts named by string tokens such as "expandChanged" or "likeChanged" inside List payloads.
 * Both holders send taps back through constructor callbacks and never change their own state, so
 * the visible state changes only when a new model is bound. Each holder returns early when given a
 * model of the other subtype.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.meditation.models.ContentType
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel
import com.cyrirel.sleep.presentation.utils.image.ImageGlide
import com.cyrirel.sleep.ui.util.invisible
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.showVisibleOrInvisible
import com.cyrirel.sleep.ui.util.visible
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_meditation.*
import kotlinx.android.synthetic.main.item_meditation_category.*
import kotlinx.android.synthetic.main.item_narrator.view.*

sealed class BaseMeditationHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    // Default no-op; each subclass binds only its own MeditationListItem subtype and silently
    // ignores any other.
    open fun bind(model: MeditationListItem) {}

    // Partial rebind; in both overrides, payload entries that are not a List are skipped.
    open fun bindPayloads(model: MeditationListItem, payloads: List<Any>) {}

    class CategoryHolder(
        itemView: View,
        private val onExpandClick: (MeditationListItem.SoundCategory) -> Unit
    ) : BaseMeditationHolder(itemView) {

        override fun bind(model: MeditationListItem) {
            if (model !is MeditationListItem.SoundCategory) {
                return
            }
            bindHeader(model)
            bindExpandClick(model)
        }

        override fun bindPayloads(model: MeditationListItem, payloads: List<Any>) {
            if (model !is MeditationListItem.SoundCategory) return
            // Each payload is read as a list of tokens, and when payloads are merged each one is
            // checked, so a token in any of them triggers the update.
            payloads.filterIsInstance<List<Any>>()
                .forEach {
                    if (it.contains("expandChanged")) {
                        // The arrow animates from its previous resting angle to the new one.
                        // Expanding goes from -180 to -360, which looks the same as the 0 that
                        // bindHeader uses for expanded. Collapsing goes from 0 to -180. Forcing
                        // the start angle makes the arrow turn the same way each time.
                        if (model.expanded) {
                            ivExpand.rotation = -180f
                            ivExpand.animate().rotation(-360f)
                        } else {
                            ivExpand.rotation = 0f
                            ivExpand.animate().rotation(-180f)
                        }
                        bindDividers(model)
                    }
                }
            // Rebinding the listener makes a tap pass the new model, with its changed expanded
            // flag, instead of the one captured at the last bind.
            bindExpandClick(model)
        }

        private fun bindHeader(category: MeditationListItem.SoundCategory) {
            tvCategoryName.text = category.title
            ivExpand.rotation = if (category.expanded) 0f else -180f
            bindDividers(category)
        }

        private fun bindExpandClick(category: MeditationListItem.SoundCategory) {
            ivExpand.setOnClickListener {
                onExpandClick.invoke(category)
            }
        }

        /**
         * Example: a collapsed last category shows its bottom divider and bottom space, and its
         * top divider unless it is also first. Once it is expanded, both bottom views are gone.
         */
        private fun bindDividers(category: MeditationListItem.SoundCategory) {
            topDivider.showVisibleOrGone(!category.isFirst)
            bottomDivider.showVisibleOrGone(!category.expanded && category.isLast)
            bottomSpace.showVisibleOrGone(!category.expanded)
        }
    }

    class MeditationHolder(
        itemView: View,
        private val onLikeClick: (MeditationListItem.SoundItem) -> Unit,
        private val narratorClick: (Pair<MeditationKey, MeditationSoundLevel>) -> Unit
    ) : BaseMeditationHolder(itemView) {
        /**
         * Last SoundItem bound to this holder, readable from outside; it is null until the first
         * SoundItem bind.
         */
        var meditation: MeditationListItem.SoundItem? = null
            private set

        /**
         * Running like fade-in, kept so that a later payload or full bind can cancel it when the
         * row is recycled.
         */
        private var animator: ObjectAnimator? = null

        override fun bind(model: MeditationListItem) {
            if (model !is MeditationListItem.SoundItem) return
            meditation = model
            bindMeditation(model)
            bindClickListeners(model)
        }

        override fun bindPayloads(model: MeditationListItem, payloads: List<Any>) {
            if (model !is MeditationListItem.SoundItem) return
            meditation = model
            // Listeners are rebound first so taps report the updated item even when none of the
            // tokens below match.
            bindClickListeners(model)
            payloads.filterIsInstance<List<Any>>()
                .forEach {
                    if (it.contains("likeChanged")) {
                        animator?.cancel()
                        if (model.isFavorite) {
                            // The filled heart starts visible but fully transparent so it fades in
                            // over the outline; the outline is hidden only when the fade ends.
                            ivLikeActive.alpha = 0f
                            ivLikeActive.visible()

                            val animator = ObjectAnimator.ofFloat(ivLikeActive, "alpha", 0f, 1f)
                            animator.start()
                            this.animator = animator
                            animator.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationEnd(animation: Animator) {
                                    ivLikePassive.invisible()
                                }

                                override fun onAnimationStart(animation: Animator) {}

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }
                            })
                            // A cancelled fade-in drops its listeners so the outline icon is not hidden later
                            animator.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    animator.removeAllListeners()
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }

                            })
                        } else {
                            // Unliking is immediate, and alpha is reset to 0 so the next fade-in
                            // starts from transparent.
                            ivLikeActive.invisible()
                            ivLikeActive.alpha = 0f
                            ivLikePassive.visible()
                        }
                    }
                    if (it.contains("checkStateChanged")) {
                        bindSelection(model)
                    }
                    if (it.contains("narratorChanged")) {
                        bindNarrators(model)
                        bindDuration(model)
                    }
                }
        }

        private fun bindMeditation(item: MeditationListItem.SoundItem) {
            // Cancels any like fade left over from the previous item this recycled holder showed,
            // before the like icons are reset below.
            animator?.cancel()
            tvMeditationTitle.text = item.title
            tvMeditationBody.text = item.body
            // Locked items show neither heart and unlocked ones show exactly one; the hidden one
            // is invisible rather than gone so the layout keeps its space.
            ivLikeActive.showVisibleOrInvisible(!item.isLocked && item.isFavorite)
            ivLikePassive.showVisibleOrInvisible(!item.isLocked && !item.isFavorite)
            ivLocked.showVisibleOrGone(item.isLocked)
            ivNew.showVisibleOrGone(item.isNew)
            bindNarrators(item)
            bindDuration(item)
            bindSelection(item)

            // The same placeholder is shown while loading and on load failure.
            ImageGlide.withView(ivImage)
                .load(item.image)
                .centerCrop()
                .placeholder(R.drawable.ic_meditation_placeholder)
                .error(R.drawable.ic_meditation_placeholder)
                .into(ivImage)
        }

        private fun bindClickListeners(item: MeditationListItem.SoundItem) {
            ivLikeActive.setOnClickListener { onLikeClick(item) }
            ivLikePassive.setOnClickListener { onLikeClick(item) }
            // Narrator taps are wired only for MEDITATION content, and each reports the sound key
            // paired with FIRST or SECOND.
            if (item.sound.key.type == ContentType.MEDITATION) {
                narrator1.setOnClickListener {
                    narratorClick.invoke(item.sound.key to MeditationSoundLevel.FIRST)
                }
                narrator2.setOnClickListener {
                    narratorClick.invoke(item.sound.key to MeditationSoundLevel.SECOND)
                }
            }
        }

        private fun bindSelection(item: MeditationListItem.SoundItem) {
            ivSelected.showVisibleOrGone(item.isChecked)
            back.showVisibleOrGone(item.isChecked)
            // The narrator picker appears only for a checked item that has a second sound.
            narratorsView.showVisibleOrGone(item.isChecked && item.sound.sound2 != null)
        }

        private fun bindDuration(item: MeditationListItem.SoundItem) {
            // Treats duration as milliseconds: 125000 gives 125 s, so minutes 2 and seconds 5,
            // shown as "2:05". Minutes are not capped at 59, so 3725000 shows "62:05".
            val minutes = (item.duration / 1000) / 60
            val seconds = (item.duration / 1000) - minutes * 60
            tvDuration.text = String.format("%d:%02d", minutes, seconds)
        }

        private fun bindNarrators(item: MeditationListItem.SoundItem) {
            val second = item.sound.sound2
            // With a second sound, the label becomes the two-narrator string and each narrator
            // chip is activated to match item.narrator. Otherwise the single sound's narrator name
            // is shown.
            if (second != null) {
                tvNarrator.text = containerView.context.getString(R.string.meditation_2_narrators)
                narrator1.tvName.text = item.sound.sound.narrator
                narrator2.tvName.text = second.narrator
                narrator1.isActivated = item.narrator == MeditationSoundLevel.FIRST
                narrator2.isActivated = item.narrator == MeditationSoundLevel.SECOND
            } else {
                tvNarrator.text = item.sound.sound.narrator
            }
        }

    }
}
