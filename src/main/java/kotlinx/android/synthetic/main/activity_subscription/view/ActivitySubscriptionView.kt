package kotlinx.android.synthetic.main.activity_subscription.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R

val View.checkIcon get() = findViewById<ImageView>(R.id.checkIcon)!!
val View.tvCardTitle get() = findViewById<TextView>(R.id.tvCardTitle)!!
val View.tvDescription get() = findViewById<TextView>(R.id.tvDescription)!!
val View.tvTitle get() = findViewById<TextView>(R.id.tvTitle)!!
