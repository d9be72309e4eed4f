package com.cyrirel.sleep.ui.common

import android.app.Activity
import androidx.core.app.ActivityCompat

object ActivityHelper {

    val animator = Animator()

    class Animator {

        // Lets the activity's exit transition run before it finishes
        fun finishAnimated(activity: Activity) {
            ActivityCompat.finishAfterTransition(activity)
        }
    }
}
