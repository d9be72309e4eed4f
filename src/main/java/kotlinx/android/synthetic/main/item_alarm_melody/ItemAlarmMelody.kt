package kotlinx.android.synthetic.main.item_alarm_melody

import android.widget.ImageView
import com.cyrirel.sleep.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.ivMelody get() = containerView!!.findViewById<ImageView>(R.id.ivMelody)!!
val LayoutContainer.ivOverlay get() = containerView!!.findViewById<ImageView>(R.id.ivOverlay)!!
