/*
 * Shows the third onboarding page with a GIF that is loaded when the view is created but played
 * only once the shared progress stream reports index 2. onViewCreated starts a Glide load into the
 * ivGif ImageView with a custom target. It then subscribes to the progress stream, and that
 * subscription calls startGifAnimation. onDestroyView cancels the Glide request and disposes the
 * subscription. Injection in onCreateView casts the host to OnboardingActivity, so router is ready
 * before onViewCreated uses it.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.welcome.items

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivity
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivityHolder
import com.cyrirel.sleep.presentation.utils.image.ImageGlide
import com.cyrirel.sleep.ui.base.BaseFragment
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class WelcomeThirdFragment : BaseFragment() {

    @Inject
    lateinit var router: OnboardingActivityHolder

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as OnboardingActivity).onboardingComponent.injectWelcomeItemThree(this)
        return inflater.inflate(R.layout.item_welcome_3, container, false)
    }

    override fun onDestroyView() {
        // Clearing the request for ivGif cancels a load still running and releases the drawable
        // Glide gave the view.
        ImageGlide.withView(requireView()).clear(requireView().findViewById<ImageView>(R.id.ivGif)!!)
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // skipMemoryCache(true) loads a fresh drawable each time, so this page does not reuse a
        // GIF cached in memory.
        ImageGlide.withView(requireView())
            .load(R.raw.alarm)
            .skipMemoryCache(true)
            .centerInside()
            .into(object :
                ImageViewTarget<Drawable>(requireView().findViewById<ImageView>(R.id.ivGif)) {

                // Left empty, so base-class paths that pass a resource through here do not change
                // the ImageView. The loaded drawable is set in onResourceReady instead.
                override fun setResource(drawable: Drawable?) {

                }

                // This skips the base class handling, which would apply the transition and start
                // an animated drawable. The GIF is only set here, and playing is left to
                // startGifAnimation.
                override fun onResourceReady(
                    resource: Drawable,
                    transition: com.bumptech.glide.request.transition.Transition<in Drawable>?
                ) {
                    requireView().findViewById<ImageView>(R.id.ivGif)!!
                        .setImageDrawable(resource)
                }

            })
        // Only index 2 gets through, so the GIF plays when this page is reached.
        disposables.add(
            router.progressSubject
                .filter(ThirdPageFilter.instance)
                .observeOn(Schedulers.computation())
                .subscribe {
                    startGifAnimation()
                }
        )
    }

    /**
     * Does nothing when the view holds no GifDrawable, for example before the load ends. The
     * isRunning check keeps a playing GIF from being started again.
     */
    fun startGifAnimation() {
        val gifImageView = requireView().findViewById<ImageView>(R.id.ivGif)!!
        val drawable = gifImageView.drawable
        if (drawable is GifDrawable) {
            val gifDrawable = drawable
            if (!gifDrawable.isRunning) {
                gifDrawable.start()
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = WelcomeThirdFragment()
    }
}
