/*
 * Maps each alarm kind to its string tag; fromType returns null for any unmatched string,
 * comparing case-sensitively.
 */
package com.cyrirel.sleep.alarm

enum class AlarmType(val type: String) {
    SIMPLE("simple"),
    RITUAL("ritual");

    companion object {
        fun fromType(type: String): AlarmType? {
            return values().firstOrNull { it.type == type }
        }
    }
}
