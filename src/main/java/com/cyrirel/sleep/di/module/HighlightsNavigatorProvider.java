/*
 * Exposes a FileNameFormatter as the FileNameProvider binding. The formatter is fetched from its
 * provider, passed to AppModule, then returned itself.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.main.highlights.FileNameFormatter;
import com.cyrirel.sleep.presentation.sections.main.highlights.FileNameProvider;

public final class HighlightsNavigatorProvider implements javax.inject.Provider<FileNameProvider> {
  private final AppModule module;

  private final javax.inject.Provider<FileNameFormatter> formatterProvider;

  public HighlightsNavigatorProvider(AppModule module, javax.inject.Provider<FileNameFormatter> formatterProvider) {
    this.module = module;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public FileNameProvider get() {
    return provideHighlightsNavigator(module, formatterProvider.get());
  }

  public static FileNameProvider provideHighlightsNavigator(AppModule instance, FileNameFormatter formatter) {
    // The given instance itself is returned as the binding.
    instance.provideShareVoiceNameProvider(formatter);
    // Whatever provideShareVoiceNameProvider returns is ignored. A null formatter from the
    // provider is rejected here with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(formatter);
  }
}
