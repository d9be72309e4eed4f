package com.cyrirel.sleep.ui.base

interface ActivityInjector<T> {
    fun inject(el: T?)
}
