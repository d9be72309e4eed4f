package kotlinx.android.synthetic.main.fragment_exit_booster

import android.widget.Button
import androidx.fragment.app.Fragment
import com.cyrirel.sleep.R

val Fragment.no get() = requireView().findViewById<Button>(R.id.no)!!
val Fragment.restart_booster_button get() = requireView().findViewById<Button>(R.id.restart_booster_button)!!
