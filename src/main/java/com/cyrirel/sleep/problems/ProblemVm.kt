/*
 * Holds one problem's display state: title, selection, icons for the selected and unselected
 * states, and the hint-animation flag.
 */
package com.cyrirel.sleep.problems

import androidx.annotation.DrawableRes

import com.cyrirel.sleep.api.Problem

data class ProblemVm(
        val selected: Boolean,
        val title: String,
        val problem: Problem,
        @DrawableRes val imageActive: Int,
        @DrawableRes val imagePassive: Int,
        val animate: Boolean = false)
