/*
 * Full-screen thanks confirmation. Its done and close buttons both finish the activity.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.base.BaseActivity

class FeedbackThanksActivity : BaseActivity() {

    companion object {

        /**
         * Takes no extras, so any activity can start it without setup.
         */
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, FeedbackThanksActivity::class.java)
        }
    }

    /**
     * Because the transition is set right after super.finish, every finish call, including both
     * buttons, leaves with the stay and exit_to_bottom animation pair.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_thanks)
        findViewById<Button>(ViewIds.doneButton)!!.setOnClickListener { finish() }
        findViewById<ImageView>(ViewIds.closeButton)!!.setOnClickListener { finish() }
    }
}
