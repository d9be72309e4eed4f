package com.cyrirel.sleep.util.common.settings

interface SettingsSnapshot {

    fun getIntValue1(): Int

    fun setIntValue2(value: Int)

    fun getBoolValue3(): Boolean

    fun clear()

    fun getIntValue4(): Int

    fun setBoolValue5(value: Boolean)

    fun getIntValue6(): Int

    fun setIntValue7(value: Int)
}
