package com.cyrirel.sleep.di.component

import dagger.Module

@Module
class ScreenModule
