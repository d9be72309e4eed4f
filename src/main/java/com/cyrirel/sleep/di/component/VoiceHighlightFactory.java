/*
 * Returns the VoiceRewardedType from VoiceRewardedModule.provideVoiceRewardedType, and uses
 * Dagger's Preconditions to throw a NullPointerException rather than return null.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded.VoiceRewardedType;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VoiceHighlightFactory implements Provider {
    public static VoiceRewardedType create(VoiceRewardedModule module) {
        VoiceRewardedType presenter = module.provideVoiceRewardedType();
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}
