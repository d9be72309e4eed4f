/*
 * Exception whose message shows the rejected action and package, each on its own line.
 */
package com.cyrirel.sleep.intent

class InvalidIntentException(action: String, packageName: String) : Exception(
    "Invalid Intent params found:\naction=$action\npackage=$packageName"
)
