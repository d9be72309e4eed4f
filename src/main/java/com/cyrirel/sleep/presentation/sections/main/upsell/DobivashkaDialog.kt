/*
 * Shows an upsell popup with a continue button, close controls and terms links, and turns a
 * continue tap into a Play Billing purchase. As the view for DobivashkaPresenter, it exposes
 * view-created events, continue clicks and SKU emissions as observables, and the presenter answers
 * by calling launchPurchase and close. Fields are injected in onAttach, the presenter is bound in
 * onViewCreated, and the presenter is detached in onDestroyView, where the dialog's own
 * subscriptions are also cleared.
 */
package com.cyrirel.sleep.presentation.sections.main.upsell

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsParams
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.domain.purchase.flow.SkuScheduler
import com.cyrirel.sleep.presentation.sections.booster.sounds.GoOnlineDialog
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.BaseDialogFragment
import com.cyrirel.sleep.ui.base.showAllowingStateLoss
import com.cyrirel.sleep.presentation.sections.booster.ErrorLogger
import com.jalvivo.rxbilling.lifecycle.UpdateErrorLogger
import com.cyrirel.sleep.ui.support.core.BillingRx
import com.cyrirel.sleep.common.PolicyLinks
import com.cyrirel.sleep.common.buildTermsAndConditionsSpan
import com.cyrirel.sleep.common.openInappBrowser
import com.cyrirel.sleep.ui.util.rxClick
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import com.jalvivo.rxbilling.client.RxBilling
import javax.inject.Inject

class DobivashkaDialog : BaseDialogFragment(), DobivashkaView {

    @Inject
    lateinit var presenter: DobivashkaPresenter
    @Inject
    lateinit var rxBilling: RxBilling
    @Inject
    lateinit var errorLogger: ErrorLogger
    @Inject
    lateinit var updateErrorLogger: UpdateErrorLogger
    @Inject
    lateinit var linksContainer: PolicyLinks

    private val disposables = CompositeDisposable()

    private val scheduler = SkuScheduler()

    /**
     * PublishSubjects deliver only to current subscribers, so anything emitted before the
     * presenter subscribes is lost.
     */
    private val viewCreatedSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val skuSubject: PublishSubject<BoosterProduct> = PublishSubject.create<BoosterProduct>()

    override fun viewCreatedEvents(): Observable<Unit> {
        return viewCreatedSubject
    }

    override fun continueClicks(): Observable<Unit> {
        // Looks the button up through requireView, so this throws if called before the view exists
        // or after it is destroyed.
        return requireView().findViewById<Button>(ViewIds.btnContinue).rxClick()
    }

    override fun skuSelections(): Observable<BoosterProduct> {
        return skuSubject
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    override fun launchPurchase(skuItem: BoosterProduct) {
        // LifetimeBooster products are queried as "inapp" and all others as "subs"; the default
        // LifetimePromoAt1999 is a LifetimeBooster, so it goes through as "inapp".
        val type = if (skuItem is BoosterProduct.LifetimeBooster) "inapp" else "subs"
        val params = SkuDetailsParams.newBuilder()
            .setType(type)
            .setSkusList(listOf(skuItem.productId))
            .build()
        // The SKU query starts only after the scheduler's completable completes, and the flow is
        // launched with the first returned SkuDetails.
        scheduler
            .schedule()
            .andThen(rxBilling.getSkuDetails(params))
            .observeOn(Schedulers.computation())
            .doOnError {
                GoOnlineDialog.newInstance().showAllowingStateLoss(requireActivity().supportFragmentManager)
            }
            .flatMapCompletable { details ->
                rxBilling.launchFlow(
                    requireActivity(),
                    BillingFlowParams.newBuilder()
                        .setSkuDetails(details.first())
                        .build()
                )
            }
            .doOnError(errorLogger)
            .subscribeWith(IgnoringCompletableObserver()).also { disposables.add(it) }
    }

    /**
     * Injection happens here so rxBilling is set before onCreate registers the connection manager;
     * the host must be a BaseActivity or the cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as BaseActivity).appComponent.injectDobivashka(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties the billing connection to this fragment's lifecycle, using the rxBilling injected
        // in onAttach.
        this.lifecycle.addObserver(BillingConnectionManager(rxBilling))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_dobivashka, container, false)
        v.findViewById<View>(ViewIds.outsideArea).setOnClickListener { dismissAllowingStateLoss() }
        v.findViewById<ImageView>(ViewIds.ivClose).setOnClickListener { dismissAllowingStateLoss() }
        // Giving the card a listener makes it clickable, so taps on it are consumed there instead
        // of reaching the outside area and dismissing.
        v.findViewById<CardView>(ViewIds.cardContent).setOnClickListener(NoOpClickListener)
        val termsView = v.findViewById<TextView>(ViewIds.tvTerms)
        // Without LinkMovementMethod, the clickable spans in the terms text do not respond to
        // taps.
        termsView.movementMethod = LinkMovementMethod.getInstance()
        termsView.text = requireActivity().buildTermsAndConditionsSpan(
            termsClick = { requireActivity().openInappBrowser(linksContainer.terms) },
            subsTermsClick = { requireActivity().openInappBrowser(linksContainer.subscriptionTerms) },
            privacyClick = { requireActivity().openInappBrowser(linksContainer.privacyPolicy) }
        )

        return v
    }

    override fun onDestroyView() {
        disposables.clear()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must subscribe before viewCreatedSubject fires, and it reads
        // continueClicks through requireView, so binding belongs here rather than in onCreate.
        presenter.bindView(this)

        viewCreatedSubject.onNext(Unit)

        disposables.addAll(
            // each emission hands the default SKU to the presenter
            BillingRx.purchasesResults(rxBilling)
                .subscribe(
                    { skuSubject.onNext(presenter.defaultSku) }, errorLogger
                ),
            BillingRx.purchaseUpdates(rxBilling)
                .subscribe(updateErrorLogger, errorLogger)
        )
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    companion object {
        fun newInstance() = DobivashkaDialog()
    }

    override fun getTheme(): Int {
        return R.style.PopupDialog
    }

    /**
     * Optional callback run after each dismissal, whether it comes from the close controls, the
     * outside area or the presenter's close; null means nothing runs.
     */
    private var dismissListener: (() -> Unit)? = null

    fun setDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
