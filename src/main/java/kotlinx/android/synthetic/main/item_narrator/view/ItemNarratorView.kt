package kotlinx.android.synthetic.main.item_narrator.view

import android.view.View
import android.widget.TextView
import com.cyrirel.sleep.R

val View.tvName get() = findViewById<TextView>(R.id.tvName)!!
