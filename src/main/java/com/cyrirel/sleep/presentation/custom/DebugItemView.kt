package com.cyrirel.sleep.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.cyrirel.sleep.R

// One name/value row of the debug panel (root of include_debug_row).
class DebugItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val tvName: TextView
        get() = findViewById(R.id.tvName)!!

    val tvValue: TextView
        get() = findViewById(R.id.tvValue)!!
}
