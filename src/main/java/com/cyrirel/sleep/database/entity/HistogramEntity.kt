/*
 * Pair of values embedded in each voice record row as its histogram_ columns.
 */
package com.cyrirel.sleep.database.entity

data class HistogramEntity (
        val interval: Long,
        val levels: List<Float>
)
