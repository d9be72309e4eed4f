package com.cyrirel.sleep.presentation.sections.onboarding.waiting

import android.os.Bundle
import android.view.View
import com.cyrirel.sleep.R
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivity
import com.cyrirel.sleep.ui.base.BaseFragment
import javax.inject.Inject

class WaitingFragment : BaseFragment(R.layout.fragment_waiting) {

    companion object {
        fun instance() = WaitingFragment()
    }

    @Inject
    lateinit var presenter: WaitingPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as OnboardingActivity).onboardingComponent.injectWaitingPage(this)
        presenter.attachView(requireActivity() as WaitingContainer)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
