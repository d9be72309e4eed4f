/*
 * Shows a two-step tutorial overlay that inflates its own layout, dims the screen with a blurred
 * image and leaves a hole over one target view in the hosting Activity. showFirstStep or
 * showSecondStep finds the target, then records its center and a sized mask drawable in
 * targetCenter and targetMask. setBlur and onTouchEvent both read those two fields: setBlur cuts
 * the mask shape out of a supplied blur bitmap, and onTouchEvent uses them to decide which touches
 * to consume. setBlur returns without drawing until a show method has found its target, so it has
 * to be called after one. Steps are hidden through tryFadeOutSteps or the two hide animators, and
 * the got-it button forwards its clicks to gotItListener.
 */
package com.cyrirel.sleep.presentation.sections.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.util.dipToPx
import com.cyrirel.sleep.ui.util.locationOnScreen
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.visible

/**
 * Must be built with an Activity context, because both show methods cast context to Activity and
 * would throw ClassCastException otherwise.
 */
class GuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Center of the highlighted target, taken from locationOnScreen plus half the target's size.
     * It stays null until a show method finds its target and keeps its old value when a later
     * lookup fails.
     */
    var targetCenter: Pair<Int, Int>? = null
    /**
     * Mask whose bounds give the hole's size: the show methods size it at origin 0,0 and setBlur
     * recenters it on targetCenter.
     */
    var targetMask: Drawable? = null
    var gotItListener: (() -> Unit)? = null

    /**
     * Filled lazily by findCachedView and never cleared, so the inflated layout must not be
     * replaced.
     */
    private val viewCache = HashMap<Int, View>()
    /**
     * SRC_OUT keeps source pixels only where the destination is transparent, so a blur drawn with
     * this paint covers everything except where the mask was painted.
     */
    private val clearPaint: Paint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }

    init {
        // The layout must be attached before the button lookup below, which would otherwise find
        // nothing.
        inflate(context, R.layout.include_guide, this)
        findCachedView(ViewIds.btnGotIt)
            .setOnClickListener {
                gotItListener?.invoke()
            }
    }

    /**
     * Searches the hierarchy only on the first request for an id, and later calls return the
     * stored view.
     */
    fun findCachedView(id: Int): View {
        return viewCache.getOrPut(
            key = id,
            defaultValue = { findViewById(id) }
        )
    }

    /**
     * Fades both step containers and the blur together and sets all three gone at the end, so
     * isAnyStepVisible turns false and touches stop being consumed.
     */
    private fun fadeOutStepsAndBlur() {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(findCachedView(ViewIds.step1), "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(findCachedView(ViewIds.step2), "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(findCachedView(ViewIds.ivBlur) as ImageView, "alpha", 1f, 0f)
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    findCachedView(ViewIds.step1).gone()
                    findCachedView(ViewIds.step2).gone()
                    (findCachedView(ViewIds.ivBlur) as ImageView).gone()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }.start()
    }

    /**
     * Returns an unstarted animator that the caller must start. On end only step1 is set gone, and
     * the blur view stays VISIBLE at alpha 0.
     */
    fun createHideStep1Animator(): AnimatorSet = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(findCachedView(ViewIds.step1), "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(findCachedView(ViewIds.ivBlur) as ImageView, "alpha", 1f, 0f)
        )
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                findCachedView(ViewIds.step1).gone()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    /**
     * Mirrors the step-one animator for step2, and its end sets step2 gone.
     */
    fun createHideStep2Animator(): AnimatorSet = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(findCachedView(ViewIds.step2), "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(findCachedView(ViewIds.ivBlur) as ImageView, "alpha", 1f, 0f)
        )
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                findCachedView(ViewIds.step2).gone()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    /**
     * Drives both touch blocking and tryFadeOutSteps, and treats INVISIBLE the same as GONE.
     */
    fun isAnyStepVisible(): Boolean =
        findCachedView(ViewIds.step1).visibility == View.VISIBLE || findCachedView(ViewIds.step2).visibility == View.VISIBLE


    /**
     * Returns true only when a fade was started, so the caller can tell whether there was a step
     * to dismiss.
     */
    fun tryFadeOutSteps(): Boolean {
        return if (isAnyStepVisible()) {
            fadeOutStepsAndBlur()
            true
        } else {
            false
        }
    }

    fun showFirstStep() {
        // If the target view is missing, targetCenter and targetMask keep their previous values,
        // so the margin below uses old data or 0.
        val content: View? = (context as Activity).findViewById(R.id.cbCalming)
        if (content != null) {
            val xy = content.locationOnScreen()
            // The mask is the target plus 3 dp on each side. For example, a 100x40 px view with
            // dipToPx(3f) = 9 gets bounds 0,0,118,58, and at location (20,300) its center is
            // (70,320).
            context.getDrawable(R.drawable.circle_mask)!!.apply {
                setBounds(
                    0,
                    0,
                    content.width + context.dipToPx(3f) * 2,
                    content.height + context.dipToPx(3f) * 2
                )
                targetCenter = Pair(xy[0] + content.width / 2, xy[1] + content.height / 2)
                targetMask = this
            }
        }
        val contentGuide = findCachedView(ViewIds.step1).findViewById<View>(ViewIds.contentGuide1)
        val params = findCachedView(ViewIds.step1).findViewById<View>(ViewIds.contentGuide1).layoutParams as ConstraintLayout.LayoutParams
        // Places the step-one content's top at the target's center y, 320 in the example above.
        // The left margin is copied from this view's own margin, or 0 when its params have none.
        params.setMargins(
            (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            targetCenter?.second ?: 0,
            0,
            0
        )
        contentGuide.layoutParams = params

        val slideYDistance = context.dipToPx(30f).toFloat()

        // These start values match the animators below, so the text does not flash at full alpha
        // before the delayed animations begin.
        arrayOf(
            findCachedView(ViewIds.tvGuideTitle1),
            findCachedView(ViewIds.tvGuideText1)
        ).forEach { view ->
            view.alpha = 0f
            view.translationY = slideYDistance
        }

        // The blur fades in at once, the title follows after 250 ms and the text after 300 ms,
        // each sliding up by 30 dp.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(findCachedView(ViewIds.ivBlur) as ImageView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(
                    findCachedView(ViewIds.tvGuideTitle1),
                    "alpha",
                    0f,
                    1f
                ).apply {
                    startDelay = 250
                },
                ObjectAnimator.ofFloat(
                    findCachedView(ViewIds.tvGuideTitle1),
                    "translationY",
                    slideYDistance,
                    0f
                ).apply {
                    startDelay = 250
                },
                ObjectAnimator.ofFloat(
                    findCachedView(ViewIds.tvGuideText1),
                    "alpha",
                    0f,
                    1f
                ).apply {
                    startDelay = 300
                },
                ObjectAnimator.ofFloat(
                    findCachedView(ViewIds.tvGuideText1),
                    "translationY",
                    slideYDistance,
                    0f
                ).apply {
                    startDelay = 300
                }
            )
        }.start()

        // Only one step is shown at a time, so showing step1 hides step2.
        findCachedView(ViewIds.ivBlur).visible()
        findCachedView(ViewIds.step2).gone()
        findCachedView(ViewIds.step1).visible()
    }

    fun showSecondStep() {

        val content: View? = (context as Activity).findViewById(R.id.calming)
        if (content != null) {
            val xy = content.locationOnScreen()
            context.getDrawable(R.drawable.ritual_step_mask)!!.apply {
                // Half of start_ritual_margin_bottom is added on each side. For example, a 24 px
                // dimension gives margin 12 and a mask 24 px wider and taller than the target.
                val margin = context.resources.getDimensionPixelSize(R.dimen.start_ritual_margin_bottom) / 2
                setBounds(
                    0,
                    0,
                    content.width + margin * 2,
                    content.height + margin * 2
                )
                targetCenter = Pair(xy[0] + content.width / 2, xy[1] + content.height / 2)
                targetMask = this
            }
        }
        val contentGuide = findCachedView(ViewIds.step2).findViewById<View>(ViewIds.contentGuide2)
        val params = findCachedView(ViewIds.step2).findViewById<View>(ViewIds.contentGuide2).layoutParams as ConstraintLayout.LayoutParams
        // The top margin is the target's center y plus half the mask height, which puts the
        // content just below the hole: center y 500 with a 120 px mask gives 560.
        params.setMargins(
            (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            (targetCenter?.second ?: 0) + (targetMask?.bounds?.height()?.div(2) ?: 0),
            0,
            0
        )
        contentGuide.layoutParams = params

        val slideYDistance = context.dipToPx(30f).toFloat()
        // The got-it button also starts hidden and offset, and animates in last at 350 ms, after
        // the title at 250 ms and the text at 300 ms.
        arrayOf(
            findCachedView(ViewIds.tvGuideTitle2),
            findCachedView(ViewIds.tvGuideText2),
            findCachedView(ViewIds.btnGotIt)
        ).forEach { view ->
            view.alpha = 0f
            view.translationY = slideYDistance
        }

        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(findCachedView(ViewIds.ivBlur) as ImageView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(
                    findCachedView(ViewIds.tvGuideTitle2),
                    "alpha",
                    0f,
                    1f
                ).apply {
                    startDelay = 250
                },
                ObjectAnimator.ofFloat(
                    findCachedView(ViewIds.tvGuideTitle2),
                    "translationY",
                    slideYDistance,
                    0f
                ).apply {
                    startDelay = 250
                },
                ObjectAnimator.ofFloat(
                    findCachedView(ViewIds.tvGuideText2),
                    "alpha",
                    0f,
                    1f
                ).apply {
                    startDelay = 300
                },
                ObjectAnimator.ofFloat(
                    findCachedView(ViewIds.tvGuideText2),
                    "translationY",
                    slideYDistance,
                    0f
                ).apply {
                    startDelay = 300
                },
                ObjectAnimator.ofFloat(
                    findCachedView(ViewIds.btnGotIt),
                    "alpha",
                    0f,
                    1f
                ).apply {
                    startDelay = 350
                },
                ObjectAnimator.ofFloat(
                    findCachedView(ViewIds.btnGotIt),
                    "translationY",
                    slideYDistance,
                    0f
                ).apply {
                    startDelay = 350
                }
            )
        }.start()

        findCachedView(ViewIds.ivBlur).visible()
        // Only one step is shown at a time, so showing step2 hides step1.
        findCachedView(ViewIds.step1).gone()
        findCachedView(ViewIds.step2).visible()
    }

    // While a step is shown, touches outside the highlighted target are consumed.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no visible step nothing is consumed, and the same holds when no target has been
        // recorded yet.
        return if (!isAnyStepVisible()) {
            false
        } else {
            val targetCenter = this.targetCenter
            val targetMask = this.targetMask
            if (targetCenter == null || targetMask == null) {
                false
            } else {
                with(targetCenter) {
                    // The rectangle is the mask's size centered on targetCenter. With center
                    // (70,320) and a 118x58 mask it spans 11,291 to 129,349, so a touch at
                    // (50,310) is inside and returns false, while one at (200,320) returns true.
                    val borderRect = Rect(
                        first - targetMask.bounds.width() / 2,
                        second - targetMask.bounds.height() / 2,
                        first + targetMask.bounds.width() / 2,
                        second + targetMask.bounds.height() / 2
                    )
                    !borderRect.contains(event.x.toInt(), event.y.toInt())
                }
            }
        }
    }

    // Draws the blurred background with the target mask cut out of it.
    fun setBlur(blur: Bitmap) {
        val targetCenter = this.targetCenter
        val targetMask = this.targetMask
        if (targetCenter == null || targetMask == null) return

        // The bitmap matches this view's current size, so the view must already be laid out, since
        // createBitmap throws when width or height is 0.
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)

        // Moves the mask from its origin-based bounds to be centered on targetCenter, keeping the
        // half-width and half-height: 118x58 at (70,320) becomes 11,291,129,349.
        targetMask.setBounds(
            targetCenter.first - targetMask.bounds.width() / 2,
            targetCenter.second - targetMask.bounds.height() / 2,
            targetCenter.first + targetMask.bounds.width() / 2,
            targetCenter.second + targetMask.bounds.height() / 2
        )

        // The mask is drawn first as the destination, so the blur drawn next with clearPaint fills
        // only the pixels the mask left transparent.
        targetMask.draw(canvas)

        canvas.drawBitmap(
            blur,
            0f,
            0f,
            clearPaint
        )

        (findCachedView(ViewIds.ivBlur) as ImageView).setImageBitmap(bitmap)
    }
}
