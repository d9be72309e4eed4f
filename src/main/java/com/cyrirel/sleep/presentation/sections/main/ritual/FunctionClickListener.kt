/*
 * Adapts a Kotlin lambda to View.OnClickListener and passes it the clicked view.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import android.view.View

internal class FunctionClickListener(private val handler: (View) -> Unit) :
    View.OnClickListener {

    override fun onClick(v: View) {
        handler(v)
    }
}
