package com.cyrirel.sleep.di.component

import dagger.Subcomponent

@Subcomponent(modules = [ScreenModule::class])
interface ScreenInjector
