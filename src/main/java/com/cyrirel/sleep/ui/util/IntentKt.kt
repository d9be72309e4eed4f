/*
 * Checks whether the intent carries FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY, which is set when the
 * activity is launched from recent tasks.
 */
package com.cyrirel.sleep.ui.util

import android.content.Intent

fun Intent.isFromHistory() = (this.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
