/*
 * Problems-screen actions: screen shown, or next click with the selected problems.
 */
package com.cyrirel.sleep.di.flow

import com.cyrirel.sleep.api.Problem

sealed class ProblemsAction {
    data class NextClick(val selected: List<Problem>) : ProblemsAction()
    object Shown : ProblemsAction()
}
