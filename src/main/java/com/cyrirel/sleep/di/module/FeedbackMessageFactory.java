package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.WriteFeedbackAnalytics;
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.WriteFeedbackPresenter;
import com.cyrirel.sleep.injection.factories.GetSettingsSingleUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackMessageFactory implements Provider {
    public static WriteFeedbackPresenter create(FeedbackMessageModule module,
                                                GetSettingsSingleUseCase getSettingsSingleUseCase,
                                                WriteFeedbackAnalytics analytics,
                                                SettingsStore settingsProvider) {
        WriteFeedbackPresenter presenter = module
                .provideFeedbackMessagePresenter(getSettingsSingleUseCase, analytics, settingsProvider);
        Preconditions.checkNotNullFromProvides(presenter);

        return presenter;
    }
}
