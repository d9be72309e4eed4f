package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.main.highlights.FileNameFormatter;
import com.cyrirel.sleep.presentation.sections.main.highlights.FileNameProvider;

public final class HighlightsNavigatorProvider implements javax.inject.Provider<FileNameProvider> {
  public static FileNameProvider provideHighlightsNavigator(AppModule instance, FileNameFormatter formatter) {
    // The given instance itself is returned as the binding.
    instance.provideShareVoiceNameProvider(formatter);
    return dagger.internal.Preconditions.checkNotNullFromProvides(formatter);
  }
}
