/*
 * Provides a RitualFragment with a locale resolver, a main-screen router and a presenter, each
 * through a static setter that writes one field. The setter named injectRouter writes the
 * mainScreenRouter field. The order of the calls does not matter.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual;

import com.cyrirel.sleep.core.LocaleResolver;
import com.cyrirel.sleep.presentation.sections.main.MainScreenRouter;

public final class RitualInjector {
    public static void injectLocaleResolver(RitualFragment instance, LocaleResolver localeResolver) {
        instance.localeResolver = localeResolver;
    }

    public static void injectRouter(RitualFragment instance, MainScreenRouter router) {
        instance.mainScreenRouter = router;
    }

    public static void injectPresenter(RitualFragment instance, RitualPresenter presenter) {
        instance.presenter = presenter;
    }
}
