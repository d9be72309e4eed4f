/*
 * Dialog that gates heart-rate measurement behind either a subscription purchase or a rewarded ad,
 * then opens the measuring screen once the camera permission is held. Through UnlockView it
 * exposes streams for shown, temporary-unlock clicks and subscription results, plus display
 * methods, and it binds to the injected presenter in onViewCreated. Rewarded ads from AdMob or
 * Facebook set the rewarded flag through their listeners, and when the ad closes that flag decides
 * whether measurement opens. Every path to HeartRateActivity goes through the
 * PermissionsDispatcher check openHeartRateMeasureWithPermissionCheck.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.unlock

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.jalvivo.rxbilling.client.RxBilling
import com.cyrirel.sleep.R
import com.cyrirel.sleep.remoteconfig.AdMobNetwork
import com.cyrirel.sleep.remoteconfig.AdType
import com.cyrirel.sleep.remoteconfig.FacebookNetwork
import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager
import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import com.cyrirel.sleep.ads.rewarded.DefaultRewardedVideoAdListener
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.BaseDialogFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.CameraPermissionActivity
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateActivity
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateSource
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionActivity
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.visible
import com.facebook.ads.RewardedVideoAd
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class UnlockDialogFragment : BaseDialogFragment(), UnlockView {

    @Inject
    internal lateinit var presenter: UnlockPresenter

    @Inject
    internal lateinit var rxBilling: RxBilling

    /**
     * Ad cache named for the heart-rate card; its mediator's Facebook and AdMob rewarded loaders
     * receive this dialog's listeners.
     */
    @Inject
    @field:Named("HeartRateCard")
    lateinit var adLoader: CachedAdManager

    /**
     * Set once a reward is earned on either network. It is saved in the instance state so a
     * recreated dialog still remembers it.
     */
    private var rewarded: Boolean = false

    /**
     * PublishSubjects emit only to current subscribers, so an event sent before something
     * subscribes is lost.
     */
    private val shownSubject: PublishSubject<Unit> = PublishSubject.create()
    private val subscriptionResults: PublishSubject<Unit> = PublishSubject.create()


    /**
     * Facebook callbacks: completing the video marks the reward, and closing it checks the flag.
     */
    private val adListener = object : DefaultRewardedVideoAdListener() {
        override fun onRewardedVideoClosed() {
            timber.log.Timber.d("onRewardedVideoClosed")
            closeIfRewarded()
        }

        override fun onRewardedVideoCompleted() {
            timber.log.Timber.d("rewarded")
            rewarded = true
        }

    }

    private val rewardListener = object : OnUserEarnedRewardListener {
        override fun onUserEarnedReward(it: RewardItem) {
            timber.log.Timber.d("rewarded")
            rewarded = true
        }
    }

    /**
     * AdMob dismissal callback, registered with the AdMob loader in onCreate. A dismissed ad
     * without a reward leaves the dialog open.
     */
    private val closeListener = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            timber.log.Timber.d("onRewardedAdClosed")
            closeIfRewarded()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return LayoutInflater
            .from(requireContext())
            .inflate(R.layout.dialog_unlock, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the flag saved in onSaveInstanceState; a fresh dialog starts unrewarded.
        rewarded = savedInstanceState?.getBoolean("rewarded") ?: false
        // Each listener added here is removed in onDestroy; without that, the shared loaders would
        // keep referencing this dialog.
        adLoader.getAdMediator().rewardedFbLoader.listeners.add(adListener)
        adLoader.getAdMediator().rewardedAdMobLoader.listeners.add(closeListener)
        // Registers a BillingConnectionManager for rxBilling as an observer of this fragment's
        // lifecycle.
        lifecycle.addObserver(BillingConnectionManager(rxBilling))
    }

    /**
     * Injection runs in onAttach because onCreate, which follows, already uses adLoader and
     * rxBilling.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as BaseActivity).appComponent.injectUnlockDialog(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tvThisFeature).text =
            getString(R.string.unlock_this_feature_is_free)
        requireView().findViewById<TextView>(R.id.tvTempUnlockAction).text =
            getString(R.string.unlock_measure_hr_once)
        requireView().findViewById<Button>(R.id.btnUnlockForever).text =
            getString(R.string.unlock_all_features)

        requireView().findViewById<ImageView>(R.id.ivPlayAd).visible()

        requireView().findViewById<View>(R.id.outsideArea).setOnClickListener { dismissAllowingStateLoss() }
        // The no-op listener makes the card clickable, so taps on it are consumed instead of
        // reaching the dismissing area behind it.
        requireView().findViewById<CardView>(R.id.cardUnlock).setOnClickListener(NoOpClickListener)
        requireView().findViewById<Button>(R.id.btnUnlockForever).setOnClickListener {
            // The purchase screen's outcome comes back through onActivityResult under
            // REQ_CODE_BUY.
            startActivityForResult(SubscriptionActivity.newIntent(requireActivity(), SubscriptionSource.HEART_RATE), REQ_CODE_BUY)
            requireActivity().overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        }

        // Binding comes before the shown emission so anything the presenter subscribes to during
        // bindView receives it.
        presenter.bindView(this)
        shownSubject.onNext(Unit)
    }

    override fun observeShown(): Observable<Unit> = shownSubject

    override fun observeSubscriptionResults(): Observable<Unit> {
        return subscriptionResults
    }

    override fun observeTempUnlockClicks(): Observable<Unit> {
        // Returns a new click stream over the temporary unlock button; requireView throws if no
        // view exists.
        return requireView().findViewById<FrameLayout>(R.id.btnTempUnlock).rxClick()
    }

    override fun setLoadingVisible(visible: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.loadingView).showVisibleOrGone(visible)
    }

    override fun closeAfterUnlock() {
        openHeartRateMeasureWithPermissionCheck()
    }

    override fun showAd(ad: LoadedAd) {
        // Only rewarded ads are shown; other ad types, and networks other than AdMob and Facebook,
        // do nothing.
        if (ad.type != AdType.Rewarded) return
        when (val network = ad.network) {
            is AdMobNetwork -> (ad.ad as RewardedAd).show(requireActivity(), rewardListener)
            is FacebookNetwork -> {
                // Unlike AdMob, no listener is passed here; this dialog hears Facebook events only
                // through adListener on the loader.
                val facebookAd = (ad.ad as RewardedVideoAd)
                facebookAd.show()
            }
        }
    }


    /**
     * Runs only once the camera permission is held. It starts measurement from the daily tab and
     * closes the dialog.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun openHeartRateMeasure() {
        startActivity(HeartRateActivity.createIntent(requireActivity(), HeartRateSource.DAILY_TAB))
        requireActivity().overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        dismissAllowingStateLoss()
    }

    /**
     * When the user has blocked further prompts, an explanation screen opens and the dialog stays
     * open.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun openCameraPermission() {
        startActivity(CameraPermissionActivity.createIntent(requireActivity()))
        requireActivity().overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    /**
     * Proceeds straight to the system prompt without showing a rationale.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    fun handlePermissionRequest(request: permissions.dispatcher.PermissionRequest) {
        request.proceed()
    }

    /**
     * A plain denial just closes the dialog.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the PermissionsDispatcher helper, which calls one of the annotated methods
        // above depending on the grant results.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun getTheme(): Int = R.style.PopupDialog


    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("rewarded", rewarded)
        super.onSaveInstanceState(outState)
    }

    /**
     * Called when either network's ad closes; a close without a reward leaves the dialog open.
     */
    private fun closeIfRewarded() {
        if (rewarded) {
            openHeartRateMeasureWithPermissionCheck()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code counts, so backing out of the purchase screen still emits; this code
        // does not check whether a subscription was bought.
        if (requestCode == REQ_CODE_BUY) {
            subscriptionResults.onNext(Unit)
        }
    }

    override fun onDestroy() {
        adLoader.getAdMediator().rewardedFbLoader.listeners.remove(adListener)
        adLoader.getAdMediator().rewardedAdMobLoader.listeners.remove(closeListener)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the presenter, matching bindView in onViewCreated.
        presenter.detachView()
        super.onDestroyView()
    }

    companion object UnlockDialogFactory {
        private const val REQ_CODE_BUY = 101

        fun create(): UnlockDialogFragment {
            return UnlockDialogFragment()
        }
    }

    // Swallows clicks on the card
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }

    }

}
