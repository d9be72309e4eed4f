/*
 * Presents a product sales screen that feeds clicks to GadgetSalePresenter through the SaleView
 * methods. onCreate reads the SaleSource extra, builds an injector for it, shows the configured
 * price on both buy buttons, then attaches the view. The presenter answers buy clicks by calling
 * showDetails, which opens a web page for config.link. Leaving by the close button or by back
 * press emits Unit on appRouter's subject first, and the gadget image bobs only while the screen
 * is resumed.
 */
package com.cyrirel.sleep.presentation.sections.shop.sale

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrirel.sleep.R
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.remoteconfig.WdConfig
import com.cyrirel.sleep.di.component.GadgetSaleSourceHolder
import com.cyrirel.sleep.presentation.sections.shop.shopify.ShopifyWebActivity
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.di.core.UnitSubjectHolder
import com.cyrirel.sleep.ui.util.dipToPx
import com.cyrirel.sleep.ui.util.rxClick
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_gadget_sale.*
import javax.inject.Inject

class GadgetSaleActivity: BaseActivity(R.layout.activity_gadget_sale), SaleView {

    companion object {
        private const val EXTRA_SOURCE = "source"

        fun createIntent(activity: Activity, source: SaleSource): Intent {
            return Intent(activity, GadgetSaleActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
        }
    }

    @Inject
    lateinit var presenter: GadgetSalePresenter

    @Inject
    lateinit var appRouter: UnitSubjectHolder

    /**
     * A PublishSubject drops values sent before anyone subscribes, so this only delivers what is
     * pushed after attachView.
     */
    private val closeSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    /**
     * Read lazily on first use; the !! throws if the activity was started without the extra that
     * createIntent adds.
     */
    private val sourceLazy: SaleSource by lazy {
        intent.getParcelableExtra<SaleSource>(EXTRA_SOURCE)!!
    }

    private var animator: Animator? = null

    private val disposables = CompositeDisposable()

    /**
     * Moves the gadget view from 0 to 2dp down and back forever; with REVERSE, 750 ms each way
     * gives a 1.5 s full bob. Each call makes a new animator and overwrites the field, so onPause
     * has to cancel the old one.
     */
    private fun startBobbingAnimation() {
        val end = dipToPx(2f).toFloat()
        val new = ObjectAnimator.ofFloat(gadget, View.TRANSLATION_Y, 0f, end)
        new.apply {
            duration = 750
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }
        animator = new
        new.start()
    }

    private fun setupLayout() {
        // Sets btnGuide's top margin to the root height minus statusHeight, so 1920 px and 72 px
        // give 1848 px. If layout is already done, the height is used now; otherwise it is used on
        // the next layout pass.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            btnGuide.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = root.height - root.statusHeight
            }
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the margin is set once, not again on every later layout
                    // pass.
                    view.removeOnLayoutChangeListener(this)
                    btnGuide.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = view.height - root.statusHeight
                    }
                }
            })
        }
        btnKeyFeatures.setOnClickListener { scroll.smoothScrollTo(0, btnKeyFeatures.top) }
        perksList.apply {
            layoutManager = LinearLayoutManager(this@GadgetSaleActivity)
            adapter = GadgetPerksAdapter().apply {
                setPerks(listOf(
                    GadgetPerkVm(
                        R.drawable.advanced_sensors,
                        R.string.gadgets_advansed_sensors,
                        R.string.gadgets_advanced_sensors_desc
                    ),
                    GadgetPerkVm(
                        R.drawable.elegant_design,
                        R.string.gadgets_elegant_design,
                        R.string.gadgets_elegant_design_desc
                    ),
                    GadgetPerkVm(
                        R.drawable.durable_water_resistant,
                        R.string.gadgets_durable_resistant,
                        R.string.gadgets_durable_rasistant_desc
                    ),
                    GadgetPerkVm(
                        R.drawable.week_battery_life,
                        R.string.gadgets_battery_life,
                        R.string.gadgets_battery_life_desc
                    ),
                    GadgetPerkVm(
                        R.drawable.unrivaled_sleep_monitoring,
                        R.string.gadgets_sleep_monitoring,
                        R.string.gadgets_sleep_monitoring_desc
                    )
                ))
            }
        }
        // Emits on appRouter before finishing; finish itself does not emit, so any new exit path
        // must send this too.
        closeButton.setOnClickListener {
            appRouter.subject.onNext(Unit)
            finish()
        }
    }

    override fun closeClicks(): Observable<Unit> {
        return closeSubject
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun showDetails(config: WdConfig) {
        startActivity(
            ShopifyWebActivity.createIntent(
                this,
                sourceLazy,
                config.link
            )
        )
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    override fun onBackPressed() {
        appRouter.subject.onNext(Unit)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupLayout()

        // Must run before the presenter or appRouter is used, since both are lateinit fields
        // filled by this call.
        appComponent.getGadgetSaleInjector(GadgetSaleSourceHolder(sourceLazy)).injectGadgetSale(this)

        // Subscribed before attachView starts the config load; distinctUntilChanged upstream means
        // the buttons are relabelled only when the config actually changes.
        disposables.addAll(presenter
            .config
            .subscribeOn(Schedulers.computation())
            .subscribe { config ->
                val text = getString(R.string.gadget_buy_now_for, config.price)
                btnBuyNow1.text = text
                btnBuyNow2.text = text
            })

        // Must come before the closeSubject emission below, because attachView is what subscribes
        // to closeClicks.
        presenter.attachView(this)

        // Emits once on creation, and the presenter logs it through logCloseClick.
        closeSubject.onNext(Unit)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onPause() {
        // Stops the bob while paused; onResume starts a fresh animator.
        animator?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startBobbingAnimation()
    }

    override fun continueClicks(): Observable<Unit> {
        return btnBuyNow1.rxClick().mergeWith(btnBuyNow2.rxClick())
    }
}
