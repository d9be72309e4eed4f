package kotlinx.android.synthetic.main.fragment_auth.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.cyrirel.sleep.R

val View.btnLater get() = findViewById<Button>(R.id.btnLater)!!
val View.ivBack get() = findViewById<ImageView>(R.id.ivBack)!!
val View.ivClose get() = findViewById<ImageView>(R.id.ivClose)!!
