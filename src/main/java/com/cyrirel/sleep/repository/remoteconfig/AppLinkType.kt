/*
 * Maps integer codes to kinds of app link.
 */
package com.cyrirel.sleep.repository.remoteconfig

enum class AppLinkType(val type: Int) {

    FIREBASE(1), FB(2), LOCAL(3);

    companion object {

        /**
         * For example, 2 gives FB; any code other than 1, 2 or 3 gives null.
         */
        fun fromType(type: Int): AppLinkType? {
            return when (type) {
                FIREBASE.type -> FIREBASE
                FB.type -> FB
                LOCAL.type -> LOCAL
                else -> null
            }
        }

    }

}
