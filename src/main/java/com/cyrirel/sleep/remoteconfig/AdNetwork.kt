/*
 * Identifies ad networks by name; fromName maps a config string back to one of the two known
 * network singletons.
 */
package com.cyrirel.sleep.remoteconfig

interface AdNetwork {

    companion object {

        /**
         * The match is exact and case-sensitive, so a string such as "Admob" yields null.
         */
        fun fromName(name: String): AdNetwork? {
            return when (name) {
                FacebookNetwork.name -> FacebookNetwork
                AdMobNetwork.name -> AdMobNetwork
                else -> null
            }
        }

    }

    val name: String
}
