package com.cyrirel.sleep.common

interface PermissionChecker {
    fun hasPermissions(): Boolean
}
