package kotlinx.android.synthetic.main.fragment_melody

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyrirel.sleep.R
import com.yarolegovich.discretescrollview.DiscreteScrollView

val Fragment.btnSelect get() = requireView().findViewById<Button>(R.id.btnSelect)!!
val Fragment.ivBack get() = requireView().findViewById<ImageView>(R.id.ivBack)!!
val Fragment.ivNext get() = requireView().findViewById<ImageView>(R.id.ivNext)!!
val Fragment.ivPlay get() = requireView().findViewById<ImageView>(R.id.ivPlay)!!
val Fragment.ivPrev get() = requireView().findViewById<ImageView>(R.id.ivPrev)!!
val Fragment.ivSelectLock get() = requireView().findViewById<ImageView>(R.id.ivSelectLock)!!
val Fragment.melodiesListView get() = requireView().findViewById<DiscreteScrollView>(R.id.melodiesListView)!!
val Fragment.tvCounter get() = requireView().findViewById<TextView>(R.id.tvCounter)!!
val Fragment.tvMelodyTitle get() = requireView().findViewById<TextView>(R.id.tvMelodyTitle)!!
val Fragment.tvSelect get() = requireView().findViewById<TextView>(R.id.tvSelect)!!
