package kotlinx.android.synthetic.main.item_wd_perk

import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.desc get() = containerView!!.findViewById<TextView>(R.id.desc)!!
val LayoutContainer.image get() = containerView!!.findViewById<ImageView>(R.id.image)!!
val LayoutContainer.title get() = containerView!!.findViewById<TextView>(R.id.title)!!
