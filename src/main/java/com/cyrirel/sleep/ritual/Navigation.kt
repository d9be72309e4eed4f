/*
 * Four navigation commands as singletons: back, up, refresh and forward.
 */
package com.cyrirel.sleep.ritual

sealed class Navigation {
    object Back : Navigation()
    object Up : Navigation()
    object Refresh : Navigation()
    object Forward : Navigation()
}
