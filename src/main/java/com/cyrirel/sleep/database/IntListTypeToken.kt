package com.cyrirel.sleep.database

import com.google.gson.reflect.TypeToken

/**
 * Captures the List<Int> type so Gson can rebuild stored integer arrays.
 */
class IntListTypeToken internal constructor() : TypeToken<List<Int>>()
