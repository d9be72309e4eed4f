/*
 * Shows a confirmation screen that closes on either the confirm button or the close icon. Both
 * buttons call finish, which emits Unit on the injected appRouter subject before finishing with a
 * fade-out exit. Injection in onCreate must happen before any click, because finish reads the
 * lateinit appRouter.
 */
package com.cyrirel.sleep.presentation.sections.shop.congrats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.di.core.UnitSubjectHolder
import kotlinx.android.synthetic.main.dialog_shopify_congrats.*
import javax.inject.Inject

class GadgetCongratsActivity: BaseActivity(R.layout.dialog_shopify_congrats) {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, GadgetCongratsActivity::class.java)
        }
    }

    @Inject
    lateinit var appRouter: UnitSubjectHolder

    override fun finish() {
        appRouter.subject.onNext(Unit)
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_fade_out_dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.injectGadgetCongrats(this)
        confirm.setOnClickListener { finish() }
        closeIcon.setOnClickListener { finish() }
    }
}
