package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.main.MainState

class MainSourceHolder(val source: MainState)
