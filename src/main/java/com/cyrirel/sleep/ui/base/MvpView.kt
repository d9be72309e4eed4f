package com.cyrirel.sleep.ui.base

interface MvpView
