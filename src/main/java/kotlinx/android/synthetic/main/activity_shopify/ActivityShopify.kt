package kotlinx.android.synthetic.main.activity_shopify

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import com.cyrirel.sleep.R

val Activity.close get() = findViewById<ImageView>(R.id.close)!!
val Activity.progress get() = findViewById<ProgressBar>(R.id.progress)!!
val Activity.webView get() = findViewById<WebView>(R.id.webView)!!
