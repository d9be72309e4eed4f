package com.cyrirel.sleep.splash.data.variant

sealed class Variant(open val id: Long) {
    object FirstVariant : Variant(1L)
    object SecondVariant : Variant(2L)
    object ThirdVariant : Variant(3L)
}
