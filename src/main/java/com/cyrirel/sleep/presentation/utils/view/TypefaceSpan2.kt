/*
 * Span that applies one given Typeface when text is both measured and drawn, so widths match the
 * glyphs that are drawn.
 */
package com.cyrirel.sleep.presentation.utils.view

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Font span */
class TypefaceSpan2(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
