package com.cyrirel.sleep.api

import l.c.a.g_2

sealed class AgreementResult {
    object Declined : AgreementResult()
    data class Accepted(val dateTime: g_2) : AgreementResult()
}
