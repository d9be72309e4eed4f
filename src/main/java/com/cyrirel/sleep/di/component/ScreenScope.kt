package com.cyrirel.sleep.di.component

import javax.inject.Scope

/** One instance per screen component: the screen's navigator and state, shared by its presenter, router and fragments. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
