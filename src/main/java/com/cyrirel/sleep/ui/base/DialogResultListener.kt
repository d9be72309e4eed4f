package com.cyrirel.sleep.ui.base

interface DialogResultListener {
    fun onDialogResult(code: Int)
}
