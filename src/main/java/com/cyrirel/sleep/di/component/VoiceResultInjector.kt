/*
 * Subcomponent that injects the rewarded voice UnlockDialog with the VoiceRewardedType bound by
 * the caller's VoiceRewardedModule.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded.UnlockDialog

@Subcomponent(modules = [VoiceRewardedModule::class])
interface VoiceResultInjector {

    fun inject(dialog: UnlockDialog)
}
