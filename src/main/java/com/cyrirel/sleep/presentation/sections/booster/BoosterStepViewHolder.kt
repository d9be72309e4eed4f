/*
 * Draws one booster step row in a RecyclerView and reports taps on its refresh icon. bind fills
 * the whole row from a BoosterStepVm, choosing title, description, icon and transition name by the
 * step's Navigation value, then sets progress, play state and the refresh icon. bindPayloads
 * handles partial updates: a payload list holding refreshChanged touches only the refresh icon and
 * animates it in, while allChanged falls back to bind.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.ui.util.setScale
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.visible
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_booster_step.*

class BoosterStepViewHolder(
        override val containerView: View,
        private val onRefreshClick: (BoosterStepVm, Int) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val context = containerView.context
    private val breathingText = context.getString(R.string.transition_breathing)
    private val meditationText = context.getString(R.string.transition_meditation)
    private val calmingText = context.getString(R.string.transition_calming)

    // Pops the refresh icon in. It starts at scale 0 and is made visible, then rotates a half turn
    // while growing to full size. All three animators run together.
    private fun animateRefresh() {
        timber.log.Timber.d("animateRefreshAppearance")
        ivRefresh.setScale(0f)
        ivRefresh.visible()
        AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat(ivRefresh, "rotation", 0f, 180f), ObjectAnimator.ofFloat(ivRefresh, "scaleX", 0f, 1f), ObjectAnimator.ofFloat(ivRefresh, "scaleY", 0f, 1f))
            start()
        }
    }

    fun bind(viewModel: BoosterStepVm) {
        // Breathing (Back) rows get no icon, and passing 0 clears any start drawable left from a
        // recycled row.
        val stepIcon = if (viewModel.stepType == Navigation.Back) 0 else R.drawable.icon_sound_white
        when (viewModel.stepType) {
            Navigation.Back -> {
                tvStepName.text = context.getString(R.string.booster_breathing)
                tvDescription.text = viewModel.breathingSettings.activeBreathingConfig.description
                containerView.transitionName = breathingText
            }
            Navigation.Up -> {
                tvStepName.text = context.getString(R.string.booster_calming_sound_step)
                tvDescription.text = viewModel.calmingSound.title
                containerView.transitionName = calmingText
            }
            Navigation.Forward -> {
                tvStepName.text = context.getString(R.string.booster_meditation)
                tvDescription.text = viewModel.meditation.title
                containerView.transitionName = meditationText
            }
            Navigation.Refresh -> Unit
        }
        tvDescription.setCompoundDrawablesWithIntrinsicBounds(stepIcon, 0, 0, 0)

        progressBar.showVisibleOrGone(viewModel.selected)
        // Unselected rows reset to 0 so a recycled bar never shows another step's progress.
        progressBar.progress = if (viewModel.selected) viewModel.progress else 0
        ivPlayPause.isActivated = viewModel.isPlaying
        ivRefresh.showVisibleOrGone(viewModel.showRefresh)
        ivRefresh.isEnabled = viewModel.refreshActive
        // The listener is replaced on every bind so it captures the current view model, and
        // adapterPosition is read at click time. Resetting rotation to 0 makes every click spin a
        // fresh half turn.
        ivRefresh.setOnClickListener {
            onRefreshClick(viewModel, adapterPosition)
            ivRefresh.rotation = 0f
            ivRefresh.animate().rotation(180f)
        }
    }

    fun bindPayloads(viewModel: BoosterStepVm, payloads: MutableList<Any>) {
        payloads.mapNotNull { it as? List<String> }
                .forEach {
                    if (it.contains("refreshChanged")) {
                        ivRefresh.isEnabled = viewModel.refreshActive
                        // Replaced here too, or clicks would still report the view model from the
                        // last full bind.
                        ivRefresh.setOnClickListener {
                            onRefreshClick(viewModel, adapterPosition)
                            ivRefresh.rotation = 0f
                            ivRefresh.animate().rotation(180f)
                        }
                        ivRefresh.showVisibleOrGone(viewModel.showRefresh)
                        if (viewModel.showRefresh) animateRefresh()
                    }

                    // Checked after refreshChanged, so a list with both keys runs the refresh
                    // update and then a full bind over it.
                    if (it.contains("allChanged")) {
                        bind(viewModel)
                    }
                }
    }
}
