/*
 * Three singleton variants, Bad, Ok and Well, carry the ids 1, 2 and 3.
 */
package com.cyrirel.sleep.splash.data.variant

sealed class Variant(open val id: Long) {
    object Bad : Variant(1L)
    object Ok : Variant(2L)
    object Well : Variant(3L)
}
