package com.cyrirel.sleep.purchases

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.cyrirel.backend.BackendServer
import com.cyrirel.sleep.AndroidHostApp
import com.cyrirel.sleep.R
import com.cyrirel.sleep.Start
import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.booster.Night
import com.cyrirel.sleep.common.SleepBoosterPreferences
import com.cyrirel.sleep.database.provider.DatabaseProvider
import com.cyrirel.sleep.device.DeviceInfo
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundSource
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsActivity
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.unlock.UnlockDialogFragment
import com.cyrirel.sleep.presentation.sections.main.upsell.DobivashkaDialog
import com.cyrirel.sleep.presentation.sections.settings.subscriptionsfaq.SubscriptionsFaqActivity
import com.cyrirel.sleep.presentation.sections.shop.congrats.GadgetCongratsActivity
import com.cyrirel.sleep.presentation.sections.shop.sale.GadgetSaleActivity
import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource
import com.cyrirel.sleep.presentation.sections.shop.shopify.ShopifyWebActivity
import com.cyrirel.sleep.presentation.sections.splash.SplashActivity
import com.cyrirel.sleep.presentation.sections.subscription.discount.DiscountActivity
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionActivity
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import com.google.android.gms.ads.MobileAds
import com.jalvivo.rxbilling.client.RxBilling
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Purchases and ads: the paywall, the lifetime discount, the upsell dialogs, the subscriptions FAQ,
 * the gadget shop and the ads, through the app's own screens and graph. Billing is the store stand-in: nobody paid,
 * only this test's own RxBilling.recordPurchase call records a purchase. Ads are the AdMob stand-in: no ad fills.
 */
@RunWith(RobolectricTestRunner::class)
class PurchasesTest {

    private val application = RuntimeEnvironment.getApplication()
    private val backend: BackendServer get() = AndroidHostApp.backend
    private val preferences by lazy { SleepBoosterPreferences(application) }

    // The app's database file, read and written as the app does (Room refuses the main thread)
    private val database by lazy {
        DatabaseProvider(7).createDatabase(application, DeviceInfo(application, preferences), preferences)
    }

    private fun <T : Any> offMain(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    private fun purchasedIds() = offMain { database.purchaseDao.getAllPurchases().filter { it.active }.map { it.productId } }

    private fun idle(times: Int = 40) {
        repeat(times) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    // Lets the app work (main looper and background threads) until [done], 15 s at most
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) idle(4)
    }

    private inline fun <reified T : Activity> open(intent: Intent): T {
        val activity = Start.open(intent) as T
        idle()
        return activity
    }

    private fun texts(activity: Activity) = Start.texts(activity.window.decorView)

    // A device with Google Play, whose billing service the app checks before it trusts a purchase, and a user who
    // accepted the terms (onboarding), so the app registers its device and verifies purchases with the backend
    @Before
    fun device() {
        val billing = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
        shadowOf(application.packageManager).apply {
            addServiceIfNotPresent(billing)
            addIntentFilterForService(billing, IntentFilter("com.android.vending.billing.InAppBillingService.BIND"))
        }
        // Play services' advertising-id service (AppsFlyer binds it once Play is there) is not on this device
        shadowOf(application).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Night.onboard()
        while (shadowOf(application).nextStartedActivity != null) Unit // the screens onboarding opened
    }

    @After
    fun forgetPurchases() = RxBilling.clearPurchases()

    @Test
    fun paywall() {
        val paywall = open<SubscriptionActivity>(SubscriptionActivity.newIntent(application, SubscriptionSource.FAQ))
        assertTrue(texts(paywall).containsAll(listOf("Weekly", "for 4.99", "for 34.99")))
        val verified = backend.subscriptions().size

        RxBilling.recordPurchase(BoosterProduct.SubscriptionBooster.WeeklyBooster.productId, "subs")
        until { "booster_weekly_4.99" in backend.subscriptions().drop(verified).toString() && purchasedIds().isNotEmpty() }

        assertEquals(listOf("booster_weekly_4.99"), purchasedIds())
        assertTrue(backend.subscriptions().drop(verified).toString().contains("booster_weekly_4.99"))
        assertEquals(GadgetSaleActivity::class.java.name, Start.nextScreen(1000)?.component?.className)
    }

