package com.cyrirel.sleep.util.common.settings

interface SettingsStore {

    fun setIntSetting1(value: Int)

    fun getBoolSetting2(): Boolean

    fun getStringSetting3(): String

    fun setIntSetting4(value: Int)

    fun getLongSetting5(): Long

    fun setLongSetting6(value: Long)

    fun getIntSetting7(): Int

    fun setBoolSetting8(value: Boolean)

    fun setBoolSetting9(value: Boolean)

    fun getBoolSetting10(): Boolean

    fun getIntSetting11(): Int

    fun setIntSetting12(value: Int)

    fun getIntSetting13(): Int

    fun setLongSetting14(value: Long)

    fun setLongSetting15(value: Long)

    fun setBoolSetting16(value: Boolean)

    fun setIntSetting17(value: Int)

    fun getIntSetting18(): Int

    fun setIntSetting19(value: Int)

    fun getLongSetting20(): Long

    fun getBoolSetting21(): Boolean

    fun setIntSetting22(value: Int)

    fun setBoolSetting23(value: Boolean)

    fun setIntSetting24(value: Int)

    fun setBoolSetting25(value: Boolean)

    fun setIntSetting26(value: Int)

    fun getBoolSetting27(): Boolean

    fun getBoolSetting28(): Boolean

    fun getIntSetting29(): Int

    fun getBoolSetting30(): Boolean

    fun getIntSetting31(): Int

    fun getBoolSetting32(): Boolean

    fun setLongSetting33(value: Long)

    fun getIntSetting34(): Int

    fun getBoolSetting35(): Boolean

    fun setBoolSetting36(value: Boolean)

    fun setBoolSetting37(value: Boolean)

    fun getIntSetting38(): Int

    fun setBoolSetting39(value: Boolean)

    fun setBoolSetting40(value: Boolean)

    fun getLongSetting41(): Long

    fun getBoolSetting42(): Boolean

    fun getIntSetting43(): Int

    fun getBoolSetting44(): Boolean

    fun getLongSetting45(): Long

    fun getIntSetting46(): Int

    fun getBoolSetting47(): Boolean

    fun getBoolSetting48(): Boolean

    fun getBoolSetting49(): Boolean

    fun setIntSetting50(value: Int)

    fun getIntSetting51(): Int

    fun setIntSetting52(value: Int)

    fun setStringSetting53(value: String)

    fun setIntSetting54(value: Int)

    fun getIntSetting55(): Int

    fun setBoolSetting56(value: Boolean)

    fun setBoolSetting57(value: Boolean)

    fun getIntSetting58(): Int

    fun clear()

    fun getIntSetting60(): Int

    fun setIntSetting61(value: Int)

    fun setIntSetting62(value: Int)

    fun getIntSetting63(): Int

    fun getBoolSetting64(): Boolean

    fun getIntSetting65(): Int

    fun getIntSetting66(): Int

    fun setIntSetting67(value: Int)

    fun setBoolSetting68(value: Boolean)

    fun setBoolSetting69(value: Boolean)

    fun getIntSetting70(): Int

    fun setIntSetting71(value: Int)

    fun setBoolSetting72(value: Boolean)

    fun setIntSetting73(value: Int)

    fun setBoolSetting74(value: Boolean)

    fun setBoolSetting75(value: Boolean)

    fun setBoolSetting76(value: Boolean)

    fun getIntSetting77(): Int

    fun getLongSetting78(): Long

    fun setBoolSetting79(value: Boolean)

    fun getBoolSetting80(): Boolean

    fun getBoolSetting81(): Boolean

    fun setIntSetting82(value: Int)

    fun getLongSetting83(): Long

    fun setBoolSetting84(value: Boolean)

    fun setLongSetting85(value: Long)

    fun setIntSetting86(value: Int)

    fun getBoolSetting87(): Boolean
}
