/*
 * Hosts the problem-editing screen opened from settings. onCreate builds the settings component,
 * injects the presenter, attaches itself and asks for the profile's problems. When the presenter
 * calls showProblems, the activity puts a shared problems fragment into the container. That
 * fragment reports back through handleAction, where a next click hands the selection to the
 * presenter to save. After the save, the presenter calls close, which finishes with a slide to the
 * right.
 */
package com.cyrirel.sleep.presentation.sections.problems.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.cyrirel.sleep.R
import com.cyrirel.sleep.di.component.ActivityComponent
import com.cyrirel.sleep.di.component.OnboardingSubcomponent
import com.cyrirel.sleep.api.Problem
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.di.flow.ProblemsAction
import com.cyrirel.sleep.di.flow.ProblemsFragment
import com.cyrirel.sleep.di.flow.ProblemsSource
import com.cyrirel.sleep.di.flow.ProblemsView
import javax.inject.Inject

class ProblemsSettingsActivity : BaseActivity(), ProblemsSettingsView, ProblemsView {

    companion object Launcher {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, ProblemsSettingsActivity::class.java)
        }
    }

    @Inject
    lateinit var presenter: ProblemsSettingsPresenter

    private lateinit var activityComponent: ActivityComponent

    /**
     * Gives the hosted fragment the problems-settings component from activityComponent, so this
     * can only be read after onCreate has assigned it.
     */
    override val viewState: OnboardingSubcomponent
        get() = activityComponent.problemsSettingsComponent

    override fun close() {
        finish()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    /**
     * Plays the same slide as close, so leaving by back looks the same as leaving after a save.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_problems)

        activityComponent = appComponent.getSettingsComponent()
        activityComponent.inject(this)

        presenter.attachView(this)
        presenter.loadProblems()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showProblems(selectedProblems: List<Problem>) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProblemsFragment.newInstance(ProblemsSource.SETTINGS))
                .commit()
    }

    override fun handleAction(action: ProblemsAction) {
        when (action) {
            is ProblemsAction.NextClick -> presenter.saveProblems(action.selected)
            ProblemsAction.Shown -> Unit
        }
    }

}
