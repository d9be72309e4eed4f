package com.cyrirel.sleep.presentation.sections.morning.animation.view

import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.view.View
import com.cyrirel.sleep.R
import com.cyrirel.sleep.presentation.sections.morning.animation.MorningAnimations
import com.cyrirel.sleep.presentation.sections.morning.quality.MorningActivity
import com.cyrirel.sleep.presentation.sections.morning.quality.QualityRouter
import com.cyrirel.sleep.ui.base.BaseFragment
import javax.inject.Inject

// Alarm feedback step of the morning flow: plays the entrance animation and hands over to the next content.
class AnimationFragment : BaseFragment(R.layout.fragment_morning_sound_feedback) {

    @Inject
    lateinit var router: QualityRouter

    private var animatorSet: AnimatorSet? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        require(context is MorningActivity)
        context.component.injectMorningItem(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animatorSet = MorningAnimations.entranceAnimation(view)
        animatorSet?.start()
        view.findViewById<View>(R.id.btnSkip)!!.setOnClickListener {
            router.alarmSubject.onNext(Unit)
        }
    }

    override fun onDestroyView() {
        animatorSet?.cancel()
        animatorSet?.removeAllListeners()
        super.onDestroyView()
    }
}
