/*
 * Subscriptions FAQ screen that fills three static lists and, depending on subscription state,
 * shows either a full-access block or a premium view. onCreate injects dependencies and builds the
 * lists. It then ties the billing connection manager to the activity lifecycle, attaches the
 * presenter and starts it; the presenter reports state through showSubscriptionState. Tapping the
 * subscribe button opens the subscription screen for a result. A successful return asks the
 * presenter to refresh, so the displayed state can pick up a new purchase.
 */
package com.cyrirel.sleep.presentation.sections.settings.subscriptionsfaq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvivo.rxbilling.client.RxBilling
import com.cyrirel.sleep.R
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.visible
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionActivity
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import com.cyrirel.sleep.ui.base.BaseActivity
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_subscriptions_faq.*

class SubscriptionsFaqActivity : BaseActivity(), FaqView {

    @Inject
    lateinit var presenter: FaqPresenter

    @Inject
    lateinit var rxBilling: RxBilling

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscriptions_faq)

        appComponent.getSubscriptionsFaqInjector().injectSubscriptionsFaq(this)
        setupViews()

        // Registered before presenter.start, so the billing connection manager observes the
        // lifecycle from creation onward.
        lifecycle.addObserver(BillingConnectionManager(rxBilling))
        presenter.attachView(this)
        presenter.start()
    }

    override fun showSubscriptionState(subscriptionState: SubscriptionState) {
        applyState(subscriptionState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 matches the request code used in setupViews; cancelled or other results leave the
        // shown state as it is.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            presenter.refresh()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun setupViews() {
        toSubscriptions.setOnClickListener {
            startActivityForResult(SubscriptionActivity.newIntent(this@SubscriptionsFaqActivity, SubscriptionSource.FAQ), 101)
            // The subscription screen slides up from the bottom while this one stays in place.
            overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        }
        // Routes through onBackPressed so the on-screen back button plays the same slide-right
        // transition.
        back.setOnClickListener { onBackPressed() }

        // Each list gets its own vertical layout manager, since a RecyclerView shows nothing
        // without one.
        perksList.layoutManager = LinearLayoutManager(this)
        manageStepsList.layoutManager = LinearLayoutManager(this)
        termsList.layoutManager = LinearLayoutManager(this)

        // Each adapter gets its items before it is attached, and strings are resolved here so the
        // adapter holds plain text.
        val checkedFeatureAdapter = FaqAdapter()
            .apply {
                this.items = listOf(
                    R.string.faq_premium_perk_1,
                    R.string.faq_premium_perk_2,
                    R.string.faq_premium_perk_3,
                    R.string.faq_premium_perk_4
                )
                    .map { getString(it) }
                    .map { FaqAdapter.FaqItem.CheckedItem(it) }
            }

        val manageSubscriptionAdapter = FaqAdapter()
            .apply {
                // mapIndexed turns zero-based positions into displayed step numbers: the first
                // step, index 0, becomes NumberItem(1, text), and the third becomes 3.
                items = listOf(
                    R.string.faq_manage_step_1,
                    R.string.faq_manage_step_2,
                    R.string.faq_manage_step_3
                ).mapIndexed { index, id -> Pair(1 + index, id) }
                    .map { Pair(it.first, getString(it.second)) }
                    .map { FaqAdapter.FaqItem.NumberItem(it.first, it.second) }
            }

        val billingTermsAdapter = FaqAdapter()
            .apply {
                this.items = listOf(
                    R.string.faq_billing_term_1,
                    R.string.faq_billing_term_2,
                    R.string.faq_billing_term_3,
                    R.string.faq_billing_term_4,
                    R.string.faq_billing_term_5,
                    R.string.faq_billing_term_6
                )
                    .map { getString(it) }
                    .map { FaqAdapter.FaqItem.CheckedItem(it) }
            }

        perksList.adapter = checkedFeatureAdapter
        manageStepsList.adapter = manageSubscriptionAdapter
        termsList.adapter = billingTermsAdapter

        // Tells each list to draw the items assigned above.
        checkedFeatureAdapter.notifyDataSetChanged()
        manageSubscriptionAdapter.notifyDataSetChanged()
        billingTermsAdapter.notifyDataSetChanged()

    }

    private fun applyState(subscriptionState: SubscriptionState) {
        timber.log.Timber.d("applyState $subscriptionState")
        // A purchasable purchase hides the full-access offer and shows the premium view; otherwise
        // the offer is shown and the premium view hidden.
        if (subscriptionState.hasPurchasablePurchase()) {
            fullAccessContainer.gone()
            premiumView.visible()
        } else {
            fullAccessContainer.visible()
            premiumView.gone()
        }
    }

    companion object Launcher {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, SubscriptionsFaqActivity::class.java)
        }
    }
}
