package kotlinx.android.synthetic.main.include_inspiration_share_area.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R

val View.shareBoosterLogo get() = findViewById<ImageView>(R.id.shareBoosterLogo)!!
val View.tvInspirationQuoteText get() = findViewById<TextView>(R.id.tvInspirationQuoteText)!!
