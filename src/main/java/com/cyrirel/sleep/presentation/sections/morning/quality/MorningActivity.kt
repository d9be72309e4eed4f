package com.cyrirel.sleep.presentation.sections.morning.quality

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyrirel.sleep.R
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.di.component.MorningComponent
import com.cyrirel.sleep.di.component.SleepQualityFactory
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.NativeAdLoader
import com.cyrirel.sleep.presentation.sections.morning.animation.analytics.SoundFeedbackFragment
import com.cyrirel.sleep.presentation.sections.morning.animation.view.AnimationFragment
import com.cyrirel.sleep.presentation.sections.morning.inspiration.InspirationFragment
import com.cyrirel.sleep.splash.data.variant.Variant
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.visible
import javax.inject.Inject
import javax.inject.Named

class MorningActivity : BaseActivity(R.layout.activity_morning), QualityView {

    companion object {
        private const val EXTRA_SOURCE = "source"

        fun createIntent(context: Context, source: QualitySource): Intent {
            return Intent(context, MorningActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    @Inject
    lateinit var presenter: QualityPresenter

    @Inject
    lateinit var router: QualityRouter

    @Inject
    @field:Named("WakeFeedback")
    lateinit var adLoader: NativeAdLoader

    lateinit var component: MorningComponent

    // Quality options in the order of the views in qualityItems
    val items: List<Variant> = listOf(Variant.Bad, Variant.Ok, Variant.Well)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<QualitySource>(EXTRA_SOURCE) ?: QualitySource.UnknownSource
        component = appComponent.getMorningComponent(SleepQualityFactory(source))
        component.injectMorningActivity(this)
        router.activity = this
        lifecycle.addObserver(adLoader)

        val qualityItems = findViewById<ViewGroup>(R.id.qualityItems)!!
        items.indices.forEach { position ->
            qualityItems.getChildAt(position)!!.setOnClickListener(QualityClickListener(position, this))
        }
        findViewById<View>(R.id.ivClose)!!.setOnClickListener { presenter.onCloseClicked() }
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        router.activity = null
        super.onDestroy()
    }

    fun selectItem(item: Variant) {
        findViewById<ViewGroup>(R.id.qualityItems)!!.gone()
        presenter.onQualitySelected(item)
    }

    override fun closeScreen() {
        finish()
    }

    override fun showSoundsRated() {
        showContent(SoundFeedbackFragment.createFragment())
    }

    override fun showAlarmFeedback() {
        showContent(AnimationFragment())
    }

    override fun showDefaultContent() {
        showContent(InspirationFragment())
    }

    override fun showQualityChanged(subscriptionState: SubscriptionState) {
        // Free users see the wake feedback ad under the quality options
        if (!subscriptionState.hasPurchasablePurchase()) {
            findViewById<ViewGroup>(R.id.adContainer)!!.visible()
            adLoader.loadAd(findViewById<ViewGroup>(R.id.adContainer)!!)
        }
    }

    private fun showContent(fragment: Fragment) {
        findViewById<ViewGroup>(R.id.qualityItems)!!.gone()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_fade_in, R.anim.exit_fade_out)
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }
}
