/*
 * Renders one melody row: a masked cover image, a selection overlay and a rotation that runs while
 * the row's sound plays or buffers. A full bind reloads the image and resets the animation, while
 * a payload bind only refreshes the animation. The last bound MelodyVm is kept so updateAnimation
 * can read its player state, so one of the bind methods must run before it.
 */
package com.cyrirel.sleep.selectmelody.presentation.item

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.presentation.utils.image.ImageGlide
import com.cyrirel.sleep.ui.util.visible
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import jp.wasabeef.glide.transformations.MaskTransformation
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_alarm_melody.*
import timber.log.Timber

class MelodyViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView),
    LayoutContainer {
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Assigned by both bind methods before updateAnimation reads it.
     */
    private lateinit var melodyVm: MelodyVm

    fun bind(melodyVm: MelodyVm) {
        Timber.e("bind $melodyVm")
        this.melodyVm = melodyVm

        ivOverlay.isSelected = melodyVm.selected

        // The image is center-cropped, then cut by the ring mask drawable.
        val transformation = MultiTransformation<Bitmap>(
                CenterCrop(),
                MaskTransformation(R.drawable.ring_mask)
            )

        val target = object : BitmapImageViewTarget(ivMelody) {
            override fun setResource(resource: Bitmap?) {
                ivMelody.setImageBitmap(resource)
                // The overlay becomes visible only once a bitmap has been delivered.
                ivOverlay.visible()
            }
        }

        ImageGlide.withContext(containerView.context)
            .asBitmap()
            .load(melodyVm.alarmSound.imageUrl)
            .apply(RequestOptions.bitmapTransform(transformation))
            .into(target)

        updateAnimation()
    }


    fun bindPayload(melodyVm: MelodyVm, payloads: List<Any>) {
        Timber.e("bind $this\n$melodyVm\n$payloads")

        this.melodyVm = melodyVm
        // Only payload entries that are lists are checked; a list containing "state_changed"
        // refreshes the animation without reloading the image.
        val filterIsInstance = payloads.filterIsInstance(List::class.java)
        for (list in filterIsInstance) {
            if (list.contains("state_changed")) {
                updateAnimation()
            }
        }
    }

    fun stopAnimation() {
        rotationAnimator?.cancel()
    }

    private fun updateAnimation() {
        val playerState = melodyVm.playerState

        if (playerState is PlayerState.SourcedState.Playing ||
            playerState is PlayerState.SourcedState.Buffering) {
            Timber.e("start anim")
            // Cancelling first keeps a single animator per row.
            rotationAnimator?.cancel()
            val rotation = ivMelody.rotation
            // Starts from the current angle, so a paused cover resumes where it stopped, e.g. 90
            // animates to 450 over 10 seconds and repeats.
            rotationAnimator = ObjectAnimator.ofFloat(ivMelody, "rotation", rotation, rotation + 360)
                .apply {
                    duration = 10000
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        ivMelody.rotation = it.animatedValue as Float
                    }
                    start()
                }
        } else {
            Timber.e("stop anim")
            rotationAnimator?.cancel()
        }
    }

}
