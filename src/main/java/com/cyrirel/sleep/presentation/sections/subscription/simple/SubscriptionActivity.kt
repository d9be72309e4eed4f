/*
 * Shows a paywall with three cards (weekly, six-month, lifetime) over a looping background video,
 * and launches a Google Play purchase for the selected card. The presenter is bound in onCreate
 * and pushes SubscriptionScreenState into showState. showState maps the remote-config variant to
 * three products, keyed by card view id in itemsById, and selects the lifetime card. Purchase
 * results are subscribed only between onStart and onStop and passed to presenter.purchaseSku. The
 * presenter later ends the screen through setPaywallVisible or openPaywall. Injection must run
 * before setupLayout, because setupLayout reads the injected player and data source factory.
 */
package com.cyrirel.sleep.presentation.sections.subscription.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsParams
import com.cyrirel.sleep.R
import com.cyrirel.sleep.di.module.SubscriptionSimpleModule
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.remoteconfig.SixMonthSubscriptionConfig
import com.cyrirel.sleep.domain.utils.rx.CompletableFactory
import com.cyrirel.sleep.presentation.sections.booster.sounds.GoOnlineDialog
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.presentation.sections.shop.sale.GadgetSaleActivity
import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.showAllowingStateLoss
import com.cyrirel.sleep.common.PolicyLinks
import com.cyrirel.sleep.common.buildTermsAndConditionsSpan
import com.cyrirel.sleep.common.openInappBrowser
import com.cyrirel.sleep.ui.support.core.BillingRx
import com.cyrirel.sleep.presentation.sections.booster.ErrorLogger
import com.cyrirel.sleep.ui.support.core.NotificationBuilder
import com.jalvivo.rxbilling.lifecycle.UpdateErrorLogger
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.visible
import com.jalvivo.rxbilling.client.RxBilling
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_subscription.*
import kotlinx.android.synthetic.main.activity_subscription.view.*

class SubscriptionActivity : BaseActivity(), SubscriptionView {

    @Inject
    lateinit var presenter: SimpleSubscriptionPresenter
    @Inject
    lateinit var rxBilling: RxBilling
    @Inject
    lateinit var errorLogger: ErrorLogger
    @Inject
    lateinit var updateErrorLogger: UpdateErrorLogger
    @Inject
    lateinit var exoPlayer: SimpleExoPlayer
    @Inject
    lateinit var notificationManager: NotificationManagerCompat
    @Inject
    lateinit var notificationBuilder: NotificationBuilder
    @Inject
    lateinit var policiesLinksContainer: PolicyLinks

    // A PublishSubject, so a subscriber gets only the events emitted after it subscribes;
    // closeClicks exposes it to the presenter.
    private val closeSubject = PublishSubject.create<Unit>()

