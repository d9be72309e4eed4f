package com.cyrirel.sleep.core.feature

import com.cyrirel.sleep.util.common.settings.SettingsStore

class PromoRules(private val preferences: SettingsStore) {

    fun isRatePromptDue(): Boolean =
        !isPromoDue() && !preferences.getBoolSetting27()

    fun isPromoDue(): Boolean =
        (preferences.getIntSetting77() < 3 || preferences.getIntSetting13() == preferences.getIntSetting70())
                && !preferences.getBoolSetting27()
}
