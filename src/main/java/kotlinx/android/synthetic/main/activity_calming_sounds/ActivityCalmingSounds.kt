package kotlinx.android.synthetic.main.activity_calming_sounds

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cyrirel.sleep.R
import com.google.android.material.tabs.TabLayout

val Activity.ivClose get() = findViewById<ImageView>(R.id.ivClose)!!
val Activity.ivDone get() = findViewById<ImageView>(R.id.ivDone)!!
val Activity.recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.tabs get() = findViewById<TabLayout>(R.id.tabs)!!
val View.tabs get() = findViewById<TabLayout>(R.id.tabs)!!
val Activity.timerView get() = findViewById<RecyclerView>(R.id.timerView)!!
val Activity.tvTitle get() = findViewById<TextView>(R.id.tvTitle)!!
val Activity.tvVersion get() = findViewById<TextView>(R.id.tvVersion)!!
val Activity.viewPager get() = findViewById<ViewPager>(R.id.viewPager)!!
