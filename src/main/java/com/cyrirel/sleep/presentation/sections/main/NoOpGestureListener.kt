/*
 * Gives empty bodies to five chart gesture callbacks so a subclass overrides only those it needs.
 * The class is abstract, so any other callbacks of the interface are left to subclasses.
 */
package com.cyrirel.sleep.presentation.sections.main

import android.view.MotionEvent

abstract class NoOpGestureListener : com.github.mikephil.charting.listener.OnChartGestureListener {

    override fun onChartFling(event1: MotionEvent?, event2: MotionEvent?, distanceX: Float, distanceY: Float) {}

    override fun onChartScale(e: MotionEvent?, distanceX: Float, distanceY: Float) {}

    override fun onChartLongPressed(event: MotionEvent?) {}

    override fun onChartDoubleTapped(event: MotionEvent?) {}

    override fun onChartSingleTapped(event: MotionEvent?) {}
}
