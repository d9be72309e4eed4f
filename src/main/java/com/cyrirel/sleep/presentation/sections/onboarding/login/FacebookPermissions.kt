/*
 * Holds the fixed Facebook permission list of public profile and email.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

object FacebookPermissions {

    private val PERMISSIONS = listOf("public_profile", "email")

    fun getPermissions() = PERMISSIONS
}
