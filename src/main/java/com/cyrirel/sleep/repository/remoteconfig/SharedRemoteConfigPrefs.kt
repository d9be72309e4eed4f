/*
 * Implements RemoteConfigPrefs on a SharedPreferences file named RemoteConfigPreference. Each
 * value is kept under its key and its type id under the key plus "_type".
 */
package com.cyrirel.sleep.repository.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedRemoteConfigPrefs @Inject constructor(private val context: Context) : RemoteConfigPrefs {

    /**
     * lazy opens the preferences on first use rather than at construction.
     */
    private val prefsLazy = lazy {
        context.getSharedPreferences(
            "RemoteConfigPreference"/* name */,
            0 /* mode */
        )
    }

    override fun put(key: String, value: String, type: AppLinkType) {
        getPrefs().edit().putString(key, value).apply()
        getPrefs().edit().putInt(key + "_type", type.type).apply()
    }

    override fun getType(key: String): AppLinkType? {
        // -1 is the id read when no type was stored; putIfAbsent treats a null result from
        // fromType as meaning no entry exists.
        val typeId = getPrefs().getInt(key + "_type", -1)
        return AppLinkType.fromType(typeId)
    }

    override fun putIfAbsent(key: String, value: String, type: AppLinkType) {
        if (getType(key) == null) {
            put(key, value, type)
        }
    }

    override fun get(key: String): String? {
        return getPrefs().getString(key, null)
    }

    private fun getPrefs(): SharedPreferences {
        return prefsLazy.value
    }
}
