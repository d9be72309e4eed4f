package kotlinx.android.synthetic.main.item_highlight_voice

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R
import com.github.mikephil.charting.charts.BarChart
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.barChart get() = containerView!!.findViewById<BarChart>(R.id.barChart)!!
val LayoutContainer.ivMore get() = containerView!!.findViewById<ImageView>(R.id.ivMore)!!
val LayoutContainer.ivPlayPause get() = containerView!!.findViewById<ImageView>(R.id.ivPlayPause)!!
val LayoutContainer.tvDuration get() = containerView!!.findViewById<TextView>(R.id.tvDuration)!!
val LayoutContainer.tvPeriod get() = containerView!!.findViewById<TextView>(R.id.tvPeriod)!!
val LayoutContainer.tvVoiceTime get() = containerView!!.findViewById<TextView>(R.id.tvVoiceTime)!!
val LayoutContainer.cursor get() = containerView!!.findViewById<View>(R.id.cursor)!!
