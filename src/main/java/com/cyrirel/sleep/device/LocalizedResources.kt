/*
 * Builds a Resources object once, at construction, whose configuration matches the context's
 * except for the locale chosen by LocaleResolver.
 */
package com.cyrirel.sleep.device

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.cyrirel.sleep.core.LocaleResolver
import javax.inject.Inject

class LocalizedResources @Inject constructor(private val localeResolver: LocaleResolver, context: Context) {

    val resources: Resources

    init {
        val resources = context.resources
        val configuration = resources.configuration

        // Working on a copy leaves the context's own configuration untouched, and the locale is
        // resolved only once.
        val configurationCopy = Configuration(configuration)
        configurationCopy.setLocale(localeResolver.resolveLocale())

        this.resources = context.createConfigurationContext(configurationCopy).resources
    }

}
