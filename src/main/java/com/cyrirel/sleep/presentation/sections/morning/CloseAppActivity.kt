/*
 * Activity whose only job is ending the app's task: it is launched into a fresh, cleared task and
 * at once finishes and removes that task.
 */
package com.cyrirel.sleep.presentation.sections.morning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyrirel.sleep.ui.base.BaseActivity

class CloseAppActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishAndRemoveTask()
    }

    companion object Launcher {
        /**
         * CLEAR_TASK together with NEW_TASK clears the existing task first, and NO_HISTORY keeps
         * this activity off the back stack.
         */
        fun createIntent(context: Context) =
            Intent(context, CloseAppActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY
            )
    }
}
