/*
 * Captures List<AlarmSoundLocalModel> as a runtime type so Gson can parse alarm entries.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.sounds.models.AlarmSoundLocalModel
import com.google.gson.reflect.TypeToken

class AlarmSoundListType : TypeToken<List<AlarmSoundLocalModel>>()
