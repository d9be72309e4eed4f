/*
 * Singleton ad network named "fb"; its toString returns that same name.
 */
package com.cyrirel.sleep.remoteconfig

object FacebookNetwork : AdNetwork {
    override val name: String
        get() = "fb"

    override fun toString(): String {
        return name
    }
}
