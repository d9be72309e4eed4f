/*
 * Base for remote config entries; toMap exposes a single key-to-value pair unless a subclass
 * overrides it.
 */
package com.cyrirel.sleep.remoteconfig

abstract class ConfigEntry(open val key: String, open val value: String, open val isEnabled: Boolean) {

    open fun toMap(): Map<String, String> = mapOf(key to value)

}
