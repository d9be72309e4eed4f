/*
 * Creates a WriteFeedbackPresenter through FeedbackMessageModule.provideFeedbackMessagePresenter.
 * Its inputs are a GetSettingsSingleUseCase, write feedback analytics and a SettingsStore. The
 * class keeps one Provider per dependency, and get resolves each of them and passes the values to
 * the static create, which null-checks the presenter.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.WriteFeedbackAnalytics;
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.WriteFeedbackPresenter;
import com.cyrirel.sleep.injection.factories.GetSettingsSingleUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackMessageFactory implements Provider {
    private final FeedbackMessageModule module;
    private final Provider<GetSettingsSingleUseCase> getSettingsSingleUseCaseProvider;
    private final Provider<WriteFeedbackAnalytics> analyticsProvider;
    private final Provider<SettingsStore> settingsProvider;

    public FeedbackMessageFactory(FeedbackMessageModule module,
                                  Provider<GetSettingsSingleUseCase> getSettingsSingleUseCaseProvider,
                                  Provider<WriteFeedbackAnalytics> analyticsProvider,
                                  Provider<SettingsStore> settingsProvider) {
        this.module = module;
        this.getSettingsSingleUseCaseProvider = getSettingsSingleUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public WriteFeedbackPresenter get() {
        // The providers are queried in argument order: the use case, then analytics, then the
        // settings store. Each get therefore asks the module for a fresh presenter.
        return create(module, getSettingsSingleUseCaseProvider.get(), analyticsProvider.get(),
                settingsProvider.get());
    }
    public static WriteFeedbackPresenter create(FeedbackMessageModule module,
                                                GetSettingsSingleUseCase getSettingsSingleUseCase,
                                                WriteFeedbackAnalytics analytics,
                                                SettingsStore settingsProvider) {
        WriteFeedbackPresenter presenter = module
                .provideFeedbackMessagePresenter(getSettingsSingleUseCase, analytics, settingsProvider);
        // A null presenter throws a NullPointerException here, so get and create never return
        // null.
        Preconditions.checkNotNullFromProvides(presenter);

        return presenter;
    }
}
