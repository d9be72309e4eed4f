/*
 * Names ad formats as singletons whose name and toString are the same lowercase string, so config
 * text can be matched back through fromName.
 */
package com.cyrirel.sleep.remoteconfig

interface AdType {

    val name: String

    object Interstitial: AdType {
        override val name: String
            get() = "interstitial"

        override fun toString(): String {
            return name
        }

    }

    object Rewarded: AdType {
        override val name: String
            get() = "rewarded"

        override fun toString(): String {
            return name
        }

    }

    object Native: AdType {
        override val name: String
            get() = "native"

        override fun toString(): String {
            return name
        }

    }

    /**
     * Fallback returned for unrecognized names, so parsing an ad type never yields null, unlike
     * AdNetwork.fromName.
     */
    object UnknownAdType: AdType {
        override val name: String
            get() = "unknown"

        override fun toString(): String {
            return name
        }

    }


    companion object {

        /**
         * Case-sensitive match on name; for example "video" or "Native" resolves to UnknownAdType
         * rather than failing.
         */
        fun fromName(type: String): AdType {
            return when(type) {
                Interstitial.name -> Interstitial
                Rewarded.name -> Rewarded
                Native.name -> Native
                else -> UnknownAdType
            }
        }

    }

}
