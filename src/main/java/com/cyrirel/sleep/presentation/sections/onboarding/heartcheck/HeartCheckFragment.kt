/*
 * Shows the onboarding heart-rate step: a pulsing heart image, a measure button and a later
 * button. onViewCreated attaches the presenter, which subscribes to nextClicks and laterClicks.
 * Each stream runs its side effect (the camera permission check, or navigating on) before the
 * presenter logs analytics. With camera permission, HeartRateActivity opens for a result. A
 * successful result, or the later button, ends the step through the hosting activity's
 * HeartCheckRouter. The heart animation runs only between onStart and onStop.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.heartcheck

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.presentation.sections.main.highlights.createScaleAnimator
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.CameraPermissionActivity
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateActivity
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateSource
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivity
import com.cyrirel.sleep.ui.base.BaseFragment
import com.cyrirel.sleep.ui.util.rxClick
import io.reactivex.Observable
import permissions.dispatcher.PermissionRequest
import javax.inject.Inject

class HeartCheckFragment : BaseFragment(R.layout.fragment_check_heart), HeartCheckView {

    companion object Factory {

        fun newInstance() = HeartCheckFragment()
    }

    /**
     * Injected in onCreateView, so it is set before onViewCreated attaches the view.
     */
    @Inject
    lateinit var presenter: HeartCheckPresenter

    /**
     * Pulse animation, recreated on each onStart and cleared in onStop.
     */
    private var animator: Animator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottom = requireView().findViewById<View>(ViewIds.bottomBtns)!!
        val measuB = bottom.findViewById<Button>(ViewIds.btnNext)!!

        // Relabels the shared bottom button as the measure action.
        measuB.text = getString(R.string.heart_measure)

        // Back leaves the step through the activity's own back handling.
        requireView().findViewById<View>(ViewIds.btnBack)!!.setOnClickListener {
            requireActivity().onBackPressed()
        }


        // Must come after the layout exists, since attachView calls nextClicks and laterClicks,
        // which find buttons through requireView.
        presenter.attachView(this)

    }

    override fun nextClicks(): Observable<Unit> {
        val bottom = requireView().findViewById<View>(ViewIds.bottomBtns)!!
        val measuB = bottom.findViewById<Button>(ViewIds.btnNext)!!

        // doOnNext runs before the presenter's subscriber, so each tap first starts the permission
        // check and then logs the measure-started event.
        return measuB
                .rxClick()
                .observeOn(Schedulers.computation())
                .doOnNext {
                    showHeartRateScreenWithPermissionCheck()
                }
    }

    override fun laterClicks(): Observable<Unit> {
        val bottom = requireView().findViewById<View>(ViewIds.bottomBtns)!!
        val laterButton = bottom.findViewById<TextView>(ViewIds.btnLater)!!

        // The hosting activity must implement HeartCheckRouter, or this cast throws on tap.
        return laterButton
                .rxClick()
                .observeOn(Schedulers.computation())
                .doOnNext {
                    (requireActivity() as HeartCheckRouter).navigate(HeartCheckAction.Done)
                }
    }

    fun openHeartRateScreen() {
        // onActivityResult matches request code 101, which is separate from the permission request
        // code.
        startActivityForResult(HeartRateActivity.createIntent(requireActivity(), HeartRateSource.ONBOARDING), 101)
        requireActivity().overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    fun openCameraPermission() {
        // Started without a result, so coming back from it does not advance the step.
        startActivity(CameraPermissionActivity.createIntent(requireActivity()))
        requireActivity().overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    fun proceedWithPermissionRequest(request: PermissionRequest) {
        // Used in the rationale case; proceed sends the camera permission request again.
        request.proceed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful measurement advances; a cancelled or other result leaves the user on
        // this step.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Navigation runs 500 ms after the measurement screen returns its result.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    (requireActivity() as HeartCheckRouter).navigate(HeartCheckAction.Done)
                }, 500
            )
        }
    }

    /**
     * Injection happens before super, so presenter is ready; the host must be OnboardingActivity
     * or the cast fails.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as OnboardingActivity).onboardingComponent.injectOnboardingStep(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands off to the shared camera-permission handling, which ignores other request codes.
        handlePermissionResult(requestCode, grantResults)
    }


    override fun onStart() {
        super.onStart()
        // Each animation frame sets both axes to the same value, so the heart scales evenly.
        animator = createScaleAnimator {
            val scale = it.animatedValue as Float
            // Skips frames that arrive after the view is gone, where requireView would throw.
            if (view != null) {
                requireView().findViewById<ImageView>(ViewIds.ivHeart)!!.scaleX = scale
                requireView().findViewById<ImageView>(ViewIds.ivHeart)!!.scaleY = scale
            }
        }
        animator?.start()
    }

    override fun onStop() {
        // Listeners are removed before cancel so cancelling sends no end callbacks to them.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        super.onStop()
    }


}
