package kotlinx.android.synthetic.main.item_meditation

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.back get() = containerView!!.findViewById<View>(R.id.back)!!
val LayoutContainer.ivImage get() = containerView!!.findViewById<ImageView>(R.id.ivImage)!!
val LayoutContainer.ivLikeActive get() = containerView!!.findViewById<ImageView>(R.id.ivLikeActive)!!
val LayoutContainer.ivLikePassive get() = containerView!!.findViewById<ImageView>(R.id.ivLikePassive)!!
val LayoutContainer.ivLocked get() = containerView!!.findViewById<ImageView>(R.id.ivLocked)!!
val LayoutContainer.ivNew get() = containerView!!.findViewById<ImageView>(R.id.ivNew)!!
val LayoutContainer.ivSelected get() = containerView!!.findViewById<ImageView>(R.id.ivSelected)!!
val LayoutContainer.narrator1 get() = containerView!!.findViewById<FrameLayout>(R.id.narrator1)!!
val LayoutContainer.narrator2 get() = containerView!!.findViewById<FrameLayout>(R.id.narrator2)!!
val LayoutContainer.narratorsView get() = containerView!!.findViewById<View>(R.id.narratorsView)!!
val LayoutContainer.tvDuration get() = containerView!!.findViewById<TextView>(R.id.tvDuration)!!
val LayoutContainer.tvMeditationBody get() = containerView!!.findViewById<TextView>(R.id.tvMeditationBody)!!
val LayoutContainer.tvMeditationTitle get() = containerView!!.findViewById<TextView>(R.id.tvMeditationTitle)!!
val LayoutContainer.tvNarrator get() = containerView!!.findViewById<TextView>(R.id.tvNarrator)!!
