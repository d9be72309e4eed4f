/*
 * Holds an hour and minute pair for Firestore. @Keep preserves the property names it maps by.
 */
package com.cyrirel.sleep.user.repository

import androidx.annotation.Keep

@Keep
class LocalTimeFirebaseModel {

    var hour: Int = 0
    var minute: Int = 0
}
