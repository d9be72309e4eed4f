/*
 * Contract for turning an agreement record into authorization data.
 */
package com.cyrirel.sleep.auth

import com.cyrirel.sleep.database.dao2.AgreementEntity

interface AuthorizationDataProvider {

    fun create(agreementEntity: AgreementEntity): AuthorizationData
}
