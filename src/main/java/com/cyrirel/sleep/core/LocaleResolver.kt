/*
 * Returns the device locale from AppSettings when its language is supported, otherwise US English;
 * only English is supported now.
 */
package com.cyrirel.sleep.core

import com.cyrirel.sleep.settings.AppSettings
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocaleResolver @Inject constructor(private val deviceManager: AppSettings) {

    fun resolveLocale(): Locale {
        val locale = deviceManager.locale
        // Only the language is compared, so any English locale such as en-GB is returned
        // unchanged.
        return if (locale.language in supportedLanguages) locale else Locale.US
    }

    /**
     * Every supported language except English, which is empty with the current list.
     */
    private val fallbackLanguages =
        supportedLanguages.toMutableList().apply { remove(LANGUAGE_ENGLISH) }.toList()

    companion object {
        private const val LANGUAGE_ENGLISH = "en"
        private val supportedLanguages = listOf(LANGUAGE_ENGLISH)
    }
}
