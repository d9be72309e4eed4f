/*
 * Holds one url, with data-class equality and copy.
 */
package com.cyrirel.sleep.meditation.models

data class PreCacheRequest(
    val url: String
)
