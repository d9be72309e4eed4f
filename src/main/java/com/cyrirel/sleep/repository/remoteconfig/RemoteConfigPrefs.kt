/*
 * Stores config string values per key, together with the AppLinkType that says which source wrote
 * them.
 */
package com.cyrirel.sleep.repository.remoteconfig

interface RemoteConfigPrefs {
    fun put(key: String, value: String, type: AppLinkType)
    fun getType(key: String): AppLinkType?
    fun putIfAbsent(key: String, value: String, type: AppLinkType)
    fun get(key: String): String?
}
