package kotlinx.android.synthetic.main.activity_energy_onboarding

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.cyrirel.sleep.R
import me.relex.circleindicator.CircleIndicator

val Activity.btnClose get() = findViewById<Button>(R.id.btnClose)!!
val Activity.btnNext get() = findViewById<Button>(R.id.btnNext)!!
val Activity.btnStart get() = findViewById<Button>(R.id.btnStart)!!
val Activity.indicator get() = findViewById<CircleIndicator>(R.id.indicator)!!
val Activity.rootLayout get() = findViewById<FrameLayout>(R.id.rootLayout)!!
val Activity.viewPager get() = findViewById<ViewPager>(R.id.viewPager)!!
