/*
 * Writes the given MainScreenRouter into a NewMelodiesFragment's mainScreenRouter field; a second
 * call replaces the first value.
 */
package com.cyrirel.sleep.presentation.sections.main.newmelodies;

import com.cyrirel.sleep.presentation.sections.main.MainScreenRouter;

public final class RouterInjector {
    public static void injectMainScreenRouter(NewMelodiesFragment instance, MainScreenRouter router) {
        instance.mainScreenRouter = router;
    }
}
