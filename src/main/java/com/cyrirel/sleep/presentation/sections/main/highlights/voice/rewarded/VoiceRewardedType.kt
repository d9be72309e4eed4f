/*
 * Selects the listen or share variant of the dialog's texts, subscription source and analytics.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded

enum class VoiceRewardedType {
    LISTEN,
    SHARE
}
