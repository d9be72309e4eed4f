/*
 * Holds a single shared cubic Bezier easing curve with control points (0.25, 0.1) and (0.25, 1.0).
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

object BoosterInterpolators {
    val interpolator: Interpolator = PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1.0f)
}
