package kotlinx.android.synthetic.main.activity_subscription

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R
import com.google.android.exoplayer2.ui.PlayerView

val Activity.discountImage get() = findViewById<ImageView>(R.id.discountImage)!!
val Activity.firstView get() = findViewById<FrameLayout>(R.id.firstView)!!
val Activity.itemsContainer get() = findViewById<FrameLayout>(R.id.itemsContainer)!!
val Activity.ivClose get() = findViewById<ImageView>(R.id.ivClose)!!
val Activity.lifetimeView get() = findViewById<FrameLayout>(R.id.lifetimeView)!!
val Activity.playerView get() = findViewById<PlayerView>(R.id.playerView)!!
val Activity.secondView get() = findViewById<FrameLayout>(R.id.secondView)!!
val Activity.subscribeButton get() = findViewById<ImageView>(R.id.subscribeButton)!!
val Activity.tvTerms get() = findViewById<TextView>(R.id.tvTerms)!!
