package com.cyrirel.sleep.ui.base

enum class CloseViewAction {
    SystemBack,
    Done,
    Back,
    Button
}
