package kotlinx.android.synthetic.main.item_booster_step

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.cyrirel.sleep.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.ivPlayPause get() = containerView!!.findViewById<ImageView>(R.id.ivPlayPause)!!
val LayoutContainer.ivRefresh get() = containerView!!.findViewById<ImageView>(R.id.ivRefresh)!!
val LayoutContainer.progressBar get() = containerView!!.findViewById<ProgressBar>(R.id.progressBar)!!
val LayoutContainer.tvDescription get() = containerView!!.findViewById<TextView>(R.id.tvDescription)!!
val LayoutContainer.tvStepName get() = containerView!!.findViewById<TextView>(R.id.tvStepName)!!
