package kotlinx.android.synthetic.main.include_morning_meditation.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R

val View.ivImage get() = findViewById<ImageView>(R.id.ivImage)!!
val View.ivLikeActive get() = findViewById<ImageView>(R.id.ivLikeActive)!!
val View.ivLikePassive get() = findViewById<ImageView>(R.id.ivLikePassive)!!
val View.tvDuration get() = findViewById<TextView>(R.id.tvDuration)!!
val View.tvTitle get() = findViewById<TextView>(R.id.tvTitle)!!
