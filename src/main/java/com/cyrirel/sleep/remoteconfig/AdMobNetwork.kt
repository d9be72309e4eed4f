/*
 * Singleton ad network whose name and toString are both "admob", so AdNetwork.fromName can match
 * it.
 */
package com.cyrirel.sleep.remoteconfig

object AdMobNetwork : AdNetwork {
    override val name: String
        get() = "admob"

    override fun toString(): String {
        return name
    }
}
