/*
 * Shows a melody picker and returns the chosen id to the caller as an OK result. It passes the
 * preselected id and the alarm source to a melody fragment. onCreate injects the presenter and a
 * booster player built for this activity, registers the player as a lifecycle observer and binds
 * the presenter, which may pause playback. Back and selection both go through the presenter first,
 * so it can resume the booster before the activity finishes.
 */
package com.cyrirel.sleep.presentation.sections.selectmelody.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.cyrirel.sleep.R
import com.cyrirel.sleep.di.module.BoostServiceModule
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.di.screens.MelodySelectEvent
import com.cyrirel.sleep.di.screens.MelodySelectEventListener
import com.cyrirel.sleep.di.screens.MelodySelectFragment
import com.cyrirel.sleep.di.screens.PickAlarmMelodySource
import javax.inject.Inject

class SelectMelodyActivity : BaseActivity(), SelectMelodyView, MelodySelectEventListener {

    companion object Launcher {
        /**
         * A null selectedId puts no extra; onCreate then reads its -1 default and turns it back
         * into null.
         */
        fun createIntent(activity: Activity, selectedId: Long?, source: PickAlarmMelodySource): Intent {
            val intent = Intent(activity, SelectMelodyActivity::class.java)
            selectedId?.let {
                intent.putExtra("selected_melody", it)
            }
            intent.putExtra("alarmMelodySource", source)
            return intent
        }
    }

    @Inject
    lateinit var presenter: SelectMelodyPresenter
    @Inject
    lateinit var serviceConnection: BoosterPlayer

    override fun returnSelectedMelody(selectedId: Long?) {
        val data = Intent()
        data.putExtra("selected_melody", selectedId)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun close() {
        finish()
    }

    /**
     * There is no super call, so back does nothing by itself; the presenter resumes playback if
     * needed and then calls close.
     */
    override fun onBackPressed() {
        presenter.closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_melody)

        // -1 means no melody was preselected
        val selectedId = intent.getLongExtra("selected_melody", -1).takeIf { it != -1L }
        appComponent.getMelodyActivityInjector(BoostServiceModule(this)).inject(this)

        // This needs the extra that createIntent always sets; without it the cast throws.
        val alarmMelodySource = intent.getSerializableExtra("alarmMelodySource") as PickAlarmMelodySource

        supportFragmentManager.beginTransaction()
                .replace(R.id.container, MelodySelectFragment.newInstance(selectedId, alarmMelodySource))
                .commit()
        lifecycle.addObserver(serviceConnection)
        presenter.bindView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun dispatchEvent(action: MelodySelectEvent) {
        when (action) {
            is MelodySelectEvent.SelectClick -> presenter.selectMelody(action.id)
            MelodySelectEvent.Ready -> Unit
        }
    }

}
