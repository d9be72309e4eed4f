package kotlinx.android.synthetic.main.activity_dream_list

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.google.android.material.appbar.AppBarLayout

val Activity.appBarLayout get() = findViewById<AppBarLayout>(R.id.appBarLayout)!!
val Activity.closeButton get() = findViewById<ImageView>(R.id.closeButton)!!
val Activity.recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.toolbarImage get() = findViewById<ImageView>(R.id.toolbarImage)!!
