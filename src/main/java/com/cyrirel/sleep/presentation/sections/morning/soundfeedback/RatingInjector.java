/*
 * Gives the soundfeedback package's SoundFeedbackFragment a CalmingSoundsPresenter and a
 * QualityRouter, one field per static setter.
 */
package com.cyrirel.sleep.presentation.sections.morning.soundfeedback;

import com.cyrirel.sleep.presentation.sections.morning.quality.QualityRouter;

public final class RatingInjector {
    public static void injectPresenter(SoundFeedbackFragment instance, CalmingSoundsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(SoundFeedbackFragment instance, QualityRouter router) {
        instance.router = router;
    }
}