    // Registered on the process-wide lifecycle in onStart, so ON_STOP fires when the whole app
    // goes to background, not when this activity stops. It removes itself after firing, so it
    // emits at most once per registration, and the next onStart adds it again.
    private val processLifecycleListener = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun appStop() {
            timber.log.Timber.e("app stop")
            closeSubject.onNext(Unit)
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        }
    }
    // The order matters: each index matches the checkMarks list in updateCheckedItems and the
    // skuItems index used in showState.
    private lateinit var itemViews: List<View>

    // Cleared in onStop rather than disposed, so the same container can hold the subscriptions
    // added again in the next onStart.
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var dataSourceFactory: DataSource.Factory

    // Keyed by card view id and filled by showState; before the first Content state it is empty,
    // and lookups fall back to LifetimeAt3999.
    private val itemsById = mutableMapOf<Int, BoosterProduct>()
    private val completables = CompletableFactory()
    // Matches digits, a dot or comma, then digits, such as "4.99" or "4,99"; a whole number like
    // "10" does not match and is left unstyled.
    private val priceRegex = Pattern.compile("\\d+[.,]\\d+")

    companion object {

        // The source is stored under the key "source", which onCreate reads back with
        // getSerializableExtra.
        fun newIntent(activity: Context, source: SubscriptionSource): Intent {
            val intent = Intent(activity, SubscriptionActivity::class.java)
            intent.putExtra("source", source)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        // The cast to a non-null type throws if the "source" extra is missing.
        val source = intent.getSerializableExtra("source") as SubscriptionSource
        // Must run before setupLayout and the presenter calls, since those use the lateinit fields
        // set here.
        appComponent.getSubscriptionInjector(SubscriptionSimpleModule(source)).injectSubscription(this)

        setupLayout()

        lifecycle.addObserver(BillingConnectionManager(rxBilling))
        presenter.bindView(this)
        presenter.observeSubscriptionChanges()
        presenter.trackScreenShown()

    }

    override fun onDestroy() {
        // Removed here as well, because appStop detaches the observer only if the app went to
        // background while it was registered.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(processLifecycleListener)
        exoPlayer.stop()
        exoPlayer.release()
        presenter.detachView()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleListener)
        // Uses the same id that finishScreen posts with, so coming back to this screen dismisses
        // that notification.
        notificationManager.cancel(555)

        exoPlayer.playWhenReady = true
        playerView.player = exoPlayer

        // Only the first SKU of the first purchase is forwarded; BoosterProduct.getById maps that
        // SKU id back to a product.
        val purchases = BillingRx.purchasesResults(rxBilling)
            .subscribe({
                timber.log.Timber.e("doOnNext $it")
                val productId = it.purchases.first().skus.first()
                presenter.purchaseSku(BoosterProduct.getById(productId))
            }, errorLogger)
        val updates = BillingRx.purchaseUpdates(rxBilling).subscribe(updateErrorLogger, errorLogger)
        disposables.addAll(purchases, updates)
    }

    override fun onStop() {
        disposables.clear()
        // The view lets go of the player while stopped; the player itself is released only in
        // onDestroy.
        playerView.player = null
        exoPlayer.playWhenReady = false
        super.onStop()
    }

    private fun setupLayout() {
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.voice_tracking_screen_android)))

        // The looping source repeats the raw video endlessly; playback starts only when onStart
        // sets playWhenReady.
        exoPlayer.setMediaSource(LoopingMediaSource(mediaSource))
        exoPlayer.prepare()
        playerView.useController = false

        itemViews = listOf(firstView, secondView, lifetimeView)
        ivClose.setOnClickListener { presenter.onPaywallHidden() }

        // Relies on one card being selected, which showState ensures by selecting the lifetime
        // card; an id missing from itemsById falls back to LifetimeAt3999.
        subscribeButton.setOnClickListener {
            val selected = itemViews.first { it.isSelected }
            val product: BoosterProduct = itemsById[selected.id] ?: BoosterProduct.LifetimeBooster.LifetimeAt3999
            presenter.trackSkuSelect(product)
            purchase(product)
        }

        itemViews.forEach { it.setOnClickListener(SubscriptionActivityClickListener(it, this)) }

        tvTerms.movementMethod = LinkMovementMethod.getInstance()
        tvTerms.text = buildTermsAndConditionsSpan(
            termsClick = { openInappBrowser(policiesLinksContainer.terms) },
            privacyClick = { openInappBrowser(policiesLinksContainer.privacyPolicy) },
            subsTermsClick = { openInappBrowser(policiesLinksContainer.subscriptionTerms) }
        )
    }

    override fun closeClicks(): Observable<Unit> {
        return closeSubject
    }

    // Styles only the first price match, bold and white; for a text like "for 4.99 USD", only
    // "4.99" is styled.
    private fun buildPriceSpan(source: String): SpannableString {
        val bold = StyleSpan(Typeface.BOLD)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.white))
        val spannable = SpannableString(source)
        val matcher = priceRegex.matcher(source)
        if (matcher.find()) {
            spannable.setSpan(bold, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(colorSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    private fun purchase(item: BoosterProduct) {
        // Lifetime products are one-time in-app items; every other product is queried as a
        // subscription.
        val type = if (item is BoosterProduct.LifetimeBooster) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS
        // The SKU lookup runs on the computation scheduler. The first doOnError shows
        // GoOnlineDialog for failures up to this point, and the second logs every failure, launch
        // errors included. The purchase result arrives through the purchasesResults subscription
        // made in onStart, not here.
        completables.create()
            .andThen(rxBilling.getSkuDetails(SkuDetailsParams.newBuilder().setType(type).setSkusList(listOf(item.productId)).build()))
            .subscribeOn(Schedulers.computation())
            .doOnError {
                val dialog = GoOnlineDialog.newInstance()
                dialog.showAllowingStateLoss(supportFragmentManager)
            }
            .flatMapCompletable {
                // The flow is launched with the first SkuDetails returned for the single requested
                // product id.
                rxBilling.launchFlow(this, BillingFlowParams.newBuilder().setSkuDetails(it.first()).build())
            }
            .doOnError(errorLogger)
            .subscribe(IgnoringCompletableObserver())
    }

    // Only Content states change the screen; any other state is just logged.
    override fun showState(state: SubscriptionScreenState) {
        timber.log.Timber.e("applyState $state")
        if (state is SubscriptionScreenState.Content) {
            // Both variants use the weekly and LifetimeAt3499 products; they differ only in the
            // six-month product (3999 for Primary, 2999 for Secondary).
            val skuItems = when (state.subscriptionConfig) {
                SixMonthSubscriptionConfig.PrimaryVariant -> {
                    listOf(
                        BoosterProduct.SubscriptionBooster.WeeklyBooster,
                        BoosterProduct.SubscriptionBooster.SixMonthThreeDaysFreeAt3999,
                        BoosterProduct.LifetimeBooster.LifetimeAt3499
                    )
                }
                SixMonthSubscriptionConfig.SecondaryVariant -> {
                    listOf(
                        BoosterProduct.SubscriptionBooster.WeeklyBooster,
                        BoosterProduct.SubscriptionBooster.SixMonthThreeDaysFreeAt2999,
                        BoosterProduct.LifetimeBooster.LifetimeAt3499
                    )
                }
            }
            itemsById[firstView.id] = skuItems[0]
            itemsById[secondView.id] = skuItems[1]
            itemsById[lifetimeView.id] = skuItems[2]
            ivClose.alpha = state.closeAlpha.toFloat()

            // Each Content state resets the selection to the lifetime card, replacing any earlier
            // choice.
            updateCheckedItems(lifetimeView.id)
			showPrices(state, skuItems)
        }
    }

	private fun showPrices(state: SubscriptionScreenState.Content, skuItems: List<BoosterProduct>) {
		// weekly
        firstView.tvTitle.text = getString(R.string.subscription_weekly)
		// The product's price is inserted with toString into the format string; buildPriceSpan
		// then highlights the number.
		val weeklyPriceText = getString(R.string.subscription_for_s_usd, skuItems[0].price.toString())
		val spanFor = buildPriceSpan(weeklyPriceText)
        firstView.tvDescription.text = spanFor
        firstView.tvCardTitle.text = getString(R.string.subscription_just_one_coffee)

		// 6month
        val secondSkuTitle: String = when (skuItems[1]) {
            // Six-month products get the 6-month plan title and one-year products the 1-year
            // title; any other product in the second slot throws IllegalArgumentException.
            BoosterProduct.SubscriptionBooster.SixMonthThreeDaysFreeAt2999,
            BoosterProduct.SubscriptionBooster.SixMonthThreeDaysFreeAt3999,
            BoosterProduct.SubscriptionBooster.SixMonthPromoThreeFree -> getString(R.string.subscription_6_month_plan)

            BoosterProduct.SubscriptionBooster.OneYearSevenDaysFree,
            BoosterProduct.SubscriptionBooster.OneYearThreeDaysFree -> getString(R.string.subscription_1_year_plan)

            else -> throw IllegalArgumentException()
        }
		// The trial label follows the config variant: Primary gives the 3-day string and Secondary
		// the 7-day string.
		val freeTrialTitle: String = when (state.subscriptionConfig) {
            SixMonthSubscriptionConfig.PrimaryVariant -> getString(R.string.subscription_3_day_free_trial)
            SixMonthSubscriptionConfig.SecondaryVariant -> getString(R.string.subscription_7_day_free_trial)
        }
        // Expired users see the plan title and the plain price. Others see the trial label as the
        // title, with the plan title and price on two lines. The second card gets no price span.
        if (state.subscriptionState == SubscriptionState.Expired) {
            secondView.tvTitle.text = secondSkuTitle
            val textWithPrice = getString(R.string.subscription_for_s_usd, skuItems[1].price.toString())
            secondView.tvDescription.text = textWithPrice
        } else {
            secondView.tvTitle.text = freeTrialTitle
            val textWithPrice = getString(R.string.subscription_for_s_usd, skuItems[1].price.toString())
            secondView.tvDescription.text = String.format("%s\n%s", secondSkuTitle, textWithPrice)
        }
        secondView.tvCardTitle.text = getString(R.string.subscription_easy_start)

		// lifetime
		val lifetimeTextWithPrice = getString(R.string.subscription_for_s_usd, skuItems[2].price.toString())
		lifetimeView.tvDescription.text = buildPriceSpan(lifetimeTextWithPrice)
		// The discount badge depends on the lifetime product; only LifetimeAt3499 and
		// LifetimeAt3999 are accepted, anything else throws.
		val drawable: Int = when (skuItems[2]) {
            BoosterProduct.LifetimeBooster.LifetimeAt3499 -> R.drawable.ic_discount_65
            BoosterProduct.LifetimeBooster.LifetimeAt3999 -> R.drawable.ic_discount_60
            else -> throw java.lang.IllegalArgumentException()
        }
        discountImage.setImageResource(drawable)
	}

	// Does not finish the activity; it only posts a notification under id 555, which onStart
	// cancels.
	override fun finishScreen() {
        notificationManager.notify(555, notificationBuilder.build())
    }

    // The result is set to RESULT_OK before the sale screen opens. This activity finishes 500 ms
    // later with no exit animation, so the sale screen's enter-from-bottom animation plays over
    // it.
    override fun openPaywall() {
        setResult(Activity.RESULT_OK)
        startActivity(GadgetSaleActivity.createIntent(this, SaleSource.Subscription))
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
            overridePendingTransition(0, 0)
        }, 500)
    }

    // Ending running transitions first keeps rapid taps from stacking fades. Exactly the card
    // whose id matches is marked selected with a visible check; if no id matches, all cards are
    // cleared.
    private fun updateCheckedItems(viewId: Int) {
        val fade = Fade().apply { duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong() }
        TransitionManager.endTransitions(itemsContainer)
        TransitionManager.beginDelayedTransition(itemsContainer, fade)
        val checkMarks = listOf(
            firstView.checkIcon,
            secondView.checkIcon,
            lifetimeView.checkIcon
        )

        itemViews.forEachIndexed { index, view ->
            val selected = (view.id == viewId)
            view.isSelected = selected
            if (selected) {
                checkMarks[index].visible()
            } else {
                checkMarks[index].gone()
            }
        }
    }

    // Back goes to the presenter; super is not called, so the back press alone never closes the
    // screen.
    override fun onBackPressed() {
        presenter.onPaywallHidden()
    }

    // Tapping the card that is already selected does nothing; otherwise the selection moves and
    // the product is reported through trackSkuPurchase.
    internal fun selectItem(id: Int) {
        val selectedView = itemViews.firstOrNull { it.isSelected }
        if (selectedView == null || id != selectedView.id) {
            updateCheckedItems(id)
            val product = itemsById[id] ?: BoosterProduct.LifetimeBooster.LifetimeAt3999
            presenter.trackSkuPurchase(product)
        }
    }

    // RESULT_OK is set only when bought is true. From onboarding, the main screen opens in a new,
    // cleared task, which also removes this activity. Any other source just finishes this activity
    // with a slide-down exit.
    override fun setPaywallVisible(bought: Boolean, source: SubscriptionSource) {
        if (bought) {
            setResult(Activity.RESULT_OK)
        }
        when (source) {
            SubscriptionSource.ONBOARDING -> {
                val intent = MainActivity.createIntent(this, MainState.IdleState)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
            }
            else -> {
                finish()
                overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
            }
        }
    }
}
