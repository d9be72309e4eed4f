package com.cyrirel.sleep.di.component

interface ScreenInjector
