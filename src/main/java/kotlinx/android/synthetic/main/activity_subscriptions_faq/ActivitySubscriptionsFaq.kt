package kotlinx.android.synthetic.main.activity_subscriptions_faq

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R

val Activity.back get() = findViewById<View>(R.id.back)!!
val Activity.fullAccessContainer get() = findViewById<FrameLayout>(R.id.fullAccessContainer)!!
val Activity.manageStepsList get() = findViewById<RecyclerView>(R.id.manageStepsList)!!
val Activity.perksList get() = findViewById<RecyclerView>(R.id.perksList)!!
val Activity.premiumView get() = findViewById<View>(R.id.premiumView)!!
val Activity.termsList get() = findViewById<RecyclerView>(R.id.termsList)!!
val Activity.toSubscriptions get() = findViewById<View>(R.id.toSubscriptions)!!
