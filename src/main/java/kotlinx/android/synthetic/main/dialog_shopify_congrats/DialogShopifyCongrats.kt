package kotlinx.android.synthetic.main.dialog_shopify_congrats

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import com.cyrirel.sleep.R

val Activity.closeIcon get() = findViewById<ImageView>(R.id.closeIcon)!!
val Activity.confirm get() = findViewById<Button>(R.id.confirm)!!
