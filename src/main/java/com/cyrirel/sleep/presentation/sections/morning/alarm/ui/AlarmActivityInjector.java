/*
 * Sets an AlarmActivity's locale resolver, native ad loader and presenter, each through its own
 * static method that assigns one field. The three setters are independent, and calling one again
 * swaps in the new object.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.ui;

import com.cyrirel.sleep.core.LocaleResolver;
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.NativeAdLoader;

public final class AlarmActivityInjector {
    public static void injectLocaleResolver(AlarmActivity instance, LocaleResolver localeResolver) {
        instance.localeResolver = localeResolver;
    }

    public static void injectNativeAdLoader(AlarmActivity instance, NativeAdLoader nativeAdLoader) {
        instance.nativeAdLoader = nativeAdLoader;
    }

    public static void injectPresenter(AlarmActivity instance, AlarmPresenter presenter) {
        instance.presenter = presenter;
    }
}
