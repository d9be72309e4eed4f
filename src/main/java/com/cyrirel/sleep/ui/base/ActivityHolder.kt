package com.cyrirel.sleep.ui.base

interface ActivityHolder<T> {
    var activity: T?
}
