package kotlinx.android.synthetic.main.fragment_turnoff_breathing_guide

import android.widget.Button
import androidx.fragment.app.Fragment
import com.cyrirel.sleep.R

val Fragment.next get() = requireView().findViewById<Button>(R.id.next)!!
val Fragment.skip get() = requireView().findViewById<Button>(R.id.skip)!!
