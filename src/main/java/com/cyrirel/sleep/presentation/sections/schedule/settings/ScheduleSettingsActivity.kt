package com.cyrirel.sleep.presentation.sections.schedule.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyrirel.sleep.R
import com.cyrirel.sleep.di.component.OnboardingWelcomeSubcomponent
import com.cyrirel.sleep.di.component.ScheduleSettingsComponent
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.di.setup.ScheduleContainer
import com.cyrirel.sleep.di.setup.ScheduleEvent
import com.cyrirel.sleep.di.setup.ScheduleFragment
import com.cyrirel.sleep.di.setup.ScheduleSource
import javax.inject.Inject
import org.threeten.bp.LocalTime

class ScheduleSettingsActivity : BaseActivity(), ScheduleSettingsView, ScheduleContainer {

    @Inject
    lateinit var presenter: ScheduleSettingsPresenter

    override fun dispatchEvent(action: ScheduleEvent) {
        if (action is ScheduleEvent.NextClick) {
            presenter.saveSchedule(action.bedTime, action.wakeTime)
        }
    }

    override fun showSchedule(bedTime: LocalTime, wakeTime: LocalTime) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ScheduleFragment.newInstance(ScheduleSource.SETTINGS))
            .commit()
    }

    override fun close() {
        finish()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    private lateinit var component: ScheduleSettingsComponent

    override fun getComponent(): OnboardingWelcomeSubcomponent = component.getScheduleComponent()

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_settings)

        component = appComponent.getScheduleSettingsComponent()
        component.inject(this)
        presenter.attachView(this)

        presenter.loadSchedule()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }


    companion object Launcher {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, ScheduleSettingsActivity::class.java)
        }
    }
}
