package kotlinx.android.synthetic.main.activity_breathing_settings

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R

val Activity.recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.timerView get() = findViewById<RecyclerView>(R.id.timerView)!!
val Activity.close get() = findViewById<View>(R.id.close)!!
