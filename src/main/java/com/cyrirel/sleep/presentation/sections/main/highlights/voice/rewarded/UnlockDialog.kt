/*
 * Shows a popup that unlocks a voice feature once through a rewarded ad, or for good through a
 * subscription, and reports the outcome through callbacks the host sets. The presenter is attached
 * in onViewCreated and subscribes to three streams this dialog exposes: the watch-ad signal,
 * temp-unlock clicks and subscription results. It answers through showAd, showLoading, onUnlock,
 * onNotNow and close. Ad outcomes come back through listeners registered on the shared ad mediator
 * in onCreate and removed in onDestroy; a reward becomes the period callback and a dismissal
 * becomes the close callback. The period id and the type must both be in the arguments, so
 * instances must come from newInstance.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded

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

import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.di.component.VoiceRewardedModule
import com.cyrirel.sleep.remoteconfig.AdMobNetwork
import com.cyrirel.sleep.remoteconfig.AdType
import com.cyrirel.sleep.remoteconfig.FacebookNetwork
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionActivity
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager
import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import com.cyrirel.sleep.ads.rewarded.DefaultRewardedVideoAdListener
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.BaseDialogFragment
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.visible
import com.facebook.ads.RewardedVideoAd
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.jalvivo.rxbilling.client.RxBilling
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

class UnlockDialog : BaseDialogFragment(), UnlockView {

    @Inject
    internal lateinit var presenter: UnlockPresenter
    @Inject
    internal lateinit var rxBilling: RxBilling
    @Inject
    @field:Named("VoiceTab")
    internal lateinit var adLoader: CachedAdManager

    override fun getTheme(): Int {
        return R.style.PopupDialog
    }

    /**
     * The host sets these callbacks through the setters below; each one is nullable, so an unset
     * callback is skipped without error.
     */
    private var closeListener: (() -> Unit)? = null

    private var unlockListener: (() -> Unit)? = null

    /**
     * A PublishSubject does not replay, so the onNext in onViewCreated reaches the presenter only
     * because attachView subscribes just before it.
     */
    private val watchAdSubject = PublishSubject.create<Unit>()
    /**
     * Emits for every result with request code 101, whatever the result code; the presenter then
     * decides from the stored subscription state.
     */
    private val subscriptionSubject = PublishSubject.create<Unit>()

    private var notNowListener: (() -> Unit)? = null
    private var periodListener: ((Long) -> Unit)? = null

    /**
     * Listener for the Facebook rewarded loader: a completed video fires the period callback, and
     * a closed video fires the close callback and dismisses.
     */
    private val rewardedVideoListener = object : DefaultRewardedVideoAdListener() {
        override fun onRewardedVideoClosed() {
            notifyClosed()
        }

        override fun onRewardedVideoCompleted() {
            notifyPeriodSelected()
        }

    }
    /**
     * Passed to RewardedAd.show for AdMob; earning the reward has the same effect as a completed
     * Facebook video, while dismissal is handled by adDismissListener.
     */
    private val rewardedAdListener = object : OnUserEarnedRewardListener {
        override fun onUserEarnedReward(reward: RewardItem) {
            notifyPeriodSelected()
        }
    }

    private val adDismissListener = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            notifyClosed()
        }
    }

    /**
     * Runs the close callback before dismissing; dismissAllowingStateLoss still works when ad
     * callbacks arrive after the activity state was saved.
     */
    private fun notifyClosed() {
        closeListener?.invoke()
        dismissAllowingStateLoss()
    }

    /**
     * Reads the id stored by newInstance; requireArguments throws if the dialog was built without
     * arguments.
     */
    private fun notifyPeriodSelected() {
        periodListener?.invoke(requireArguments().getLong("periodId"))
    }

    /**
     * Only Rewarded ads are shown and any other type returns at once; the casts depend on each
     * network's loader producing that SDK's rewarded ad class, or they throw.
     */
    override fun showAd(ad: LoadedAd) {
        when {
            ad.type != AdType.Rewarded -> return
            ad.network is AdMobNetwork -> {
                val admob = ad.ad as RewardedAd
                admob.show(requireActivity(), rewardedAdListener)
            }
            ad.network is FacebookNetwork -> {
                val facebook = ad.ad as RewardedVideoAd
                facebook.show()
            }
        }
        // don't really care about the state - mediation callback will tell us that ad was closed or not

    }

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    override fun subscriptionResults(): Observable<Unit> {
        return subscriptionSubject
    }


    fun setNotNowListener(listener: () -> Unit) {
        this.notNowListener = listener
    }

    fun setPeriodListener(listener: (Long) -> Unit) {
        this.periodListener = listener
    }

    fun setUnlockListener(listener: () -> Unit) {
        this.unlockListener = listener
    }

    override fun watchAdClicks(): Observable<Unit> = watchAdSubject

    override fun onNotNow() {
        notNowListener?.invoke()
    }

    /**
     * requireView throws if no view exists yet; attachView runs from onViewCreated, so the view is
     * there when the presenter calls this.
     */
    override fun tempUnlockClicks(): Observable<Unit> {
        val button = requireView().findViewById<FrameLayout>(ViewIds.btnTempUnlock)
        return button.rxClick()
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    override fun onUnlock() {
        unlockListener?.invoke()
    }

    override fun showLoading(show: Boolean) {
        requireView().findViewById<FrameLayout>(ViewIds.loadingView).showVisibleOrGone(show)
    }

    /**
     * Matches the request code used when launching the subscription screen; a cancelled result is
     * forwarded too and filtered out by the presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            subscriptionSubject.onNext(Unit)
        }
    }


    /**
     * Injection runs here, before onCreate uses adLoader; the module is built from the type
     * argument, so a missing or wrong "type" makes the cast throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (requireActivity() as BaseActivity).appComponent
        val type = requireArguments().getSerializable("type") as VoiceRewardedType
        val di = VoiceRewardedModule(type)
        component.getVoiceResultInjector(di)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers on the mediator's loaders so ad callbacks reach this dialog; onDestroy removes
        // the same instances so the mediator stops holding this fragment.
        adLoader.getAdMediator().rewardedFbLoader.listeners.add(rewardedVideoListener)
        adLoader.getAdMediator().rewardedAdMobLoader.listeners.add(adDismissListener)
        lifecycle.addObserver(BillingConnectionManager(rxBilling))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(requireContext()).inflate(R.layout.dialog_unlock, container, false)
    }

    override fun onDestroy() {
        adLoader.getAdMediator().rewardedFbLoader.listeners.remove(rewardedVideoListener)
        adLoader.getAdMediator().rewardedAdMobLoader.listeners.remove(adDismissListener)
        super.onDestroy()
    }

    /**
     * Pairs with attachView in onViewCreated, so a recreated view gets a fresh attach.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(ViewIds.tvThisFeature)
            .text = getString(R.string.unlock_this_feature_is_free)
        val type = requireArguments().getSerializable("type") as VoiceRewardedType

        // The when must cover every enum value, so a new VoiceRewardedType value stops this and
        // the other type switches from compiling until it is handled.
        requireView().findViewById<TextView>(ViewIds.tvTempUnlockAction).text = when (type) {
            VoiceRewardedType.LISTEN -> getString(R.string.unlock_listen_once)
            VoiceRewardedType.SHARE -> getString(R.string.unlock_share_once)
        }
        requireView().findViewById<Button>(ViewIds.btnUnlockForever)
            .text = getString(R.string.unlock_everything)
        requireView().findViewById<ImageView>(ViewIds.ivPlayAd)
            .visible()
        requireView().findViewById<View>(ViewIds.btnClose)
            .setOnClickListener {
                dismissAllowingStateLoss()
            }
        // A click listener makes the card consume taps, so taps on the dialog content do not reach
        // the views beneath it.
        requireView().findViewById<CardView>(ViewIds.cardContent)
            .setOnClickListener(NoOpClickListener.NO_OP)
        requireView().findViewById<Button>(ViewIds.btnUnlockForever)
            .setOnClickListener {
                val source = when (type) {
                    VoiceRewardedType.LISTEN -> SubscriptionSource.DAILY_TAB_POPUP
                    VoiceRewardedType.SHARE -> SubscriptionSource.VOICE_SHARE
                }

                // Request code 101 is what onActivityResult checks before emitting a subscription
                // result.
                startActivityForResult(
                    SubscriptionActivity.newIntent(
                        requireActivity(),
                        source
                    ), 101
                )
                requireActivity().overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
            }

        presenter.attachView(this)
        // Sent after attachView so the presenter receives it; the presenter then logs the shown
        // event and starts loading an ad as soon as the dialog appears.
        watchAdSubject.onNext(Unit)
    }

    companion object Factory {

        /**
         * periodId feeds the reward callback and type drives injection and labels; a dialog made
         * with the bare constructor throws at requireArguments.
         */
        fun newInstance(periodId: Long, type: VoiceRewardedType): UnlockDialog {
            val dialog = UnlockDialog()
            val arguments = Bundle()
            arguments.putLong("periodId", periodId)
            arguments.putSerializable("type", type)
            dialog.arguments = arguments

            return dialog
        }

    }

    private class NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // do no op
        }

        companion object {
            val NO_OP = NoOpClickListener()
        }
    }
}
