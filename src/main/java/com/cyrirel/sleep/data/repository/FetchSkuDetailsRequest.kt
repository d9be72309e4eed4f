/*
 * Holds two lists of string identifiers, split into products and subscriptions.
 */
package com.cyrirel.sleep.data.repository

data class FetchSkuDetailsRequest(
    val products: List<String>,
    val subscriptions: List<String>
)
