/*
 * Hosts the app's main screen: a bottom navigation with four tabs whose fragments are all added
 * once, hidden, and then swapped by show/hide transactions. The activity builds a per-screen
 * dependency component from the MainState in its intent, injects itself, attaches to the presenter
 * and feeds it through subjects that the view interface exposes as streams (resume, auth result,
 * dialog result, review completion, connectivity and label clicks). The presenter calls back into
 * view methods that select tabs, show dialogs, launch activities and show interstitial ads.
 * Closing can go through an interstitial whose listeners finish the activity after it is
 * dismissed. The listeners, receiver, router reference and subscriptions set up in onCreate are
 * released in onDestroy.
 */
package com.cyrirel.sleep.presentation.sections.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ads.analytics.InterstitialAdCallbacks
import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager
import com.cyrirel.sleep.ads.interstitial.provider.InterstitialAdManager
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.DialogResultListener
import com.cyrirel.sleep.ui.base.showAllowingStateLoss
import com.cyrirel.sleep.common.ConnectivityChecker
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.di.component.MainComponent
import com.cyrirel.sleep.di.component.MainSourceHolder
import com.cyrirel.sleep.presentation.sections.auth.AuthActivity
import com.cyrirel.sleep.presentation.sections.auth.LoginSource
import com.cyrirel.sleep.presentation.sections.main.alarms.AlarmsFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.HighlightsFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.CameraPermissionActivity
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateActivity
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateSource
import com.cyrirel.sleep.presentation.sections.main.newfeature.NewFeatureDialogFragment
import com.cyrirel.sleep.presentation.sections.main.newmelodies.MelodiesInAppDisplay
import com.cyrirel.sleep.presentation.sections.main.newmelodies.NewMelodiesFragment
import com.cyrirel.sleep.presentation.sections.main.ritual.RitualFragment
import com.cyrirel.sleep.presentation.sections.main.trends.TrendsFragment
import com.cyrirel.sleep.presentation.sections.main.upsell.DobivashkaDialog
import com.cyrirel.sleep.presentation.utils.view.PulsingView
import com.cyrirel.sleep.ui.util.dipToPx
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.util.visible
import com.cyrirel.sleep.ui.util.visibleWithFade
import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAd
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.velrerel.msg.MyDialog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import permissions.dispatcher.PermissionRequest
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class MainActivity : BaseActivity(), MainView, MainFragmentHost, DialogResultListener {

    companion object {

        /**
         * Builds the launch intent onCreate expects: the state is stored under the "source" extra,
         * which onCreate reads back and requires to be non-null.
         */
        fun createIntent(context: Context, source: MainState): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("source", source)
            return intent
        }

    }

    @Inject
    lateinit var presenter: MainScreenPresenter

    @Inject
    lateinit var rxBilling: com.jalvivo.rxbilling.client.RxBilling

    /**
     * Interstitial shown by showCalendar before the activity finishes; its Facebook and AdMob
     * loaders carry this activity's listeners, added in registerAdListeners.
     */
    @Inject
    @field:Named("AppClosingInterstitial")
    lateinit var appClosingAdLoader: InterstitialAdManager

    @Inject
    @field:Named("AlarmStopInterstitial")
    lateinit var stopAlarmAdLoader: InterstitialAdManager

    /**
     * Cache of an ad loaded for app start; hideContent shows its ready ad and onDestroy drops the
     * cached one.
     */
    @Inject
    @field:Named("AppStart")
    lateinit var appStartLoader: CachedAdManager

    @Inject
    lateinit var mainScreenRouter: MainScreenRouter

    @Inject
    lateinit var melodiesMessagingDisplay: MelodiesInAppDisplay

    @Inject
    lateinit var reviewInfoLoader: InAppReviewManager

    private lateinit var mainComponent: MainComponent

    /**
     * Current alpha animation of the events label group, kept so setSoundEnabled and onDestroy can
     * cancel it before it finishes.
     */
    private var tabAnimator: ValueAnimator? = null
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper after a closing ad is dismissed or fails to show; it releases the
     * closing ad and then finishes the activity. onDestroy removes it so a pending post cannot run
     * after destruction.
     */
    private val finishRunnable: Runnable = Runnable {
        appClosingAdLoader.destroy()
        close()
    }


    private val disposables = CompositeDisposable()
    private lateinit var connectivityChecker: ConnectivityChecker

    private lateinit var fragments: List<Fragment>

    /**
     * Maps bottom-navigation item ids to tabs; the order matches the indices in fragments, so
     * itemSleep is fragments[0] and itemAlarm is fragments[3]. getValue on this map throws for any
     * id not listed.
     */
    private val tabsById: Map<Int, MainView.Tab> = mapOf(
        R.id.itemSleep to MainView.Tab.RITUAL,
        R.id.itemVoice to MainView.Tab.HIGHLIGHTS,
        R.id.itemTrends to MainView.Tab.TRENDS,
        R.id.itemAlarm to MainView.Tab.AlARM
    )

    /**
     * Exposes the main component to hosted fragments; it is only valid after onCreate has assigned
     * mainComponent.
     */
    override val sleepData get() = mainComponent

    // finish shortly after the closing ad is gone
    private val interstitialListener = object : com.google.android.gms.ads.FullScreenContentCallback() {
        // The 200 ms delay lets the ad's full-screen content close before the activity finishes.
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            handler.postDelayed(
                finishRunnable,
                200
            )
        }

        // A failed show still ends in finishing, so closing does not stall on an ad that cannot
        // appear.
        override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) {
            super.onAdFailedToShowFullScreenContent(error)
            handler.postDelayed(
                finishRunnable,
                200
            )
        }
    }

    /**
     * Facebook counterpart of interstitialListener, with the same delayed finish on dismissal.
     */
    private val appAdListener = object : InterstitialAdCallbacks {
        override fun onInterstitialDismissed(ad: Ad?) {
            super.onInterstitialDismissed(ad)
            handler.postDelayed(
                finishRunnable,
                200
            )
        }
    }

    /**
     * ACTION_USER_PRESENT arrives when the device is unlocked; emitting here covers the case where
     * onResume ran while the keyguard was locked and did not emit.
     */
    private val userPresentReceiver = object : BroadcastReceiver() {
        @SuppressLint("CheckResult")
        override fun onReceive(context: Context, intent: Intent) {
            resumeSubject.onNext(Unit)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window.also {
            // Asks the system to dismiss a non-secure keyguard while this window is shown.
            it.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }
    }


    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws if the activity was started without the "source" extra that createIntent sets.
        val initialState: MainState = intent.getParcelableExtra("source")!!
        // The component is built and injected before super.onCreate, because super.onCreate may
        // recreate fragments that read sleepData, which needs mainComponent already set.
        mainComponent = appComponent
            .plusMainComponent(MainSourceHolder(initialState))
            .apply { injectMainActivity(this@MainActivity) }
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_main)
        setupViews()
        // The router gets a reference to this activity and follows its lifecycle; onDestroy clears
        // the reference.
        mainScreenRouter.activity = this
        lifecycle.addObserver(mainScreenRouter)

        // Ties the billing client connection to this activity's lifecycle.
        lifecycle.addObserver(BillingConnectionManager(rxBilling))

        connectivityChecker = ConnectivityChecker(this@MainActivity).apply { start() }

        registerAdListeners()
        // sourceSubject is a PublishSubject, so only subscribers present when the next line emits
        // receive the initial state; attaching the view first gives the presenter that chance.
        presenter.attachView(this)
        sourceSubject.onNext(initialState)
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(userPresentReceiver, IntentFilter(Intent.ACTION_USER_PRESENT))

        // In-app messages from Firebase are drawn by the injected display component instead of the
        // default one.
        val melodiesMessagingClient = FirebaseInAppMessaging.getInstance()
        melodiesMessagingClient.setMessageDisplayComponent(melodiesMessagingDisplay)

        // Shows the profile button with a 150 ms fade when the presenter emits true and hides it
        // on false; the subscription is disposed in onDestroy.
        disposables.add(
            presenter.mainScreenState
                .observeOn(Schedulers.mainThread())
                .subscribe { show ->
                    if (show) {
                        findViewById<ImageView>(ViewIds.btnProfile).visibleWithFade(duration = 150L)
                    } else {
                        findViewById<ImageView>(ViewIds.btnProfile).gone()
                    }
                }
        )
    }

    override fun onStart() {
        super.onStart()
        MyDialog.ShowMyMsg(this)
    }


    @SuppressLint("CheckResult")
    private fun setupViews() {

        // A click only signals the router's dismissSubject; the router decides what follows.
        findViewById<ImageView>(ViewIds.btnProfile).setOnClickListener {
            mainScreenRouter.dismissSubject.onNext(Unit)
        }


        // A tap both reports the tab on tabSubject and shows its fragment; returning true keeps
        // the item highlighted.
        findViewById<SilentBottomNavigation>(ViewIds.bottomNavigation).setOnNavigationItemSelectedListener { item ->
            Timber.e("item selected ${item.title}")
            tabSubject.onNext(
                tabsById.getValue(item.itemId)
            )
            showTab(item.itemId)
            true
        }

        // The silent listener shows the fragment without emitting on tabSubject, so selections
        // routed through it do not reach tab observers.
        findViewById<SilentBottomNavigation>(ViewIds.bottomNavigation).silentListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
            Timber.e("silent item selected ${item.title}")
            showTab(item.itemId)
            true
        }

        // Reselecting the current tab is ignored; selectTab re-shows an already selected tab
        // itself.
        findViewById<SilentBottomNavigation>(ViewIds.bottomNavigation).setOnNavigationItemReselectedListener {
            //do nothing
        }


        // Fresh instances for every tab, in the same order as the tab ids in tabsById.
        fragments = listOf(
            RitualFragment.create(),
            HighlightsFragment(),
            TrendsFragment(),
            AlarmsFragment.newInstance()
        )

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // After recreation the fragment manager restores old fragments into the container;
        // removing them first leaves only the four new instances, all added hidden until a tab is
        // shown.
        removeAddedFragments(transaction)

        fragments.forEach {
            transaction.add(R.id.container, it).hide(it)
        }
        // Allowing state loss keeps this commit from throwing if state has already been saved.
        transaction.commitAllowingStateLoss()

        val inflater = LayoutInflater.from(this)
        findViewById<PulsingView>(ViewIds.pulsingView).let { pulsingView ->
            pulsingView.viewFactory = {
                inflater.inflate(R.layout.pulsing_new_events_view, pulsingView, false)
            }
            // Anchor height is the label's height minus 5 dp, so the pulse is drawn slightly
            // shorter than the label.
            val offset = dipToPx(5f)
            pulsingView.anchor = object : PulsingView.SizeProvider {
                override fun getWidth(): Int {
                    return findViewById<TextView>(ViewIds.tvEvents).width
                }

                override fun getHeight(): Int {
                    return findViewById<TextView>(ViewIds.tvEvents).height - offset
                }
            }
        }

        // align the events label with the second tab
        val rawButton = findViewById<SilentBottomNavigation>(ViewIds.bottomNavigation)
            .getChildAt(0) as BottomNavigationMenuView
        // The second menu item view; its horizontal center positions the events label.
        val itemVoice = rawButton.getChildAt(1) as BottomNavigationItemView
        // When the item has already been measured the margin is applied at once; otherwise it
        // waits for the first layout pass.
        if (ViewCompat.isLaidOut(itemVoice) && !itemVoice.isLayoutRequested) {
            // Puts the label's start 20 dp left of the item's center; e.g. left 270 px, width 180
            // px, 3x density: 270 + 90 − 60 = 300 px. The constant 6 is ConstraintSet.START.
            val marginStart = itemVoice.left + itemVoice.width / 2 - dipToPx(20f)
            ConstraintSet().also {
                it.clone(findViewById<ConstraintLayout>(ViewIds.rootLayout))
                it.setMargin(findViewById<TextView>(ViewIds.tvEvents).id, 6, marginStart)
                it.applyTo(findViewById<ConstraintLayout>(ViewIds.rootLayout))
            }
        } else {
            itemVoice.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing itself makes the margin apply once, not on every later layout
                    // change.
                    v.removeOnLayoutChangeListener(this)
                    val marginStart = itemVoice.left + itemVoice.width / 2 - dipToPx(20f)
                    ConstraintSet().also {
                        it.clone(findViewById<ConstraintLayout>(ViewIds.rootLayout))
                        it.setMargin(findViewById<TextView>(ViewIds.tvEvents).id, 6, marginStart)
                        it.applyTo(findViewById<ConstraintLayout>(ViewIds.rootLayout))
                    }
                }
            })
        }
    }

    private fun removeAddedFragments(transaction: FragmentTransaction) {
        // Only fragments currently added to the manager are queued for removal in the caller's
        // transaction.
        val addedFragments = supportFragmentManager.fragments.filter { it.isAdded }
        addedFragments.forEach {
            transaction.remove(it)
        }
    }

    /**
     * Listeners go on both the Facebook and AdMob loaders of the closing ad, since either may
     * serve it; onDestroy removes the same objects.
     */
    private fun registerAdListeners() {
        appClosingAdLoader.getAdMediator().interstitialFbLoader.getListeners().add(appAdListener)
        appClosingAdLoader.getAdMediator().interstitialAdMobLoader.getListeners().add(interstitialListener)
    }

    private val tabSubject = PublishSubject.create<MainView.Tab>()

    private fun showTab(id: Int) {
        // An unknown id fails here with NoSuchElementException before reaching the when below.
        val tab = tabsById.getValue(id)
        Timber.e("handleTabSelected $tab")
        val fragment = when (id) {
            R.id.itemVoice -> fragments[1]
            R.id.itemAlarm -> fragments[3]
            R.id.itemSleep -> fragments[0]
            R.id.itemTrends -> fragments[2]
            else -> throw IllegalArgumentException()
        }
        // The fragment is shown first, then the router is told the page.
        showFragment(fragment)
        mainScreenRouter.postPage(tab)
    }

    private fun showFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        //hide all other fragments
        fragments.filter { it != fragment }
            .forEach { transaction.hide(it) }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.show(fragment)
        // Unlike setupViews this uses commit, which throws if called after state is saved.
        transaction.commit()
    }


    /**
     * The default back behaviour is not invoked; each press only emits on backPressSubject, which
     * retryClicks exposes to the presenter.
     */
    override fun onBackPressed() {
        backPressSubject.onNext(Unit)
    }

    override fun close() {
        finish()
    }

    fun openHeartRate() {
        startActivity(
            HeartRateActivity.createIntent(
                this,
                HeartRateSource.DAILY_TAB
            )
        )
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    fun openCameraPermission() {
        startActivity(CameraPermissionActivity.createIntent(this))
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    override fun selectTab(page: MainView.Tab) {
        // Finds the id by scanning the map for the tab; first throws if the tab has no entry.
        val id = tabsById.entries.first { it.value == page }.key
        val isAlreadySelected = id == findViewById<SilentBottomNavigation>(ViewIds.bottomNavigation).selectedItemId
        // Selecting the already selected item would only reach the no-op reselect listener, so the
        // fragment is shown directly; otherwise selection goes through selectItemSilently.
        if (isAlreadySelected) {
            showTab(id)
        } else {
            findViewById<SilentBottomNavigation>(ViewIds.bottomNavigation).selectItemSilently(id)
        }
    }

    private val backPressSubject = PublishSubject.create<Unit>()

    override fun showError() {
        // Request code 102 is matched in onActivityResult to emit on authResultSubject.
        startActivityForResult(
            AuthActivity.createIntent(
                this,
                LoginSource.OnboardingSource
            ), 102
        )
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    fun getSelectedPage(): MainView.Tab {
        // Throws if the navigation's selected id is not one of the four mapped ids.
        val id = findViewById<SilentBottomNavigation>(ViewIds.bottomNavigation).selectedItemId
        return tabsById.getValue(id)
    }

    override fun retryClicks(): Observable<Unit> {
        return backPressSubject
    }

    override fun hideHeader() {
        // Code 101 is the value onDialogResult maps to permissionSubject.
        val dialog = NewFeatureDialogFragment.newInstance(101)
        dialog.showAllowingStateLoss(supportFragmentManager)
    }

    private val sourceSubject = PublishSubject.create<MainState>()

    override fun stateStream(): Observable<MainState> {
        return sourceSubject
    }

    private val reviewDoneSubject = PublishSubject.create<Unit>()

    override fun openSettings() {
        // Does nothing when no review info is loaded. The info is cleared right after launch so
        // one loaded info starts at most one flow; reviewDoneSubject, exposed as ritualClicks,
        // emits when the flow completes or fails.
        reviewInfoLoader.reviewInfo?.let {
            val reviewManager = ReviewManagerFactory.create(this@MainActivity)
            val flow = reviewManager.launchReviewFlow(this@MainActivity, it)
            reviewInfoLoader.clearReviewInfo()
            flow
                .addOnCompleteListener {
                    Timber.e("review flow completed")
                    reviewDoneSubject.onNext(Unit)
                }
                .addOnFailureListener { e ->
                    Timber.e(e)
                    reviewDoneSubject.onNext(Unit)
                }

        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The router sees every result before the auth request code is checked.
        mainScreenRouter.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 102) {
            authResultSubject.onNext(Unit)
        }
    }

    override fun showContent() {
        Timber.e("showStopAlarmAd")
        stopAlarmAdLoader.showAd(this@MainActivity)
    }

    @SuppressLint("CheckResult")
    override fun setNotificationsEnabled(show: Boolean) {
        // getOrCreateBadge creates the badge on the first call and reuses it afterwards; the color
        // is set on each call and visibility follows show.
        val menuItem = findViewById<SilentBottomNavigation>(ViewIds.bottomNavigation).getOrCreateBadge(R.id.itemVoice)
        menuItem.setBackgroundColor(ContextCompat.getColor(this, R.color.purpleish_blue_two))
        menuItem.setVisible(show, true)
    }

    override fun hideContent() {
        // Shows only an ad that is already loaded; Facebook interstitials show on their own, AdMob
        // interstitials need this activity, and any other ad type is ignored.
        appStartLoader.getReadyAd()?.also {
            val ad = it.ad
            when (ad) {
                is InterstitialAd -> ad.show()
                is com.google.android.gms.ads.interstitial.InterstitialAd -> ad.show(this)
            }
        }
    }

    internal val interstitialSubject = PublishSubject.create<Unit>()

    override fun trendsClicks(): Observable<Unit> {
        return interstitialSubject
    }

    override fun ritualClicks(): Observable<Unit> {
        return reviewDoneSubject
    }

    override fun onResume() {
        super.onResume()
        val km = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // While the keyguard is locked no event is emitted; userPresentReceiver emits once the
        // user unlocks.
        if (!km.isKeyguardLocked) {
            resumeSubject.onNext(Unit)
        }
    }

    /**
     * A BehaviorSubject, so a subscriber to alarmClicks arriving after a resume still receives the
     * latest event.
     */
    private val resumeSubject = BehaviorSubject.create<Unit>()

    override fun alarmClicks(): Observable<Unit> {
        return resumeSubject
    }

    private val authResultSubject = PublishSubject.create<Unit>()

    override fun highlightsClicks(): Observable<Unit> {
        return authResultSubject
    }

    override fun backClicks(): Observable<Unit> {
        return permissionSubject
    }

    override fun sleepClicks(): Observable<Unit> {
        // Creates a new click stream on tvEvents on every call.
        return findViewById<TextView>(ViewIds.tvEvents).rxClick()
    }

    override fun enabledStream(): Observable<Boolean> {
        // Connectivity state from the checker started in onCreate and stopped in onDestroy.
        return connectivityChecker.state
    }


    override fun showCalendar() {
        // showAd returning false means no ad was shown, so the activity closes at once; when
        // shown, the ad listeners finish it 200 ms after dismissal or failure.
        if (!appClosingAdLoader.showAd(this@MainActivity)) {
            close()
        }
    }

    override fun showLoading() {
        val dialog = NewMelodiesFragment.newInstance()
        dialog.showAllowingStateLoss(supportFragmentManager)
    }

    fun proceedWithRequest(request: PermissionRequest) {
        request.proceed()
    }

    private val permissionSubject = PublishSubject.create<Unit>()

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to a two-argument overload with the request code and grant results.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    /**
     * Undoes onCreate's registrations; the pending finishRunnable is removed so no finish runs
     * after destruction, and the same listener objects added in registerAdListeners are removed
     * from the ad loaders.
     */
    override fun onDestroy() {
        disposables.dispose()
        connectivityChecker.stop()
        presenter.detachView()
        tabAnimator?.cancel()
        findViewById<PulsingView>(ViewIds.pulsingView).stop()
        mainScreenRouter.activity = null
        appClosingAdLoader.getAdMediator().interstitialAdMobLoader.getListeners().remove(interstitialListener)
        appClosingAdLoader.getAdMediator().interstitialFbLoader.getListeners().remove(appAdListener)
        handler.removeCallbacks(
            finishRunnable
        )
        stopAlarmAdLoader.destroy()
        appStartLoader.destroyCachedAd()
        unregisterReceiver(userPresentReceiver)
        super.onDestroy()
    }

    override fun showSettingsPrompt() {
        val fragment = DobivashkaDialog.newInstance()
        fragment.showAllowingStateLoss(supportFragmentManager)
        // The dismiss listener is set after showing; MainActivityNextAction receives both the
        // dialog and this activity.
        fragment.setDismissListener(MainActivityNextAction(fragment, this))
    }

    override fun onDialogResult(code: Int) {
        // 101 is the code given to the dialog in hideHeader; any other code is ignored.
        when (code) {
            101 -> {
                permissionSubject.onNext(Unit)
            }
            else -> {

            }
        }
    }

    /**
     * Fades tvEvents, the pulsing view and ivEvents together; the current visibility of tvEvents
     * decides whether a fade runs.
     */
    override fun setSoundEnabled(isEnabled: Boolean) {
        //clean up
        tabAnimator?.cancel()

        val v1 =
            findViewById<TextView>(ViewIds.tvEvents)
        val v2 =
            findViewById<PulsingView>(ViewIds.pulsingView)
        val v3 =
            findViewById<ImageView>(ViewIds.ivEvents)
        // Starting from the label's current alpha lets a new fade continue from where a cancelled
        // one stopped.
        val from = v1.alpha
        val to = if (isEnabled) 1f else 0f
        val hasEvents = v1.visibility == View.VISIBLE
        val views = listOf(v1, v2, v3)

        // Animates only on a change; e.g. label visible at alpha 1 and isEnabled false: alpha runs
        // 1 to 0 over 300 ms and all three views are made gone at the end. If already in the
        // requested state no animation starts.
        if (hasEvents != isEnabled) {
            ValueAnimator.ofFloat(from, to).also {
                it.duration = 300

                it.addUpdateListener { animator ->
                    val alpha = animator.animatedValue as Float
                    views.forEach { view ->
                        view.alpha = alpha
                    }
                }
                // On enabling, the views become visible as the fade starts so the rising alpha can
                // be seen.
                if (isEnabled) {
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                            v1.visible()
                            v2.visible()
                            v3.visible()
                        }
                    })
                } else {
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        // Hides all three views once the fade-out reaches its end.
                        override fun onAnimationEnd(animation: Animator) {
                            views.forEach {
                                it.gone()
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                }
                tabAnimator = it.also { it.start() }
            }
        }
        // The pulse is started or stopped on every call, even when no fade runs.
        if (isEnabled) {
            findViewById<PulsingView>(ViewIds.pulsingView).start()
        } else {
            findViewById<PulsingView>(ViewIds.pulsingView).stop()
        }
    }

}
