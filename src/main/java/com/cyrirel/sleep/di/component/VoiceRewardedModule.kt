/*
 * Module whose property getter is a Dagger provider, binding the VoiceRewardedType chosen at
 * construction.
 */
package com.cyrirel.sleep.di.component

import dagger.Module
import dagger.Provides
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded.VoiceRewardedType

@Module
class VoiceRewardedModule(@get:Provides val type: VoiceRewardedType)
