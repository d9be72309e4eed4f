/*
 * Survey entry with two singleton variants; enabled mirrors the value, while the inherited
 * isEnabled is true for both.
 */
package com.cyrirel.sleep.remoteconfig

sealed class SurveyConfig(override val value: String, val enabled: Boolean): ConfigEntry(key, value, true) {

    companion object {
        private const val key = "andr_survey_2_19_0"

        /**
         * Only the exact string "true" enables the survey; "TRUE" or anything else yields
         * FalseVariant.
         */
        fun fromId(id: String): SurveyConfig {
            return when (id) {
                TrueVariant.value -> TrueVariant
                else -> FalseVariant
            }
        }
    }

    object TrueVariant : SurveyConfig("true", true)

    object FalseVariant : SurveyConfig("false", false)

}
