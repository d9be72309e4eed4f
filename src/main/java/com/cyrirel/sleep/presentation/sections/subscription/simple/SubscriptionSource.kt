/*
 * Places the subscription screen can be opened from; the presenter treats ONBOARDING specially for
 * closing and paywall choice.
 */
package com.cyrirel.sleep.presentation.sections.subscription.simple

enum class SubscriptionSource {
    ONBOARDING,
    TECH_PANE,
    FAQ,
    ALARM_MELODY,
    CALMING_SOUND,
    MEDITATION,
    ENERGY_PROGRAM_ONBOARDING,
    ENERGY_CARD,
    DAILY_TAB,
    VOICE_SHARE,
    DAILY_TAB_POPUP,
    WEEKLY_TAB,
    HEART_RATE
}
