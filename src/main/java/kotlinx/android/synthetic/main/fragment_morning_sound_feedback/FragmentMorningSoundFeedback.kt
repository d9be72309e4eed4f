package kotlinx.android.synthetic.main.fragment_morning_sound_feedback

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyrirel.sleep.R

val Fragment.btnSkip get() = requireView().findViewById<Button>(R.id.btnSkip)!!
val Fragment.rateGrid get() = requireView().findViewById<GridLayout>(R.id.rateGrid)!!
val Fragment.rateLabel get() = requireView().findViewById<View>(R.id.rateLabel)!!
val Fragment.ratingIndicator get() = requireView().findViewById<View>(R.id.ratingIndicator)!!
val Fragment.soundContainer get() = requireView().findViewById<FrameLayout>(R.id.soundContainer)!!
val Fragment.tvMessage get() = requireView().findViewById<TextView>(R.id.tvMessage)!!
val Fragment.backdrop get() = requireView().findViewById<View>(R.id.backdrop)!!
