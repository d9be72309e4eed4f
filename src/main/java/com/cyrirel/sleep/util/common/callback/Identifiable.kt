/*
 * Contract for objects that expose a nullable string id.
 */
package com.cyrirel.sleep.util.common.callback

interface Identifiable {

    val id: String?
}
