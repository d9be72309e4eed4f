package kotlinx.android.synthetic.main.fragment_breathing_info

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyrirel.sleep.R

val Fragment.breathingDescriptionImageView get() = requireView().findViewById<ImageView>(R.id.breathingDescriptionImageView)!!
val Fragment.closeButton get() = requireView().findViewById<ImageView>(R.id.closeButton)!!
val Fragment.tvDescription get() = requireView().findViewById<TextView>(R.id.tvDescription)!!
val Fragment.tvTitle get() = requireView().findViewById<TextView>(R.id.tvTitle)!!
