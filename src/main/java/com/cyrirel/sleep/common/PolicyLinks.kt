package com.cyrirel.sleep.common

import javax.inject.Inject

data class PolicyLinks @Inject constructor(
    val terms: String,
    val subscriptionTerms: String,
    val privacyPolicy: String
)
