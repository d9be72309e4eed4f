package kotlinx.android.synthetic.main.item_faq_number.view

import android.view.View
import android.widget.TextView
import com.cyrirel.sleep.R

val View.tvIndex get() = findViewById<TextView>(R.id.tvIndex)!!
val View.tvText get() = findViewById<TextView>(R.id.tvText)!!
