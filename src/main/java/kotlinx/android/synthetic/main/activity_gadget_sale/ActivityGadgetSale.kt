package kotlinx.android.synthetic.main.activity_gadget_sale

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R

val Activity.btnBuyNow1 get() = findViewById<TextView>(R.id.btnBuyNow1)!!
val Activity.btnBuyNow2 get() = findViewById<TextView>(R.id.btnBuyNow2)!!
val Activity.btnGuide get() = findViewById<Button>(R.id.btnGuide)!!
val Activity.btnKeyFeatures get() = findViewById<Button>(R.id.btnKeyFeatures)!!
val Activity.closeButton get() = findViewById<ImageView>(R.id.closeButton)!!
val Activity.gadget get() = findViewById<View>(R.id.gadget)!!
val Activity.perksList get() = findViewById<RecyclerView>(R.id.perksList)!!
val Activity.scroll get() = findViewById<ScrollView>(R.id.scroll)!!
val Activity.root get() = findViewById<com.cyrirel.sleep.presentation.utils.view.StatusPaddingConstraintLayout>(R.id.root)!!
