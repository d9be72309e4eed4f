/*
 * Shows the legal screen: a back icon and three text rows, each of which opens a link from the
 * injected PolicyLinks in the in-app browser. onCreate sets the layout, injects, then wires the
 * listeners, so policiesLinksContainer is assigned before any click can read it.
 */
package com.cyrirel.sleep.presentation.sections.settings.legal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.common.PolicyLinks
import com.cyrirel.sleep.common.openInappBrowser
import com.cyrirel.sleep.ui.base.BaseActivity
import javax.inject.Inject

class LegalActivity : BaseActivity() {

    @Inject
    lateinit var policiesLinksContainer: PolicyLinks

    /**
     * The transition is set after super so it applies to the finish that the default back handling
     * triggers, sliding this screen out to the right.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal)
        appComponent.getLegalInjector().inject(this)
        setupListeners()
    }

    private fun setupListeners() {
        findViewById<ImageView>(ViewIds.ivLegalBack)!!.setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(ViewIds.tvTerms)!!.setOnClickListener {
            openInappBrowser(policiesLinksContainer.terms)
        }
        findViewById<TextView>(ViewIds.tvPrivacy)!!.setOnClickListener {
            openInappBrowser(policiesLinksContainer.privacyPolicy)
        }
        findViewById<TextView>(ViewIds.tvCookies)!!.setOnClickListener {
            // The cookies row opens the subscriptionTerms link.
            openInappBrowser(policiesLinksContainer.subscriptionTerms)
        }
    }

    companion object LegalNavigator {
        fun newIntent(activity: Activity) = Intent(activity, LegalActivity::class.java)
    }

}
