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
import com.bumptech.glide.load.q.h.c_2
import com.bumptech.glide.s.j.f_2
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
        ImageGlide.withView(requireView()).m(requireView().findViewById<ImageView>(R.id.ivGif))
        disposables.e()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImageGlide.withView(requireView())
            .F(R.raw.alarm)
            .l0(true)
            .a1()
            .A0(object :
                f_2<Drawable>(requireView().findViewById<ImageView>(R.id.ivGif)) {

                override fun o(drawable: Drawable?) {

                }

                override fun e(
                    resource: Drawable,
                    transition: com.bumptech.glide.s.k.b_2<in Drawable>?
                ) {
                    requireView().findViewById<ImageView>(R.id.ivGif)!!
                        .setImageDrawable(resource)
                }

            })
        disposables.b(
            router.progressSubject
                .filter(ThirdPageFilter.instance)
                .observeOn(Schedulers.computation())
                .subscribe {
                    startGifAnimation()
                }
        )
    }

    fun startGifAnimation() {
        val gifImageView = requireView().findViewById<ImageView>(R.id.ivGif)!!
        val drawable = gifImageView.drawable
        if (drawable is c_2) {
            val gifDrawable = drawable
            if (!gifDrawable.isRunning) {
                gifDrawable.n()
            }
        }
    }

    companion object {
        fun newInstance() = WelcomeThirdFragment()
    }
}
