package kotlinx.android.synthetic.main.item_breathing_settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.breathingSettingsImageView get() = containerView!!.findViewById<ImageView>(R.id.breathingSettingsImageView)!!
val LayoutContainer.breathingSettingsInfoImageView get() = containerView!!.findViewById<View>(R.id.breathingSettingsInfoImageView)!!
val LayoutContainer.divider get() = containerView!!.findViewById<View>(R.id.divider)!!
val LayoutContainer.ivCheck get() = containerView!!.findViewById<ImageView>(R.id.ivCheck)!!
val LayoutContainer.tvBreathingStages get() = containerView!!.findViewById<TextView>(R.id.tvBreathingStages)!!
val LayoutContainer.tvName get() = containerView!!.findViewById<TextView>(R.id.tvName)!!
val LayoutContainer.tvShortDescription get() = containerView!!.findViewById<TextView>(R.id.tvShortDescription)!!
val LayoutContainer.itemClick get() = containerView!!.findViewById<View>(R.id.itemClick)!!
