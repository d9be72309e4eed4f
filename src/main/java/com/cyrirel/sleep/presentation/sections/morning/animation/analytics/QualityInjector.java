/*
 * Sets the presenter and QualityRouter on this package's SoundFeedbackFragment. Here the presenter
 * is a BoosterPresenter2, unlike the fragment of the same name in the soundfeedback package, which
 * takes a CalmingSoundsPresenter.
 */
package com.cyrirel.sleep.presentation.sections.morning.animation.analytics;

import com.cyrirel.sleep.presentation.sections.morning.quality.QualityRouter;

public final class QualityInjector {
    public static void injectPresenter(SoundFeedbackFragment instance, BoosterPresenter2 presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(SoundFeedbackFragment instance, QualityRouter router) {
        instance.router = router;
    }
}