    @Test
    fun freeUserWhoClosesThePaywallStaysFree() {
        val paywall = open<SubscriptionActivity>(SubscriptionActivity.newIntent(application, SubscriptionSource.FAQ))
        paywall.findViewById<View>(R.id.ivClose).performClick()
        idle(10)

        assertTrue(paywall.isFinishing)
        assertNotEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)
        assertEquals(emptyList<String>(), purchasedIds())
    }

    @Test
    fun lifetimeDiscount() {
        preferences.discountEndTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10)
        // what MainScreenRouter.openDiscount starts for the offer shown in the foreground
        val productId = BoosterProduct.LifetimeBooster.LifetimeAt1999.productId
        val offer = open<DiscountActivity>(DiscountActivity.createIntent(application, productId))
        assertTrue(texts(offer).any { it.startsWith("00:09:") })
        val verified = backend.products().size

        RxBilling.recordPurchase(productId, "inapp")
        until { productId in backend.products().drop(verified).toString() && purchasedIds().isNotEmpty() }

        assertEquals(listOf(productId), purchasedIds())
        assertTrue(backend.products().drop(verified).toString().contains(productId))
        assertEquals(GadgetSaleActivity::class.java.name, Start.nextScreen(1000)?.component?.className)
    }

    @Test
    fun discountCountdownRunsOutAndClosesTheOffer() {
        preferences.discountEndTime = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30)
        val offer = open<DiscountActivity>(DiscountActivity.createIntent(application, BoosterProduct.LifetimeBooster.LifetimeAt999.productId))
        assertFalse(offer.isFinishing)

        // the countdown's ticks run on the main looper: let its clock run past the offer's end
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES)
        idle(20)

        assertTrue(offer.isFinishing)
    }

    @Test
    fun upsellDialogClosesOnlyOnAPurchase() {
        // MainActivity.showSettingsPrompt shows it over the main screen; any screen of the app can hold it
        val host = open<SubscriptionsFaqActivity>(Intent(application, SubscriptionsFaqActivity::class.java))
        val dialog = DobivashkaDialog.newInstance()
        dialog.show(host.supportFragmentManager, null)
        idle()
        assertTrue(dialog.isAdded)

        RxBilling.recordPurchase(BoosterProduct.LifetimeBooster.LifetimePromoAt1999.productId, "inapp")
        until { !dialog.isAdded && purchasedIds().isNotEmpty() }

        assertFalse(dialog.isAdded)
        assertEquals(listOf("booster_lifetime_dobivashka_19.99"), purchasedIds())
    }

    @Test
    fun unlockSoundsDialog() {
        val sounds = open<CalmingSoundsActivity>(CalmingSoundsActivity.createIntent(application, CalmingSoundSource.MAIN))
        sounds.releasePlayer()
        idle()
        val dialog = sounds.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.btnUnlockForever).performClick()
        assertEquals(SubscriptionActivity::class.java.name, Start.nextScreen(1000)?.component?.className)

        RxBilling.recordPurchase(BoosterProduct.LifetimeBooster.SoundsBooster.productId, "inapp")
        until { !dialog.isAdded && purchasedIds().isNotEmpty() }

        assertFalse(dialog.isAdded)
        assertEquals(listOf("booster_sounds"), purchasedIds())
    }

    @Test
    fun subscriptionsFaq() {
        val faq = open<SubscriptionsFaqActivity>(Intent(application, SubscriptionsFaqActivity::class.java))
        assertEquals(View.VISIBLE, faq.findViewById<View>(R.id.fullAccessContainer).visibility)
        assertEquals(View.GONE, faq.findViewById<View>(R.id.premiumView).visibility)

        faq.findViewById<View>(R.id.toSubscriptions).performClick()
        val paywall = Start.nextScreen(1000)!!
        assertEquals(SubscriptionActivity::class.java.name, paywall.component?.className)
        assertEquals(SubscriptionSource.FAQ, paywall.getSerializableExtra("source"))
    }

    @Test
    fun purchaseMakesTheFaqShowPremium() {
        RxBilling.recordPurchase(BoosterProduct.SubscriptionBooster.OneYearThreeDaysFree.productId, "subs")
        Start.open(Intent(application, SplashActivity::class.java)) // the app's next start syncs the purchases
        Start.nextScreen(15_000)
        val faq = open<SubscriptionsFaqActivity>(Intent(application, SubscriptionsFaqActivity::class.java))

        assertEquals(View.GONE, faq.findViewById<View>(R.id.fullAccessContainer).visibility)
        assertEquals(View.VISIBLE, faq.findViewById<View>(R.id.premiumView).visibility)
    }

    @Test
    fun gadgetShop() {
        val sale = open<GadgetSaleActivity>(
            Intent(application, GadgetSaleActivity::class.java).putExtra("source", SaleSource.Subscription as android.os.Parcelable)
        )
        sale.findViewById<View>(R.id.btnBuyNow1).performClick()
        idle(10)
        val checkout = Start.nextScreen(1000)!!
        assertEquals(ShopifyWebActivity::class.java.name, checkout.component?.className)

        val shop = open<ShopifyWebActivity>(checkout)
        val webView = shop.findViewById<WebView>(R.id.webView)
        assertEquals(checkout.getStringExtra("link"), shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://checkout.example/offer/thank_you")
        shop.findViewById<View>(R.id.close).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertTrue(preferences.gadgetBought)
        assertEquals(GadgetCongratsActivity::class.java.name, Start.nextScreen(1000)?.component?.className)
    }

    // The heart-rate card's unlock offer (shown to free users from the highlights tab) asks a rewarded ad when it
    // is shown; the ad network fills nothing and the offer stays usable
    @Test
    fun adsForFreeUsers() {
        val asked = MobileAds.requestedAdUnits().size
        val host = open<SubscriptionsFaqActivity>(Intent(application, SubscriptionsFaqActivity::class.java))
        val unlock = UnlockDialogFragment.create()
        unlock.show(host.supportFragmentManager, null)
        idle()
        assertTrue(MobileAds.requestedAdUnits().size > asked)

        unlock.requireView().findViewById<View>(R.id.btnTempUnlock).performClick()
        idle()

        assertTrue(unlock.isAdded)
        assertEquals(View.GONE, unlock.requireView().findViewById<View>(R.id.loadingView).visibility)
        assertFalse(host.isFinishing)
    }

    // An onboarded user's start waits for the app-start interstitial only while free: a premium user is asked no ad
    @Test
    fun noAppStartAdForAPremiumUser() {
        fun adsAskedByAStart(): Int {
            while (shadowOf(application).nextStartedActivity != null) Unit
            val asked = MobileAds.requestedAdUnits().size
            Start.open(Intent(application, SplashActivity::class.java))
            assertTrue(Start.nextScreen(15_000)!!.component!!.className.endsWith(".MainActivity"))
            return MobileAds.requestedAdUnits().size - asked
        }
        assertTrue(adsAskedByAStart() > 0)

        RxBilling.recordPurchase(BoosterProduct.SubscriptionBooster.OneYearThreeDaysFree.productId, "subs")

        assertEquals(0, adsAskedByAStart())
    }
}
