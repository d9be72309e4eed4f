package kotlinx.android.synthetic.main.item_energy_rate.view

import android.view.View
import android.widget.TextView
import com.cyrirel.sleep.R

val View.tvRate get() = findViewById<TextView>(R.id.tvRate)!!
