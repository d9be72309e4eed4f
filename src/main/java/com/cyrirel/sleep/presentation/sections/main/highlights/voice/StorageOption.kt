/*
 * A retention choice in days, optionally flagged as recommended.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

data class StorageOption(
    val days: Int,
    val isRecommended: Boolean = false
)
