/*
 * Hosts the how-it-works screen for its presenter. onCreate injects the presenter, builds the
 * layout and click handlers, attaches itself as the view and then calls onSecondaryClicked on the
 * presenter; onDestroy detaches it. The close icon and the presenter's close() both go through
 * finish(), which adds a slide-back transition.
 */
package com.cyrirel.sleep.presentation.sections.howitworks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.base.BaseActivity
import javax.inject.Inject

class HowItWorksActivity : BaseActivity(), HowItWorksView {

    @Inject
    lateinit var presenter: HowItWorksPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before presenter.attachView, because reading the lateinit presenter
        // earlier throws UninitializedPropertyAccessException.
        appComponent.getHowItWorksComponent().inject(this)
        setContentView(R.layout.activity_how_it_works)
        setupClickListeners()
        presenter.attachView(this)
        presenter.onSecondaryClicked()
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(ViewIds.ivClose)!!.setOnClickListener { finish() }
        findViewById<Button>(ViewIds.btnPrimary)!!.setOnClickListener { presenter.onPrimaryClicked() }
    }

    override fun close() {
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {

        fun createIntent(activity: Activity): Intent {
            return Intent(activity, HowItWorksActivity::class.java)
        }
    }
}
