package com.cyrirel.sleep.problems

import androidx.annotation.DrawableRes

import com.cyrirel.sleep.api.Problem

data class ProblemVm(
        val selected: Boolean,
        val name: String,
        val problem: Problem,
        @DrawableRes val activeImage: Int,
        @DrawableRes val defaultImage: Int,
        val animate: Boolean = false)
