package kotlinx.android.synthetic.main.activity_energy_result

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.cyrirel.sleep.R
import com.github.mikephil.charting.charts.LineChart

val Activity.energyChart get() = findViewById<LineChart>(R.id.energyChart)!!
val Activity.noData get() = findViewById<FrameLayout>(R.id.noData)!!
val Activity.results get() = findViewById<FrameLayout>(R.id.results)!!
val Activity.tvEnergyAfter get() = findViewById<TextView>(R.id.tvEnergyAfter)!!
val Activity.tvEnergyBefore get() = findViewById<TextView>(R.id.tvEnergyBefore)!!
val Activity.tvResult get() = findViewById<TextView>(R.id.tvResult)!!
