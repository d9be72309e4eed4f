package kotlinx.android.synthetic.main.include_hiw_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R

val View.ivHiwItemIcon get() = findViewById<ImageView>(R.id.ivHiwItemIcon)!!
val View.tvHiwItemBody get() = findViewById<TextView>(R.id.tvHiwItemBody)!!
val View.tvHiwItemTitle get() = findViewById<TextView>(R.id.tvHiwItemTitle)!!
