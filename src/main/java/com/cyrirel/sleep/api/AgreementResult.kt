package com.cyrirel.sleep.api

import org.threeten.bp.LocalDateTime

/**
 * Two outcomes: a singleton Declined, or Accepted carrying its LocalDateTime.
 */
sealed class AgreementResult {
    object Declined : AgreementResult()
    data class Accepted(val dateTime: LocalDateTime) : AgreementResult()
}
