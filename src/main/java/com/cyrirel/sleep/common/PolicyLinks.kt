package com.cyrirel.sleep.common

data class PolicyLinks(
    val terms: String,
    val subscriptionTerms: String,
    val privacyPolicy: String
)
