package kotlinx.android.synthetic.main.include_morning_sound.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R

val View.ivCover get() = findViewById<ImageView>(R.id.ivCover)!!
val View.ivLikeActive get() = findViewById<ImageView>(R.id.ivLikeActive)!!
val View.ivLikePassive get() = findViewById<ImageView>(R.id.ivLikePassive)!!
val View.tvTitle get() = findViewById<TextView>(R.id.tvTitle)!!
