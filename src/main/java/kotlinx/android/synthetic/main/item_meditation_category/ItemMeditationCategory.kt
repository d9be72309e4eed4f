package kotlinx.android.synthetic.main.item_meditation_category

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.bottomDivider get() = containerView!!.findViewById<View>(R.id.bottomDivider)!!
val LayoutContainer.bottomSpace get() = containerView!!.findViewById<View>(R.id.bottomSpace)!!
val LayoutContainer.ivExpand get() = containerView!!.findViewById<ImageView>(R.id.ivExpand)!!
val LayoutContainer.topDivider get() = containerView!!.findViewById<View>(R.id.topDivider)!!
val LayoutContainer.tvCategoryName get() = containerView!!.findViewById<TextView>(R.id.tvCategoryName)!!
