package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.splash.SplashActivity

interface SplashInjector {
    fun injectSplash(target: SplashActivity)
}
