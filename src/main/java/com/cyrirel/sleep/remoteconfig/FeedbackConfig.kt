/*
 * Enabled feedback config entry with exactly two variants, each a singleton whose value is the
 * string stored under the key.
 */
package com.cyrirel.sleep.remoteconfig

sealed class FeedbackConfig(override val value: String) :
    ConfigEntry(key = key, value = value, isEnabled = true) {

    companion object {
        private const val key = "andr_feedback_2_25_0"

        /**
         * Only "smart" selects SmartFeedback; any other id, such as "Smart", falls back to
         * DirectFeedback.
         */
        fun fromId(id: String): FeedbackConfig {
            return when (id) {
                SmartFeedback.value -> SmartFeedback
                else -> DirectFeedback
            }
        }
    }

    object SmartFeedback : FeedbackConfig("smart")

    object DirectFeedback : FeedbackConfig("direct")
}
