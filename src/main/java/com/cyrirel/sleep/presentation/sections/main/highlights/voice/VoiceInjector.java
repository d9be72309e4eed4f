/*
 * Puts a LocalizedResources instance into a VoiceStorageOptionsFragment's resourcesResolver field,
 * although the parameter is named voiceField.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice;

import com.cyrirel.sleep.device.LocalizedResources;

public final class VoiceInjector {
    public static void injectVoiceField(VoiceStorageOptionsFragment instance, LocalizedResources voiceField) {
        instance.resourcesResolver = voiceField;
    }
}
