package com.cyrirel.sleep.database

import com.google.gson.reflect.TypeToken

/**
 * Captures the List<Float> type so Gson can rebuild stored float arrays.
 */
class FloatListTypeToken internal constructor() : TypeToken<List<Float>>()
