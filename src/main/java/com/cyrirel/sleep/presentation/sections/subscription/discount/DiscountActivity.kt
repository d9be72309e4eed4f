package com.cyrirel.sleep.presentation.sections.subscription.discount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsParams
import com.cyrirel.sleep.R
import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.common.PolicyLinks
import com.cyrirel.sleep.common.buildTermsAndConditionsSpan
import com.cyrirel.sleep.common.openInappBrowser
import com.cyrirel.sleep.di.module.SubscriptionDiscountModule
import com.cyrirel.sleep.presentation.sections.shop.sale.GadgetSaleActivity
import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.CloseViewAction
import com.cyrirel.sleep.ui.support.core.BillingRx
import com.cyrirel.sleep.ui.util.rxClick
import com.jalvivo.rxbilling.client.RxBilling
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import javax.inject.Inject

/**
 * The lifetime discount offer (MainScreenRouter.openDiscount): one product bought at a discount while the
 * countdown up to the stored discount end time runs.
 */
class DiscountActivity : BaseActivity(), DiscountView {

    @Inject
    lateinit var rxBilling: RxBilling

    @Inject
    lateinit var policyLinks: PolicyLinks

    @Inject
    lateinit var presenter: DiscountPresenter

    private lateinit var product: BoosterProduct

    private val purchaseSubject = PublishSubject.create<Unit>()
    private val purchaseResultSubject = PublishSubject.create<CloseViewAction>()
    private val backSubject = PublishSubject.create<Unit>()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discount)
        product = BoosterProduct.getById(intent.getStringExtra(EXTRA_PRODUCT_ID)!!)
        appComponent.getDiscountInjector(SubscriptionDiscountModule(product)).injectDiscount(this)

        lifecycle.addObserver(BillingConnectionManager(rxBilling))

        findViewById<TextView>(R.id.tvTerms)!!.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = buildTermsAndConditionsSpan(
                termsClick = { openInappBrowser(policyLinks.terms) },
                privacyClick = { openInappBrowser(policyLinks.privacyPolicy) },
                subsTermsClick = { openInappBrowser(policyLinks.subscriptionTerms) }
            )
        }
        disposables.add(findViewById<TextView>(R.id.btnBuyDiscount)!!.rxClick().subscribe { purchase() })
        // a flow that ends with the product bought
        disposables.add(BillingRx.purchasesResults(rxBilling).subscribe({ purchaseSubject.onNext(Unit) }, { Timber.e(it) }))
        presenter.bindView(this)
    }

    override fun onDestroy() {
        disposables.clear()
        presenter.detachView()
        super.onDestroy()
    }

    // Opens the store's purchase dialog for the discounted product; what is bought comes back as a purchase result
    private fun purchase() {
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(listOf(product.productId))
            .build()
        disposables.add(
            rxBilling.getSkuDetails(params)
                .flatMapCompletable {
                    rxBilling.launchFlow(this, BillingFlowParams.newBuilder().setSkuDetails(it.first()).build())
                }
                .subscribeOn(Schedulers.computation())
                .subscribe({ }, { Timber.e(it) })
        )
    }

    override fun closeClicks(): Observable<Unit> {
        return findViewById<android.view.View>(R.id.ivClose)!!.rxClick().doOnNext { close() }
    }

    override fun purchaseClicks(): Observable<Unit> = purchaseSubject

    override fun purchaseResults(): Observable<CloseViewAction> = purchaseResultSubject

    override fun backClicks(): Observable<Unit> = backSubject

    override fun onBackPressed() {
        backSubject.onNext(Unit)
    }

    override fun showCountdown(seconds: Int) {
        runOnUiThread {
            findViewById<TextView>(R.id.tvCountdown)!!.text = getString(
                R.string.discount_countdown_format,
                seconds / 3600,
                seconds / 60 % 60,
                seconds % 60
            )
            // the offer ends with its countdown
            if (seconds == 0) close()
        }
    }

    // After the purchase the gadget offer follows; its screen closing closes this one
    override fun openPaywall() {
        runOnUiThread {
            setResult(Activity.RESULT_OK)
            startActivityForResult(GadgetSaleActivity.createIntent(this, SaleSource.Subscription), REQUEST_PAYWALL)
            overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PAYWALL) {
            purchaseResultSubject.onNext(CloseViewAction.Done)
        }
    }

    override fun close() {
        runOnUiThread {
            finish()
            overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
        }
    }

    override fun dismissPrompt() {
        close()
    }

    companion object {
        private const val EXTRA_PRODUCT_ID = "product_id"
        private const val REQUEST_PAYWALL = 102

        fun createIntent(context: Context, productId: String): Intent {
            return Intent(context, DiscountActivity::class.java).putExtra(EXTRA_PRODUCT_ID, productId)
        }
    }
}
