package com.cyrirel.sleep.breathing

data class DefaultConfig(
    val duration: Long
) {
}
