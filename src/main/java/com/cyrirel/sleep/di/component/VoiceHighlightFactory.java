/*
 * Supplies the VoiceRewardedType returned by VoiceRewardedModule.getType(). It is read again on
 * each get() through create, and null is rejected.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded.VoiceRewardedType;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VoiceHighlightFactory implements Provider {
    private final VoiceRewardedModule module;

    public VoiceHighlightFactory(VoiceRewardedModule module) {
        this.module = module;
    }

    @Override
    public VoiceRewardedType get() {
        return create(module);
    }

    public static VoiceRewardedType create(VoiceRewardedModule module) {
        VoiceRewardedType presenter = module.getType();
        // The local variable holds the VoiceRewardedType from getType(); a null result throws
        // NullPointerException here.
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}
