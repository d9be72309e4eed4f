/*
 * Captures List<SoundTabResponse> as a runtime type for parsing story and meditation tabs.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.rest.models.sound.SoundTabResponse
import com.google.gson.reflect.TypeToken

class StoryMeditationTabListType : TypeToken<List<SoundTabResponse>>()
