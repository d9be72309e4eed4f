/*
 * Supplies a VoiceRecordsActivity with its locale resolver, presenter and localized resources.
 * Three static setters each write one field. They can be called in any order, and a repeated call
 * simply overwrites that field.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all;

import com.cyrirel.sleep.core.LocaleResolver;
import com.cyrirel.sleep.device.LocalizedResources;

public final class VoiceRecordsActivityInjector {
    public static void injectLocaleResolver(VoiceRecordsActivity instance, LocaleResolver localeResolver) {
        instance.localeResolver = localeResolver;
    }

    public static void injectPresenter(VoiceRecordsActivity instance, VoiceRecordsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResourcesResolver(VoiceRecordsActivity instance, LocalizedResources resourcesResolver) {
        instance.resourcesResolver = resourcesResolver;
    }
}
