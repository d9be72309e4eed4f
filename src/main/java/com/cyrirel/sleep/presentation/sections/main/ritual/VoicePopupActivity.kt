package com.cyrirel.sleep.presentation.sections.main.ritual

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.base.BaseActivity

class VoicePopupActivity : BaseActivity(R.layout.activity_voice_popup) {


    override fun finish() {
        super.finish()
        // Called right after super.finish() so the stay and exit_to_bottom animations replace the
        // default closing transition.
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The close icon goes through the overridden finish(), so it gets the same closing
        // animation.
        findViewById<ImageView>(ViewIds.ivClose).setOnClickListener {
            finish()
        }
    }

    companion object Launcher {
        /**
         * Builds an Intent with no extras; the caller must start it.
         */
        fun newIntent(activity: Activity): Intent {
            return Intent(activity, VoicePopupActivity::class.java)
        }

    }
}
