package com.cyrirel.sleep.breathing

data class PreparingConfig(
    val duration: Long
) {
}
