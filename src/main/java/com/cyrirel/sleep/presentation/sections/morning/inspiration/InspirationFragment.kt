/*
 * Shows the morning inspiration quote, plays a staggered entrance animation, and draws the quote
 * off-screen into a square bitmap for sharing. onCreate injects the presenter and attaches the
 * fragment as its view. onViewCreated wires the share and back buttons and asks the presenter to
 * load a quote, which comes back through showQuote. Tapping share makes the presenter call
 * renderShareBitmap and then showShareChooser with the intent it builds.
 */
package com.cyrirel.sleep.presentation.sections.morning.inspiration

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener

import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseFragment
import com.cyrirel.sleep.ui.util.dipToPx
import com.cyrirel.sleep.ui.util.visible

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_morning_inspiration.*
import kotlinx.android.synthetic.main.include_inspiration_share_area.view.*

class InspirationFragment : BaseFragment(), InspirationView {

    @Inject lateinit var presenter: InspirationPresenter

    // Showing a quote also advances the stored index at once, so the next load shows the following
    // quote. The presenter's copy of this quote is unaffected, so sharing still uses it.
    override fun showQuote(inspirationQuote: InspirationQuote) {
        tvInspirationQuoteText.text = inspirationQuote.text
        presenter.nextQuote()
    }

    // The share layout is inflated with no parent, so it has no size until it is measured and laid
    // out by hand below. The result is a square bitmap whose sides are share_area_size pixels.
    override fun renderShareBitmap(inspirationQuote: InspirationQuote): Bitmap {
        val shareAreaView =
                LayoutInflater.from(activity)
                        .inflate(R.layout.include_inspiration_share_area, null, false)

        shareAreaView.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_morning_gradient,
                activity?.theme
        )
        // The view is drawn through a software layer that is composited with this dither-enabled
        // paint.
        val p = Paint()
        p.isDither = true
        shareAreaView.setLayerType(View.LAYER_TYPE_SOFTWARE, p)
        shareAreaView.tvInspirationQuoteText.text = inspirationQuote.text
        shareAreaView.shareBoosterLogo.visible()

        val imageSize = resources.getDimensionPixelSize(R.dimen.share_area_size)
        val bitmap: Bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // The same EXACTLY spec is reused for the height, which forces a square of imageSize.
        // Without measure and layout, the detached view would have zero size and draw nothing.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(imageSize, View.MeasureSpec.EXACTLY)
        shareAreaView.measure(widthMeasureSpec, widthMeasureSpec)
        shareAreaView.layout(0, 0, imageSize, imageSize)
        shareAreaView.draw(canvas)

        return bitmap
    }

    // Wraps the presenter's share intent in a chooser, so the user picks the target app every
    // time.
    override fun showShareChooser(intent: Intent) {
        startActivity(Intent.createChooser(intent, "Select application"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before attachView, because presenter is lateinit and reading it
        // earlier throws.
        appComponent.getRitualComponent()
                .injectMorningSection(this)
        presenter.attachView(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_morning_inspiration, container, false)
        // Runs the entrance animations once, just before the first frame is drawn, so the views
        // are hidden and offset before the user sees them at rest.
        OneShotPreDrawListener.add(view, Runnable { playEntranceAnimations() })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutShare.setOnClickListener { presenter.shareQuote() }
        btnBack.setOnClickListener { requireActivity().onBackPressed() }

        // This is called here rather than in onCreate because showQuote writes to the inflated
        // text view.
        presenter.loadQuote()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun playEntranceAnimations() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.let {

            val context = it

            val pandaAnimation = AnimatorSet()
            // The panda starts 44dp to the left and transparent, then slides back to its laid-out
            // position while fading in over 400ms.
            val pandaDeltaX = context.dipToPx(-44f).toFloat()
            ivInspirationPanda.translationX = pandaDeltaX
            ivInspirationPanda.alpha = 0f
            pandaAnimation.playTogether(ObjectAnimator.ofFloat(ivInspirationPanda, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(ivInspirationPanda, "translationX", pandaDeltaX, 0f)
            )
            pandaAnimation.interpolator = AccelerateDecelerateInterpolator()
            pandaAnimation.duration = 400L

            val quoteTextsAnimation = AnimatorSet()
            // The quote text and the sign each start 2dp to the right, 21dp lower and invisible,
            // then drift into place together.
            quoteTextsAnimation.playTogether(
                    listOf(
                            tvInspirationQuoteText,
                            ivInspirationSign
                    ).map { view ->
                        val deltaX = context.dipToPx(2f).toFloat()
                        val deltaY = context.dipToPx(21f).toFloat()
                        view.translationX = deltaX
                        view.translationY = deltaY
                        view.alpha = 0f

                        AnimatorSet().also {
                            it.playTogether(
                                    ObjectAnimator.ofFloat(view, "translationX", deltaX, 0f),
                                    ObjectAnimator.ofFloat(view, "translationY", deltaY, 0f),
                                    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                            )
                        }
                    }
            )
            // Setting the duration on the outer set overrides each child set's duration, so all
            // three properties of both views run for 400ms.
            quoteTextsAnimation.duration = 400L
            quoteTextsAnimation.interpolator = AccelerateDecelerateInterpolator()

            // These three views start hidden. The share hint only fades in, and since it sets no
            // duration it uses ObjectAnimator's default of 300ms.
            listOf(
                    btnBack,
                    layoutShare,
                    tvShareHint
            ).forEach {
                it.alpha = 0f
            }
            val shareHintAnimator = ObjectAnimator.ofFloat(tvShareHint, "alpha", 0f, 1f)

            // The share control and the back button both rise 30dp while fading in. Their start
            // delays of 150ms and 250ms stagger them after the panda and quote, which start at
            // once.
            val appearDeltaY = requireContext().dipToPx(30f).toFloat()
            val shareHandAnimation = AnimatorSet().also {
                it.playTogether(
                        ObjectAnimator.ofFloat(layoutShare, "translationY", appearDeltaY, 0f)
                                .apply {
                                    startDelay = 150L
                                    duration = 400L
                                    interpolator = AccelerateDecelerateInterpolator()
                                },
                        ObjectAnimator.ofFloat(layoutShare, "alpha", 0f, 1f)
                                .apply {
                                    startDelay = 150L
                                    duration = 400L
                                    interpolator = AccelerateDecelerateInterpolator()
                                }
                )
            }
            val backButtonAppearance = AnimatorSet().also { animatorSet ->
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(btnBack, "translationY", appearDeltaY, 0f)
                                .apply {
                                    startDelay = 250L
                                    duration = 400L
                                    interpolator = AccelerateDecelerateInterpolator()
                                },
                        ObjectAnimator.ofFloat(btnBack, "alpha", 0f, 1f)
                                .apply {
                                    startDelay = 250L
                                    duration = 400L
                                    interpolator = AccelerateDecelerateInterpolator()
                                }
                )

            }
            // The outer set has no duration or delay of its own, so every child keeps its own
            // timing. The last to finish is the back button, at 250 + 400 = 650ms.
            AnimatorSet().also {
                it.playTogether(pandaAnimation, quoteTextsAnimation, shareHintAnimator, shareHandAnimation, backButtonAppearance
                )
            }.start()
        }
    }
}
