/*
 * Reads a config id from an onboarding deep link.
 */
package com.cyrirel.sleep.repository.remoteconfig

import android.net.Uri

fun Uri.subscriptionConfigId(): String? {
    // For "onboarding" hosts, the result is the path segment right after the first "screen"
    // segment. For example, /x/screen/abc/def collects [screen, abc, def] and drops the first to
    // give "abc". Without a later segment, or with another host, the result is null.
    return when (this.host) {
        "onboarding" -> {
            var add = false
            this.pathSegments
                    .fold(mutableListOf<String>()) { acc, s ->
                        if (add) {
                            acc.add(s)
                        } else if (s == "screen") {
                            add = true
                            acc.add(s)
                        }
                        acc
                    }
                    .drop(1)
                    .firstOrNull()

        }
        else -> null
    }
}
