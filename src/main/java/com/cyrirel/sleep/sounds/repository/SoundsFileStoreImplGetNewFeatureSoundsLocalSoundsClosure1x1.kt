/*
 * Declares a Gson type token for a list of untyped elements.
 */
package com.cyrirel.sleep.sounds.repository

import com.google.gson.reflect.TypeToken

class SoundsFileStoreImplGetNewFeatureSoundsLocalSoundsClosure1x1 internal constructor() : TypeToken<List<Any>>()
