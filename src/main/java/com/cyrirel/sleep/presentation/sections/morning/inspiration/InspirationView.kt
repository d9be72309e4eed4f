/*
 * The contract the presenter drives: show a quote, render it into a shareable bitmap, then open a
 * chooser for the share intent.
 */
package com.cyrirel.sleep.presentation.sections.morning.inspiration

import android.content.Intent
import android.graphics.Bitmap
import com.cyrirel.sleep.ui.base.MvpView

interface InspirationView : MvpView {

    fun showQuote(inspirationQuote: InspirationQuote)

    fun renderShareBitmap(inspirationQuote: InspirationQuote): Bitmap
    fun showShareChooser(intent: Intent)
}
