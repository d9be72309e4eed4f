package com.cyrirel.sleep.di.flow

import com.cyrirel.sleep.api.Problem
import com.cyrirel.sleep.problems.ProblemVm

/**
 * Contract for building list of selectable items
 */
interface ProblemItemsBuilder {

    /**
     * selected sets each item's selected flag. An empty list leaves every item unselected.
     */
    fun buildItems(selected: List<Problem>): List<ProblemVm>

}
