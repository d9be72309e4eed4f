package com.cyrirel.sleep.di.component

class ScreenModule
