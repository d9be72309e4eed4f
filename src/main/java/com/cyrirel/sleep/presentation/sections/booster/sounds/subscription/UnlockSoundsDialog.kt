/*
 * Shows a dialog offering two ways to unlock the meditation or calming-sound catalogue: a one-off
 * in-app purchase of the injected product through RxBilling, or a subscription opened in
 * SubscriptionActivity. Button clicks, billing results and the subscription result become
 * Observable streams that the presenter reads through UnlockView, and the presenter answers
 * through closeDialog. Injection in onAttach needs the source argument. Billing listeners live
 * from onStart to onStop, and the presenter is bound in onViewCreated and detached in
 * onDestroyView.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.subscription

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvivo.rxbilling.client.RxBilling
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsParams
import com.cyrirel.sleep.R
import com.cyrirel.sleep.di.component.SoundsModeHolder
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.presentation.sections.booster.sounds.GoOnlineDialog
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionActivity
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.BaseDialogFragment
import com.cyrirel.sleep.ui.base.showAllowingStateLoss
import com.cyrirel.sleep.presentation.sections.booster.ErrorLogger
import com.jalvivo.rxbilling.lifecycle.UpdateErrorLogger
import com.cyrirel.sleep.ui.support.core.BillingRx
import com.cyrirel.sleep.domain.purchase.flow.SkuScheduler
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.billing.BoosterProduct
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_unlock.*

class UnlockSoundsDialog : BaseDialogFragment(), UnlockView {

    @Inject
    lateinit var presenter: SoundsSubscriptionPresenter

    @Inject
    lateinit var rxBilling: RxBilling

    @Inject
    lateinit var errorLogger: ErrorLogger

    @Inject
    lateinit var updateErrorLogger: UpdateErrorLogger

    @Inject
    lateinit var skuItem: BoosterProduct

    // Its schedule() completable runs before every SKU lookup in startPurchase.
    private val purchaseState = SkuScheduler()
    private val disposables = CompositeDisposable()

    // Emitted once per view creation, right after bindView; a PublishSubject replays nothing, so
    // only subscribers present at that moment see it.
    private val unlockSubject = PublishSubject.create<Unit>()
    // Fed in onStart by every billing purchase result, whichever button started the flow.
    private val tempUnlockSubject = PublishSubject.create<Unit>()
    // Fed only when SubscriptionActivity returns RESULT_OK for REQUEST_CODE.
    private val purchaseSubject = PublishSubject.create<Unit>()

    // Read lazily from the arguments set by newInstance; a dialog built without them throws at the
    // first access, in onAttach.
    private val source by lazy { requireArguments().getParcelable<UnlockSource>(EXTRA_SOURCE)!! }

    override fun getTheme(): Int = R.style.PopupDialog

    private var dismissListener: (() -> Unit)? = null

    // the screen below learns when the dialog is gone
    fun setDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onAttach(context: Context) {
        // Injection runs before onCreate, so rxBilling is set when the connection manager is
        // created; the injector is built with a SoundsModeHolder for this dialog's source.
        super.onAttach(context)
        (requireActivity() as BaseActivity).appComponent.getSoundsSectionInjector(SoundsModeHolder(source)).injectSoundsSection(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties the billing connection to this fragment's lifecycle and depends on rxBilling having
        // been injected in onAttach.
        lifecycle.addObserver(BillingConnectionManager(rxBilling))
    }

    companion object {
        private const val EXTRA_SOURCE = "source"
        private const val REQUEST_CODE = 102

        /**
         * The way to build the dialog that supplies the argument onAttach reads.
         */
        fun newInstance(source: UnlockSource): UnlockSoundsDialog {
            return UnlockSoundsDialog()
                    .apply {
                        arguments = Bundle().apply { putParcelable(EXTRA_SOURCE, source) }
                    }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_unlock, container, false)
    }

    override fun onDestroyView() {
        // Pairs with bindView in onViewCreated, so each view instance is bound and released once.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Every purchase result from the billing client reaches the presenter as a
        // temporary-unlock event; errors go to errorLogger.
        val tempUnlock = BillingRx.purchasesResults(rxBilling).subscribe(Consumer {
            tempUnlockSubject.onNext(Unit)
        }, errorLogger)

        val purchase = BillingRx.purchaseUpdates(rxBilling)
                .subscribe(updateErrorLogger, errorLogger)

        disposables.addAll(tempUnlock, purchase)
    }

    override fun onStop() {
        // Disposes both billing listeners and any purchase chain from startPurchase, since all
        // share this composite, while leaving it usable for the next onStart.
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvThisFeature.text = getString(R.string.unlock_all_items_free)
        btnUnlockForever.text = getString(R.string.unlock_everything)

        // Exhaustive over the sealed UnlockSource; a new subtype needs a branch here and in the
        // click listener below.
        tvTempUnlockAction.text = when (source) {
            UnlockSource.Meditation -> getString(R.string.unlock_all_meditations)
            UnlockSource.CalmingSound -> getString(R.string.unlock_all_sounds)
        }

        ivPlayAd.gone()

        btnPrivacyPolicy.setOnClickListener { dismissAllowingStateLoss() }
        // swallow clicks on the card
        cardView.setOnClickListener { }

        btnUnlockForever.setOnClickListener {
            // Shadows the property, mapping the dialog's source to the SubscriptionSource the
            // subscription screen takes.
            val source = when (source) {
                UnlockSource.Meditation -> SubscriptionSource.MEDITATION
                UnlockSource.CalmingSound -> SubscriptionSource.CALMING_SOUND
            }
            // Started from the fragment so the result returns to this fragment's onActivityResult
            // with REQUEST_CODE.
            startActivityForResult(
                    SubscriptionActivity.newIntent(requireActivity(), source),
                    REQUEST_CODE
            )

            // The subscription screen slides in from the bottom while the current screen stays in
            // place.
            requireActivity().overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        }

        presenter.bindView(this)
        // Sent after bindView so that subscriptions made during binding receive it.
        unlockSubject.onNext(Unit)
    }

    override fun tempUnlockClicks(): Observable<Unit> {
        // The purchase is a side effect in doOnNext, so a click starts it only while something
        // subscribes to this stream.
        return btnTempUnlock.rxClick()
                .doOnNext { startPurchase() }
    }

    override fun unlockClicks(): Observable<Unit> {
        return unlockSubject
    }

    override fun tempUnlockEvents(): Observable<Unit> {
        return tempUnlockSubject
    }

    override fun purchaseSuccesses(): Observable<Unit> {
        return purchaseSubject
    }

    override fun closeDialog() {
        dismissAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Cancelled or other results are ignored; only a successful subscription is reported.
            requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                purchaseSubject.onNext(Unit)
            }
        }
    }

    private fun startPurchase() {
        // Runs schedule() first, then looks up in-app details for skuItem's single productId, and
        // launches the billing flow with the first detail returned.
        purchaseState
                .schedule()
                .andThen(rxBilling.getSkuDetails(
                        SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP)
                                .setSkusList(listOf(skuItem.productId)).build()))
                .observeOn(AppSchedulers.computation())
                .doOnError {
                    // Reached only by errors from schedule() or the SKU lookup, so a failing
                    // launchFlow is logged without showing this dialog.
                    GoOnlineDialog.newInstance().showAllowingStateLoss(requireActivity().supportFragmentManager)
                }
                .flatMapCompletable {
                    // it.first() throws if the lookup returns no details; that error reaches
                    // errorLogger but not GoOnlineDialog.
                    rxBilling.launchFlow(requireActivity(), BillingFlowParams
                            .newBuilder()
                            .setSkuDetails(it.first())
                            .build())
                }
                .doOnError(errorLogger)
                .subscribeWith(IgnoringCompletableObserver()).let {
                    // Shares the composite with the billing listeners, so onStop cancels an
                    // unfinished purchase chain.
                    disposables.add(it)
                }
    }
}
