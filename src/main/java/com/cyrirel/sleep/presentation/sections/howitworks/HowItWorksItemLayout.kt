/*
 * Compound view for one How It Works entry: it inflates its item layout into itself, then fills
 * the icon, title and body from XML attributes.
 */
package com.cyrirel.sleep.presentation.sections.howitworks

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.cyrirel.sleep.R
import kotlinx.android.synthetic.main.include_hiw_item.view.*

class HowItWorksItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        // Passing this as the root attaches the inflated children, which the synthetic view
        // lookups below depend on.
        View.inflate(context, R.layout.include_hiw_item, this)
        // Without an icon attribute, getResourceId returns the default 0, and a missing title or
        // body gives null text.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HowItWorksItemLayout)

        // styleable indices: 0 body text, 1 icon, 2 title text
        ivHiwItemIcon.setImageResource(ta.getResourceId(1, 0))
        tvHiwItemTitle.text = ta.getText(2)
        tvHiwItemBody.text = ta.getText(0)
        // Recycle only after all reads are done, because the array must not be used after this
        // call.
        ta.recycle()

    }

}
