package com.cyrirel.sleep.breathing

data class Preparing(
    val duration: Long
) {
}
