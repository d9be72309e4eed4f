package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded.VoiceRewardedType

class VoiceRewardedModule(val type: VoiceRewardedType)
