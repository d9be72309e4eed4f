package com.cyrirel.sleep.breathing

data class Default(
    val duration: Long
) {
}
