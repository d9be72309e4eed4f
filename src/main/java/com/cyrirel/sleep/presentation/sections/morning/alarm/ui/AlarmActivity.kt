package com.cyrirel.sleep.presentation.sections.morning.alarm.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.core.LocaleResolver
import com.cyrirel.sleep.di.ads.PrimaryNativeAdModule
import com.cyrirel.sleep.di.component.AlarmScreenFactory
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.NativeAdLoader
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmDismissSource
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmService
import com.cyrirel.sleep.presentation.sections.morning.quality.MorningActivity
import com.cyrirel.sleep.presentation.sections.morning.quality.QualitySource
import com.cyrirel.sleep.remoteconfig.Placement
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.util.visible
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import javax.inject.Inject

class AlarmActivity : BaseActivity(R.layout.activity_alarm), AlarmView {

    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_ID = "alarmId"
        private const val EXTRA_ACTIVE_RITUAL = "activeRitual"

        fun createIntent(context: Context, type: AlarmType, id: Long, activeRitual: Boolean): Intent {
            return Intent(context, AlarmActivity::class.java)
                .putExtra(EXTRA_TYPE, type.type)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_ACTIVE_RITUAL, activeRitual)
        }
    }

    @Inject
    lateinit var localeResolver: LocaleResolver

    @Inject
    lateinit var nativeAdLoader: NativeAdLoader

    @Inject
    lateinit var presenter: AlarmPresenter

    private lateinit var formatter: DateTimeFormatter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The alarm rings over the lock screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        val type = intent.getStringExtra(EXTRA_TYPE)?.let { AlarmType.fromType(it) } ?: AlarmType.SIMPLE
        val id = intent.getLongExtra(EXTRA_ID, 0)
        val activeRitual = intent.getBooleanExtra(EXTRA_ACTIVE_RITUAL, false)
        appComponent.getAlarmInjector(PrimaryNativeAdModule(Placement.AlarmScreen), AlarmScreenFactory(type, id, activeRitual))
            .inject(this)
        formatter = DateTimeFormatter.ofPattern("HH:mm", localeResolver.resolveLocale())
        lifecycle.addObserver(nativeAdLoader)
        findViewById<TextView>(R.id.btnStop)!!.setOnClickListener { presenter.onStopClicked() }
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showTime(time: LocalTime) {
        findViewById<TextView>(R.id.tvTime)!!.text = time.format(formatter)
    }

    override fun showAd(adLoader: NativeAdLoader) {
        val container = findViewById<ViewGroup>(R.id.adContainer)!!
        container.visible()
        adLoader.loadAd(container)
    }

    override fun dismissAlarm(source: AlarmDismissSource) {
        startService(AlarmService.createAwakeIntent(this, source))
        finish()
    }

    override fun openMorning(source: QualitySource) {
        startActivity(MorningActivity.createIntent(this, source))
    }
}
