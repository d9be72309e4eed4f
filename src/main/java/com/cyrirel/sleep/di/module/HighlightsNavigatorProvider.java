package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.main.highlights.FileNameFormatter;
import com.cyrirel.sleep.presentation.sections.main.highlights.FileNameProvider;

public final class HighlightsNavigatorProvider implements f.a.a<FileNameProvider> {
  public static FileNameProvider provideHighlightsNavigator(AppModule instance, FileNameFormatter formatter) {
    // The given instance itself is returned as the binding.
    instance.provideShareVoiceNameProvider(formatter);
    return c.a.b_2.c(formatter);
  }
}
