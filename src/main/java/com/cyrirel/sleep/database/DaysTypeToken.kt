package com.cyrirel.sleep.database

import com.google.gson.reflect.TypeToken

/**
 * Captures the List<Int> type so Gson can rebuild stored day-number arrays.
 */
class DaysTypeToken internal constructor() : TypeToken<List<Int>>()
