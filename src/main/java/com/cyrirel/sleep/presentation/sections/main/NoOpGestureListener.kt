package com.cyrirel.sleep.presentation.sections.main

import android.view.MotionEvent

open class NoOpGestureListener : b.d.a.a.i.c_2 {

    override fun b(event1: MotionEvent?, event2: MotionEvent?, distanceX: Float, distanceY: Float) {}

    override fun f(e: MotionEvent?, distanceX: Float, distanceY: Float) {}

    override fun g(event: MotionEvent?) {}

    override fun h(event: MotionEvent?) {}

    override fun c(event: MotionEvent?) {}
}
