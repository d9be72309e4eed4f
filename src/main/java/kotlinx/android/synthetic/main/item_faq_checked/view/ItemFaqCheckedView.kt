package kotlinx.android.synthetic.main.item_faq_checked.view

import android.view.View
import android.widget.TextView
import com.cyrirel.sleep.R

val View.tvCheckedText get() = findViewById<TextView>(R.id.tvCheckedText)!!
