/*
 * Gives a TrendsFragment its locale resolver, presenter and localized resources, each through its
 * own static setter that writes one field. The setters share no state and may be called in any
 * order.
 */
package com.cyrirel.sleep.presentation.sections.main.trends;

import com.cyrirel.sleep.core.LocaleResolver;
import com.cyrirel.sleep.device.LocalizedResources;

public final class TrendsInjector {
    public static void injectLocaleResolver(TrendsFragment instance, LocaleResolver localeResolver) {
        instance.localeResolver = localeResolver;
    }

    public static void injectPresenter(TrendsFragment instance, TrendsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResourcesResolver(TrendsFragment instance, LocalizedResources resourcesResolver) {
        instance.resourcesResolver = resourcesResolver;
    }
}
